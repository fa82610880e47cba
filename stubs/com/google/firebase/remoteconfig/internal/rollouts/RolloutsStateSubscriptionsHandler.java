// Stand-in for Firebase SDK: com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.remoteconfig.internal.rollouts;

public class RolloutsStateSubscriptionsHandler {
    public RolloutsStateSubscriptionsHandler() {
    }

    public static Object b(com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber p0, com.google.firebase.remoteconfig.interop.rollouts.RolloutsState p1) {
        return null;
    }

}
