// Stand-in for Facebook Audience Network SDK: com.facebook.ads.internal.api.AdNativeComponentView, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.facebook.ads.internal.api;

/**
 * Unlike the SDK's class, which is a view, this stub extends no view, and each bridge does nothing
 * and returns null instead of calling the view's own method.
 */
public class AdNativeComponentView {
    public AdNativeComponentView() {
    }

    public static Object access$001(com.facebook.ads.internal.api.AdNativeComponentView p0, Object p1) {
        return null;
    }

    public static Object access$1001(com.facebook.ads.internal.api.AdNativeComponentView p0, android.view.View p1, int p2) {
        return null;
    }

    public static Object access$101(com.facebook.ads.internal.api.AdNativeComponentView p0, int p1, int p2) {
        return null;
    }

    public static Object access$1101(com.facebook.ads.internal.api.AdNativeComponentView p0, android.view.View p1, Object p2) {
        return null;
    }

    public static Object access$1201(com.facebook.ads.internal.api.AdNativeComponentView p0, android.view.View p1, int p2, int p3) {
        return null;
    }

    public static Object access$201(com.facebook.ads.internal.api.AdNativeComponentView p0, int p1, int p2) {
        return null;
    }

    public static Object access$301(com.facebook.ads.internal.api.AdNativeComponentView p0) {
        return null;
    }

    public static Object access$401(com.facebook.ads.internal.api.AdNativeComponentView p0) {
        return null;
    }

    public static Object access$501(com.facebook.ads.internal.api.AdNativeComponentView p0, android.view.View p1) {
        return null;
    }

    public static Object access$601(com.facebook.ads.internal.api.AdNativeComponentView p0, boolean p1) {
        return null;
    }

    public static Object access$701(com.facebook.ads.internal.api.AdNativeComponentView p0, android.view.View p1, int p2) {
        return null;
    }

    public static Object access$801(com.facebook.ads.internal.api.AdNativeComponentView p0, android.view.View p1, int p2, Object p3) {
        return null;
    }

    public static Object access$901(com.facebook.ads.internal.api.AdNativeComponentView p0, android.view.View p1) {
        return null;
    }

}
