// Stand-in for AppLovin SDK: com.applovin.shadow.okhttp3.a_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.shadow.okhttp3;

public class a_2 {
    public a_2() {
    }

}
