// Stand-in for Firebase SDK: com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.remoteconfig.interop.rollouts;

public class RolloutsStateSubscriber {
    public RolloutsStateSubscriber() {
    }

}
