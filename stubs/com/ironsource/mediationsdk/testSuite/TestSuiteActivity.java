// Stand-in for ironSource / Unity LevelPlay SDK: com.ironsource.mediationsdk.testSuite.TestSuiteActivity, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.ironsource.mediationsdk.testSuite;

public class TestSuiteActivity {
    public TestSuiteActivity() {
    }

    public static Object c(com.ironsource.mediationsdk.testSuite.TestSuiteActivity p0) {
        return null;
    }

    public static Object h() {
        return null;
    }

    public static android.view.WindowInsets i(android.view.View p0, android.view.WindowInsets p1) {
        return null;
    }

}
