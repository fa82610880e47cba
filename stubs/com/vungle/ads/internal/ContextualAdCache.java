// Stand-in for Vungle SDK: com.vungle.ads.internal.ContextualAdCache, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal;

public class ContextualAdCache {
    public ContextualAdCache() {
    }

}
