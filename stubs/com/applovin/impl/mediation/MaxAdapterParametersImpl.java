// Stand-in for AppLovin SDK: com.applovin.impl.mediation.MaxAdapterParametersImpl, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.mediation;

public class MaxAdapterParametersImpl {
    public MaxAdapterParametersImpl() {
    }

}
