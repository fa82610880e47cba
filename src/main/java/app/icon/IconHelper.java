/*
 * Converts between platform `Icon` objects and `IconCompat`. `fromIcon` reads the icon's type,
 * URI, resource id and package through the four static getters. These call
 * `AccessLogFilterOrBuilder` on API 28 and above, and below that invoke the same-named public
 * methods by reflection, logging failures and returning a fallback. `toIcon` goes the other way:
 * it picks a platform factory from the `IconCompat` type, chosen by API level where the factory
 * varies, then applies the stored tint list and tint mode.
 */
package app.icon;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.IconCompat;

import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.Objects;

abstract public class IconHelper {

    public static IconCompat fromIcon(Icon icon) {
        // A null icon fails here with `NullPointerException` before any reflective call.
        Objects.requireNonNull(icon);
        int type = getType(icon);
        if (type == 4) {
            Uri uri = getUri(icon);
            // `getUri` returns null after a reflection failure, so this turns that case into an
            // exception instead of storing a null URI.
            Objects.requireNonNull(uri);
            var iconCompat = new IconCompat(4);
            iconCompat.b = uri.toString();
            return iconCompat;
        }

        if (type == 6) {
            Uri uri = getUri(icon);
            Objects.requireNonNull(uri);
            var iconCompat = new IconCompat(6);
            iconCompat.b = uri.toString();
            return iconCompat;
        }

        // Any other type, including the -1 that `getType` returns on failure, keeps the original
        // `Icon` under type -1 so that `toIcon` can hand it back unchanged.
        if (type != 2) {
            var iconCompat = new IconCompat(-1);
            iconCompat.b = icon;
            return iconCompat;
        }
        String i = getResPackage2(icon);
        // The package may be null here if the reflective lookup failed.
        return IconCompat.c(null, i, getResId(icon));
    }

    @Nullable
    public static Uri getUri(@NonNull Object obj) {

        if (Build.VERSION.SDK_INT >= 28) {
            return AccessLogFilterOrBuilder.getUri(obj);
        }

        try {
            // Each of the three caught exceptions is logged under the "IconCompat" tag and falls
            // through to a null result.
            return (Uri) obj.getClass().getMethod("getUri").invoke(obj);
        } catch (IllegalAccessException iae) {
            Log.e("IconCompat", "Unable to get icon uri", iae);
        } catch (InvocationTargetException ite) {
            Log.e("IconCompat", "Unable to get icon uri", ite);
        } catch (NoSuchMethodException nsme) {
            Log.e("IconCompat", "Unable to get icon uri", nsme);
        }
        return null;
    }

    public static int getResId(Object obj) {

        if (Build.VERSION.SDK_INT >= 28) {
            return AccessLogFilterOrBuilder.getResId(obj);
        }

        try {
            return (Integer) obj.getClass().getMethod("getResId").invoke(obj);
        } catch (IllegalAccessException iae) {
            Log.e("IconCompat", "Unable to get icon resource", iae);
        } catch (InvocationTargetException ite) {
            Log.e("IconCompat", "Unable to get icon resource", ite);
        } catch (NoSuchMethodException nsme) {
            Log.e("IconCompat", "Unable to get icon resource", nsme);
        }
        // A failed lookup yields resource id 0.
        return 0;
    }

    public static String getResPackage2(Object obj) {

        if (Build.VERSION.SDK_INT >= 28) {
            return AccessLogFilterOrBuilder.getResPackage(obj);
        }

        try {
            return (String) obj.getClass().getMethod("getResPackage").invoke(obj);
        } catch (IllegalAccessException iae) {
            Log.e("IconCompat", "Unable to get icon package", iae);
        } catch (InvocationTargetException ite) {
            Log.e("IconCompat", "Unable to get icon package", ite);
        } catch (NoSuchMethodException nsme) {
            Log.e("IconCompat", "Unable to get icon package", nsme);
        }
        return null;
    }

    public static int getType(Object obj) {

        if (Build.VERSION.SDK_INT >= 28) {
            return AccessLogFilterOrBuilder.getType(obj);
        }

        try {
            return (Integer) obj.getClass().getMethod("getType").invoke(obj);
        } catch (IllegalAccessException iae) {
            Log.e("IconCompat", "Unable to get icon type " + obj, iae);
        } catch (InvocationTargetException ite) {
            Log.e("IconCompat", "Unable to get icon type " + obj, ite);
        } catch (NoSuchMethodException nsme) {
            Log.e("IconCompat", "Unable to get icon type " + obj, nsme);
        }
        // The -1 fallback makes `fromIcon` take its wrap-as-is branch.
        return -1;
    }

    public static Drawable loadDrawable(Icon icon, Context context) {
        return icon.loadDrawable(context);
    }

    public static Icon toIcon(IconCompat iconCompat, Context context) {
        Icon icon;

        // Type -1 returns the stored `Icon` directly and skips the tint steps. An unrecognised
        // type throws `IllegalArgumentException`.
        switch (iconCompat.a) {
            case -1:
                return (Icon) iconCompat.b;
            case 1:
                icon = Icon.createWithBitmap((Bitmap) iconCompat.b);
                break;

            case 2:
                String strJ;
                int i = iconCompat.a;
                if (i == -1) {
                    Object obj = iconCompat.b;
                    strJ = getResPackage2(obj);
                } else if (i == 2) {
                    String str = iconCompat.j;
                    // The package comes from `j` when it is non-empty. Otherwise it is the part of
                    // `b` before the first colon, for example "pkg:drawable/icon" gives "pkg". A
                    // string with no colon is used whole.
                    strJ = (str == null || TextUtils.isEmpty(str))
                            ? ((String) iconCompat.b).split(":", -1)[0]
                            : iconCompat.j;

                } else {
                    throw new IllegalStateException("called getResPackage() on " + iconCompat);
                }
                icon = Icon.createWithResource(strJ, iconCompat.e);
                break;

            case 3:
                // `e` and `f` are passed as the offset and length into the byte array.
                icon = Icon.createWithData((byte[]) iconCompat.b, iconCompat.e, iconCompat.f);
                break;

            case 4:
                icon = Icon.createWithContentUri((String) iconCompat.b);
                break;

            case 5:
                // From API 26 the bitmap becomes an adaptive icon. Earlier levels pass
                // `IconCompat.b(bitmap, false)` to a plain bitmap icon.
                if (Build.VERSION.SDK_INT >= 26) {
                    icon = BaseViewHolder.createWithAdaptiveBitmap((Bitmap) iconCompat.b);
                } else {
                    icon = Icon.createWithBitmap(
                            IconCompat.b((Bitmap) iconCompat.b, false));
                }
                break;

            case 6:
                // From API 30 the adaptive icon is built straight from the URI string. Earlier
                // levels need a context to open the stream, and they throw if the context is null
                // or the stream cannot be opened.
                if (Build.VERSION.SDK_INT >= 30) {

                    icon = ContentUriIcons.createWithAdaptiveBitmapContentUri(iconCompat.e());

                } else {
                    if (context == null) {
                        throw new IllegalArgumentException(
                                "Context is required to resolve the file uri of the icon: " + iconCompat.e());
                    }
                    InputStream inputStreamF = iconCompat.f(context);
                    if (inputStreamF == null) {
                        throw new IllegalStateException(
                                "Cannot load adaptive icon from uri: " + iconCompat.e());
                    }
                    if (Build.VERSION.SDK_INT >= 26) {
                        // The decoded bitmap goes through the same API-26 split as case 5.
                        icon = BaseViewHolder.createWithAdaptiveBitmap(BitmapFactory.decodeStream(inputStreamF));
                    } else {
                        icon = Icon.createWithBitmap(
                                IconCompat.b(BitmapFactory.decodeStream(inputStreamF), false));
                    }
                }
                break;

            default:
                throw new IllegalArgumentException("Unknown type");
        }

        ColorStateList colorStateList = iconCompat.g;
        // A tint list is applied only when one is set.
        if (colorStateList != null) {
            icon.setTintList(colorStateList);
        }

        PorterDuff.Mode mode = iconCompat.h;
        // The tint mode is applied only when it differs from the `IconCompat.k` default.
        if (mode != IconCompat.k) {
            icon.setTintMode(mode);
        }

        return icon;
    }
}
