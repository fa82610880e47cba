package kotlin.jvm.internal;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.cloudsync.NamedFlag;
import app.markdown.MarkdownNode;
import pdf.CalendarDate;

/**
 * The app's static helpers under their short names. Each one hands on to the top-level function
 * of the same job in AppUtils.kt (class AppUtilsKt). The credentials requests extend it.
 */
public class i_2 {

    /** Whether the user holds pro: the order id and token stored by v0. */
    public static boolean t() {
        return AppUtilsKt.isLoggedIn();
    }

    /** Stores the pro order id and token; null for either clears the pro state. */
    public static void v0(String openId, String openToken) {
        AppUtilsKt.saveAccountCredentials(openId, openToken);
    }

    /** dp to px. */
    public static float u(float dp) {
        return AppUtilsKt.dpToPx(dp);
    }

    /** sp to px. */
    public static float A0(float sp) {
        return AppUtilsKt.spToPx(sp);
    }

    /** Duration of a media file in ms, 0 when it cannot be read. */
    public static long L(String path) {
        return AppUtilsKt.getDurationMs(path);
    }

    /** Opens the pro page (or the pro guide when no pro is held). */
    public static void F0(Context context, String from, String resId) {
        AppUtilsKt.openProGuide(context, from, resId);
    }

    /** "MM:SS", or "HH:MM:SS" from one hour on. */
    public static String A(long mills) {
        return AppUtilsKt.formatDuration(mills);
    }

    public static String A(int mills) {
        return A((long) mills);
    }

    /** Always "HH:MM:SS". */
    public static String B(long mills) {
        return AppUtilsKt.formatTime(mills);
    }

    public static String z(int res, Object... formatArgs) {
        return AppUtilsKt.getFormattedString(res, formatArgs);
    }

    public static Locale I() {
        return AppUtilsKt.getAppLocale();
    }

    /** Wraps a context in the language the user chose. */
    public static Context J0(Context context) {
        return AppUtilsKt.wrapContextLocale(context);
    }

    /** Whether the package is installed. */
    public static boolean e0(String packageName) {
        return AppUtilsKt.isPackageInstalled(packageName);
    }

    public static boolean i0(String path) {
        return AppUtilsKt.isAudioFile(path);
    }

    public static boolean j0(String path) {
        return AppUtilsKt.isVideoFile(path);
    }

    public static void G0(int message) {
        AppUtilsKt.showToast(message);
    }

    public static void H0(String text) {
        AppUtilsKt.showToast(text);
    }

    public static boolean w0(String mimeType, List<String> paths) {
        return AppUtilsKt.shareFiles(mimeType, paths);
    }

    /** Launches the app when installed, else opens its market listing. */
    public static void m0(Activity activity, String packageName, String source) {
        AppUtilsKt.rateApp(activity, packageName, source);
    }

    /** Opens the market listing of appId. */
    public static void Y(Context context, String appId, String packageName, String source) {
        AppUtilsKt.openMarketListing(context, appId, packageName, source);
    }

    public static boolean h0(Context context) {
        return AppUtilsKt.isRtlLayout(context);
    }

    /** {width, height} of the display in px. */
    public static int[] R(Context context) {
        return AppUtilsKt.getDisplaySize(context);
    }

    public static void q(String label, String text) {
        AppUtilsKt.copyToClipboard(label, text);
    }

    public static boolean p(String path) {
        return AppUtilsKt.hasAudioTrack(path);
    }

    public static Intent U(String cloudServiceKey) {
        return AppUtilsKt.buildMarketIntent(cloudServiceKey);
    }

    public static Intent T(String cloudServiceKey) {
        return AppUtilsKt.buildPlayStoreIntent(cloudServiceKey);
    }

    public static String N(String cloudServiceKey) {
        return AppUtilsKt.getStorePackage(cloudServiceKey);
    }

    public static String P(Context context, String cloudServiceKey) {
        return AppUtilsKt.getCloudName(context, cloudServiceKey);
    }

    public static ArrayList<NamedFlag> X() {
        return AppUtilsKt.getCloudServiceOptions();
    }

    public static ArrayList<String> F(Activity activity, Intent intent, File subPath) {
        return AppUtilsKt.getPathsFromIntent(activity, intent, subPath);
    }

    /** Opens the document picker for the given MIME types. */
    public static void E(FragmentActivity activity, String[] mimeTypes, int requestCode) {
        AppUtilsKt.openDocumentPicker(activity, mimeTypes, requestCode);
    }

    public static void y0(EditText editText) {
        AppUtilsKt.showKeyboard(editText);
    }

    public static void a0(View view) {
        AppUtilsKt.hideKeyboard(view);
    }

    public static boolean q0(CharSequence text, Object span, int start) {
        return AppUtilsKt.isSpanStartAt(text, span, start);
    }

    /** Adds an audio file to the media store. */
    public static void d0(Context context, String path) {
        AppUtilsKt.registerAudioFiles(context, path);
    }

    /** Adds audio files to the media store. */
    public static void d0(Context context, String[] paths) {
        AppUtilsKt.registerAudioFiles(context, paths);
    }

    /** Removes audio files from the media store. */
    public static void s(Context context, String... paths) {
        AppUtilsKt.deleteFromMediaStore(context, paths);
    }

    /** After a rename, rescans the old and the new path so the media store follows the file. */
    public static void k0(Context context, String oldPath, String newPath) {
        AppUtilsKt.scanFiles(context, oldPath, newPath);
    }

    public static ContentValues C(String filePath) {
        return AppUtilsKt.buildAudioContentValues(filePath);
    }

    public static boolean E0(Activity activity) {
        return AppUtilsKt.sendFeedbackEmail(activity);
    }

    public static void x0(Activity activity, String title, String text) {
        AppUtilsKt.shareText(activity, title, text);
    }

    public static Object b0(Object fallback, String className) {
        return AppUtilsKt.getNoopOrDefault(fallback, className);
    }

    /** 1 Wi-Fi, 2 mobile, 3 mobile on cmnet, -1 none. */
    public static int M() {
        return AppUtilsKt.getNetworkType();
    }

    /** Writes the Markdown nodes as a PDF to out. */
    @SuppressWarnings("unchecked")
    public static void x(Context context, List<?> elements, CalendarDate layoutSpec, File out) {
        AppUtilsKt.exportToPdf(context, (List<MarkdownNode>) elements, layoutSpec, out);
    }

    public static void D0(String propertyName) {
        AppUtilsKt.throwLateinitNotInitialized(propertyName);
    }
}
