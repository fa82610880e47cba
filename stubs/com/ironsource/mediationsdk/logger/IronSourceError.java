// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.mediationsdk.logger.IronSourceError, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource.mediationsdk.logger;

public class IronSourceError {
    public IronSourceError() {
    }

}
