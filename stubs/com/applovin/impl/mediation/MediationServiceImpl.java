// Stand-in for AppLovin SDK: com.applovin.impl.mediation.MediationServiceImpl, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public MediationServiceImpl() {
    }

    public static Object i(com.applovin.impl.mediation.MediationServiceImpl p0, Object p1, Object p2, com.applovin.impl.mediation.MaxAdapterParametersImpl p3, Object p4, android.app.Activity p5) {
        return null;
    }

}
