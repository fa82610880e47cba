// Stand-in for Firebase datatransport: com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class Uploader {
    public Uploader() {
    }

    public static Object b(com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader p0, com.google.android.datatransport.runtime.TransportContext p1) {
        return null;
    }

    public static Object d(com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader p0, com.google.android.datatransport.runtime.TransportContext p1) {
        return null;
    }

    public static Object g(com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader p0, java.lang.Iterable p1) {
        return null;
    }

}
