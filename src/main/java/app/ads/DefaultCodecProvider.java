/*
 * One class implements many unrelated factory and reader contracts, and the int mode field chooses
 * the behavior of the methods that read it. Codec setup runs createCodec and then start: the codec
 * is created by name, configured, started and wrapped, each phase inside a Trace section, and it
 * is released if any step throws. Method a maps an int to a kr0 ad format, readOffset reads a year
 * or a zone offset from a temporal object, and wrap picks a single or list collector. Several rate
 * and span methods are fixed stubs.
 */
package app.ads;

import dramerex.kr0;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.media.MediaCodec;
import android.os.Trace;

import ads.response.SerializerHook;

import temporal.EcdsFilterConfigBuilder;
import temporal.ValueReader;

import layout.LayoutSpec;

import handler.HandlerFactory;

import codec.CodecConfig;
import codec.CodecSession;
import codec.CodecWrapper;
import codec.MediaCodecFactory;

import image.fetch.DeleteRequest;
import image.fetch.Model;
import image.fetch.ModelLoader;
import image.fetch.ModelLoaderFactory;
import image.fetch.StreamSource;

import channel.ChannelSource;

import timing.TimeSpan;

import collect.ListCollector;
import collect.SingleCollector;

import androidx.datastore.preferences.protobuf.j1_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

import org.threeten.bp.Year;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ChronoField;

public class DefaultCodecProvider implements IndexedProvider, j1_2, MediaCodecFactory, LayoutSpec, HandlerFactory, ModelLoaderFactory, ValueReader, SerializerHook {
    public int mode;

    public static MediaCodec createCodec(CodecConfig codecConfig) throws IOException {
        // The getClass call makes a null codecInfo throw NullPointerException before any trace
        // section opens.
        codecConfig.codecInfo.getClass();
        String str = codecConfig.codecInfo.name;
        Trace.beginSection("createCodec:" + str);
        MediaCodec createByCodecName = MediaCodec.createByCodecName(str);
        Trace.endSection();
        return createByCodecName;
    }

    /**
     * Maps 0 through 8 to the kr0 constants in the listed order; for example, 3 gives
     * FORMAT_REWARDED. Any other value, including a negative one, leaves adFormatType null, so
     * UNRECOGNIZED is returned.
     */
    @Override
    public Object a(int i) {
        kr0 adFormatType = null;
        switch (i) {
            case 0:
                adFormatType = kr0.FORMAT_UNKNOWN;
                break;
            case 1:
                adFormatType = kr0.FORMAT_BANNER;
                break;
            case 2:
                adFormatType = kr0.FORMAT_INTERSTITIAL;
                break;
            case 3:
                adFormatType = kr0.FORMAT_REWARDED;
                break;
            case 4:
                adFormatType = kr0.FORMAT_REWARDED_INTERSTITIAL;
                break;
            case 5:
                adFormatType = kr0.FORMAT_APP_OPEN;
                break;
            case 6:
                adFormatType = kr0.FORMAT_NATIVE;
                break;
            case 7:
                adFormatType = kr0.FORMAT_ICON;
                break;
            case 8:
                adFormatType = kr0.FORMAT_SWIPEABLE_INTERSTITIAL;
                break;
        }
        return adFormatType == null ? kr0.UNRECOGNIZED : adFormatType;
    }

    /**
     * Throws IllegalStateException on every call.
     */
    @Override
    public boolean setRate(float f) {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Throws IllegalStateException on every call.
     */
    @Override
    public TimeSpan getTimeSpan() {
        throw new IllegalStateException("not implemented");
    }

    /**
     * Fixed answers: never seekable, a rate range of 0 to 1, and always empty.
     */
    @Override
    public boolean isSeekable(float f) {
        return false;
    }

    @Override
    public float getMinRate() {
        return 0.0f;
    }

    @Override
    public float getMaxRate() {
        return 1.0f;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    /**
     * Stores the selector that readOffset and wrap read. The no-argument constructor passes 14.
     */
    public DefaultCodecProvider(int i) {
        this.mode = i;
    }

    public ProviderInfo getProviderInfo(ResolveInfo resolveInfo) {
        // Throws on every call, so no provider info is ever returned from here.
        throw new IllegalStateException("Unable to get provider info prior to API 19");
    }

    public Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, so the returned PackageInfo carries the
        // signatures array. Throws NameNotFoundException when the package is not installed.
        return packageManager.getPackageInfo(str, 64).signatures;
    }

    /**
     * Ignores both arguments and returns the shared immutable empty list.
     */
    public List resolveEmpty(PackageManager packageManager, Intent intent) {
        return Collections.emptyList();
    }

    @Override
    public ModelLoader build(Model model) {
        // Wraps, in a DeleteRequest, the loader that the model supplies for StreamSource to
        // InputStream.
        return new DeleteRequest(model.get(StreamSource.class, InputStream.class));
    }

    /**
     * Configures with flags 0, which leaves CONFIGURE_FLAG_ENCODE (1) unset, so the codec is set
     * up as a decoder. The mediaCodec local stays null until creation succeeds, so the catch block
     * releases only a codec that exists.
     */
    @Override
    public CodecSession start(CodecConfig codecConfig) throws IOException {
        MediaCodec mediaCodec = null;
        try {
            mediaCodec = createCodec(codecConfig);
            Trace.beginSection("configureCodec");
            mediaCodec.configure(codecConfig.format, codecConfig.surface, codecConfig.crypto, 0);
            Trace.endSection();
            Trace.beginSection("startCodec");
            mediaCodec.start();
            Trace.endSection();
            return new CodecWrapper(mediaCodec);
        } catch (IOException | RuntimeException th) {
            // Free the codec if it was created before the failure.
            if (mediaCodec != null) {
                mediaCodec.release();
            }
            // The caught IOException or RuntimeException is rethrown after the release, so callers
            // still see the failure.
            throw th;
        }
    }

    public DefaultCodecProvider() {
        this(14);
    }

    @Override
    public Object readOffset(EcdsFilterConfigBuilder ecdsFilterConfigBuilder) {
        // Mode 25 returns Year.from on the temporal object. Every other mode reads OFFSET_SECONDS
        // and returns null when the field is unsupported; for example, 3600 gives ZoneOffset
        // +01:00.
        switch (this.mode) {
            case 25:
                return Year.from(ecdsFilterConfigBuilder);
            default:
                ChronoField chronoField = ChronoField.OFFSET_SECONDS;
                return ecdsFilterConfigBuilder.isSupported(chronoField) ? ZoneOffset.ofTotalSeconds(ecdsFilterConfigBuilder.get(chronoField)) : null;
        }
    }

    @Override
    public Object wrap(ChannelSource channelSource) {
        // Mode 0 wraps the source in a SingleCollector. Every other mode, including the default
        // 14, uses a ListCollector.
        switch (this.mode) {
            case 0:
                return new SingleCollector(channelSource);
            default:
                return new ListCollector(channelSource);
        }
    }
}
