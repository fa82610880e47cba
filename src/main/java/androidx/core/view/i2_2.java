package androidx.core.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Base64;
import android.view.View;

import app.ads2.AdManager;
import app.aisummary.SummaryAction;
import app.aisummary.SummaryTemplateHelper;

import com.microsoft.identity.common.crypto.wrappedsecretkey.IWrappedSecretKeySerializer;
import com.solvavan.superrecorder.helper.aisummary.TaskAppShareHelper$TaskApp;
import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.internal.i_2;
import kotlin.reflect.KClass;

import wrappedkey.WrappedKeySerializer;

/**
 * Base of this app's view animation listeners (a() when the animation starts, onAnimationEnd()
 * when it ends), and the statics the build merged into it.
 */
public class i2_2 implements ViewPropertyAnimatorListener {

    public void a() {
    }

    public void onAnimationEnd() {
    }

    @Override
    public void onAnimationStart(View view) {
        a();
    }

    @Override
    public void onAnimationEnd(View view) {
        onAnimationEnd();
    }

    @Override
    public void onAnimationCancel(View view) {
    }

    /** Ads are off: switched off, or the user is pro. */
    public static boolean G() {
        return AdManager.INSTANCE.getAdDisabled() || i_2.t();
    }

    /** MD5 of the UTF-8 text as upper-case hex; callers lower-case it where they need to. */
    public static String J(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                sb.append(String.format("%02X", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * AES/CBC with PKCS5 padding: the Base64 cipher text decrypted with the key and IV given as
     * text. Any failure gives "".
     */
    public static String p(String key, String iv, String cipherText) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                    new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            return new String(cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** The "data" field of the app server's answers is Base64 of UTF-8 JSON. */
    public static String o(String data) {
        return new String(Base64.decode(data, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    /** The wrapped-key serializer stored under id; 0 is the one that keeps only the wrapped bytes. */
    public static IWrappedSecretKeySerializer getSerializer(int id) {
        if (id == 0) {
            return new WrappedKeySerializer();
        }
        throw new IllegalArgumentException("Unknown serializer ID: " + id);
    }

    /** Only interfaces get a polymorphic serializer when none is registered. */
    public static boolean H(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).isInterface();
    }

    /** A whole number is given back as a Long, e.g. 3.0 becomes 3. */
    public static Number U(double value) {
        if (value != (long) value) {
            return value;
        }
        return (long) value;
    }

    /** Hash step: seed * 37 + value. */
    public static int A(int seed, int value) {
        return seed * 37 + value;
    }

    /** Hash step with an object's hash; null counts as 0. */
    public static int B(int seed, Object value) {
        return A(seed, value == null ? 0 : value.hashCode());
    }

    /**
     * Document formats (Word, PDF, Markdown) are for pro users: others get the pro page, opened
     * from source, and true (the export stops, as every caller reads it).
     */
    public static boolean E(Activity activity, SttShareFormat format, String source) {
        if (format != null && format.isDocument() && !i_2.t()) {
            i_2.F0(activity, source, "export_" + format.analyticsName());
            return true;
        }
        return false;
    }

    /** Marks a pro-only format's button with the pro badge at anchor; other buttons lose it. */
    public static void h(View view, SttShareFormat format, Object anchor) {
        if (format != null && format.isDocument() && !i_2.t()) {
            q(view, anchor);
        } else {
            view.getOverlay().clear();
        }
    }

    /** Draws the badge: a small dot at the top end (TOP_END) or the middle of the end edge. */
    public static void q(View view, Object anchor) {
        view.getOverlay().clear();
        int size = Math.round(8 * view.getResources().getDisplayMetrics().density);
        GradientDrawable badge = new GradientDrawable();
        badge.setShape(GradientDrawable.OVAL);
        badge.setColor(Color.parseColor("#FFB300"));
        int right = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL ? size : view.getWidth();
        int top = anchor instanceof Enum && ((Enum<?>) anchor).ordinal() == 0 ? 0 : (view.getHeight() - size) / 2;
        badge.setBounds(right - size, top, right, top + size);
        view.getOverlay().add(badge);
    }

    /** The launcher icon of a task app, or null when it is not installed. */
    public static Drawable C(Context context, TaskAppShareHelper$TaskApp app) {
        try {
            return context.getPackageManager().getApplicationIcon(app.packageName);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /** Sends the action item's text to the task app; false when the app could not be started. */
    public static boolean I(Activity activity, TaskAppShareHelper$TaskApp app, SummaryAction action) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(app.packageName);
        intent.putExtra(Intent.EXTRA_SUBJECT, action.task);
        intent.putExtra(Intent.EXTRA_TEXT, SummaryTemplateHelper.build(activity, action));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
