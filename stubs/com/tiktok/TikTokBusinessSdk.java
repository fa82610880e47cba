// Stand-in for the TikTok business SDK (com.tiktok) TikTokBusinessSdk: only its log levels, which the
// code reads.
package com.tiktok;

public final class TikTokBusinessSdk {
    private TikTokBusinessSdk() {
    }

    public enum LogLevel { NONE, INFO, WARN, DEBUG }
}
