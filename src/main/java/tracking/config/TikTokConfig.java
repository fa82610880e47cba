/*
 * Static settings shared with the TikTok business SDK: an initialization flag, a debug flag, a
 * fixed log level and a random instance id. isCalledFromSdk walks the current thread's stack,
 * looking for a frame from a class under com.tiktok.
 */
package tracking.config;

import com.tiktok.TikTokBusinessSdk;

import app.audio.ShareDialogHolder;

import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.LoggerHolder;

/**
 * TikTok SDK initialization state.
 */
public abstract class TikTokConfig {
    public static final AtomicBoolean isInitialized = new AtomicBoolean(false);
    public static final String sdkVersion = "v1.2";
    public static final String endpoint = "analytics.us.tiktok.com";
    public static final TikTokBusinessSdk.LogLevel logLevel = TikTokBusinessSdk.LogLevel.INFO;
    public static final AtomicBoolean debugEnabled = new AtomicBoolean(false);
    /**
     * Generated once when the class loads, so the same id holds for the life of the process.
     */
    public static final String instanceId = UUID.randomUUID().toString();

    public static void isCalledFromSdk() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        StackTraceElement[] callChain = Arrays.copyOfRange(stack, 3, stack.length);
        ShareDialogHolder logger = LoggerHolder.logger;
        if (callChain != null && callChain.length >= 1) {
            for (StackTraceElement element : callChain) {
                // The search stops at the first frame whose class name starts with com.tiktok;
                // null elements are skipped.
                if (element != null && element.getClassName().startsWith("com.tiktok")) {
                    return;
                }
            }
        }
    }
}
