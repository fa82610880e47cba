/*
 * Holds reporting settings in final fields; the no-argument constructor gives an all-off default
 * by delegating to the full one.
 */
package dramerex;

import java.util.ArrayList;
import java.util.List;

/** Safe browsing (reporting) settings; androidx.work.GeneralUtils.parseReportingConfig builds it. */
public final class mn2 {
    public final String a;
    public final String b;
    public final boolean c;
    public final boolean d;
    public final List<String> e;

    /**
     * Each default instance gets its own new empty list, so adding headers to one never changes
     * another.
     */
    public mn2() {
        this("", "", false, false, new ArrayList<>());
    }

    public mn2(String clickString, String reportUrl, boolean nonMaliciousReportingEnabled, boolean protectionEnabled, List<String> allowedHeaders) {
        this.a = clickString;
        this.b = reportUrl;
        this.c = nonMaliciousReportingEnabled;
        this.d = protectionEnabled;
        this.e = allowedHeaders;
    }
}
