// Stand-in for AppLovin SDK: com.applovin.mediation.MaxAd, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.mediation;

public class MaxAd {
    public MaxAd() {
    }

}
