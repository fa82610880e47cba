/*
 * Adapts one object to several unrelated interfaces: Apache HTTP route planning through a proxy
 * selector, Glide bitmap delivery, a counter reset, round-robin selection, signed GET requests,
 * and Play Billing event logging over a datatransport transport. Two untyped fields, source and
 * sink, hold whatever each role needs, so every method casts them to its own types and only works
 * on an instance built with matching values. The logging methods mostly funnel into
 * dispatchLogEvent, pairing an event with the client info kept in source, while
 * logEventWithExtension and dispatchLogBatch hand batches to the transport directly. requestSigned
 * adds a nonce and timestamp, then signs, then enqueues.
 */
package app.billing4;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.view.i2_2;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import app.bridge.MenuCallbackImpl;

import app.config.EncryptedResponseHandler;
import app.config.ResponseCallback;

import app.grpc.GrpcServiceBuilder;
import app.grpc.ProviderContext;

import app.net.MainThread;
import app.net.OkHttpRequester;


import app.plan.PlanItem;

import app.poll.config.InitListener;



import app.route.RoutePlanner;


import com.bumptech.glide.util.ExceptionPassthroughInputStream;

import app.token.ExtensionFilterOrBuilder;
import app.token.ParsedToken;

import app.transport.PayloadTransformer;


import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzht;
import com.google.android.gms.internal.play_billing.zzhv;
import com.google.android.gms.internal.play_billing.zzhz;
import com.google.android.gms.internal.play_billing.zzio;
import com.google.android.gms.internal.play_billing.zziq;
import com.google.android.gms.internal.play_billing.zziy;
import com.google.android.gms.internal.play_billing.zzje;
import com.google.android.gms.internal.play_billing.zzjg;
import com.google.android.gms.internal.play_billing.zzjm;
import com.google.gson.Gson;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

import json.JsonEscaper;
import okio.Buffer;
import okio.ByteString;
import okio.Options;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.conn.params.ConnRouteParams;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.params.HttpParams;


public final class BillingRouteHelper implements PlanItem, GrpcServiceBuilder, ParsedToken, RoutePlanner {

    /**
     * Shared across all calls; each nonce is a nextDouble value, so it is a decimal string of a
     * number in [0, 1).
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    /**
     * Its role depends on the constructor: a SchemeRegistry for routes, the signing secret String,
     * a ProviderContext, an AtomicInteger counter, or the zziq client info for logging, which some
     * logging methods replace.
     */
    public Object source;

    /**
     * Paired with source: a ProxySelector (may be null), the String passed to the response
     * handler, an ExceptionPassthroughInputStream, the wrapper array used by next, or the
     * MenuCallbackImpl transport holder.
     */
    public Object sink;

    /** The AI summary server settings of a client built from an InitListener. */
    public app.config.AiSummaryConfig config;

    /**
     * Leaves both fields null; resolveRoute treats a null sink as the default ProxySelector.
     */
    public BillingRouteHelper() {
    }

    /**
     * Stores the listener in source and a fresh Gson in sink, and builds config from the same
     * listener.
     */
    public BillingRouteHelper(InitListener initializer) {
        this.source = initializer;
        this.sink = new Gson();
        this.config = new app.config.AiSummaryConfig(initializer);
    }

    /**
     * Sets up logging: source is the starting client info and sink a MenuCallbackImpl whose target
     * is a proto-encoded transport for zzjg batches.
     */
    public BillingRouteHelper(Context context, zziq clientInfo) {
        MenuCallbackImpl transportHolder = new MenuCallbackImpl(0);
        try {
            // Any failure during runtime setup is swallowed; the holder is then marked closing but
            // still installed as sink, so logging calls still go through it.
            TransportRuntime.initialize(context);
            TransportRuntime runtime = TransportRuntime.getInstance();
            Encoding encoding = Encoding.of("proto");
            PayloadTransformer transformer = new PayloadTransformer(10);
            TransportFactory transportFactory = runtime.newFactory(CCTDestination.INSTANCE);
            transportHolder.target = transportFactory.getTransport("PLAY_BILLING_LIBRARY", zzjg.class, encoding, transformer);
        } catch (Throwable e) {
            transportHolder.closing = true;
        }

        this.sink = transportHolder;
        this.source = clientInfo;
    }

    public BillingRouteHelper(Object source, Object sink) {
        this.source = source;
        this.sink = sink;
    }

    /**
     * Mutates the given map in place; it must run before appendSignature so both values are
     * covered by the signature.
     */
    public static void addNonceAndTimestamp(Map map) {
        map.put("nonce", "" + NONCE_RANDOM.nextDouble());
        map.put("ts", "" + System.currentTimeMillis());
    }

    // Builds options whose byte strings are the JSON-quoted, escaped forms of the given names.
    public static BillingRouteHelper createEscapedOptions(String... options) {
        try {
            okio.ByteString[] byteStrings = new okio.ByteString[options.length];
            Buffer buffer = new Buffer();
            for(int i = 0; i < options.length; ++i) {
                String option = options[i];
                String[] replacements = (String[]) JsonEscaper.replacementChars;
                // Byte 34 opens each quoted form; the matching closing byte is written after the
                // escaped text.
                buffer.writeByte(34);

                int length = option.length();

                int index;
                int last;
                String replacement;
                for (index = 0, last = 0; index < length; ++index) {
                    char c = option.charAt(index);
                    if (c < 128) {
                        replacement = replacements[c];
                        if (replacement == null) {
                            continue;
                        }
                    } else if (c == 8232) {
                        replacement = "\\u2028";
                    } else {
                        if (c != 8233) {
                            continue;
                        }

                        replacement = "\\u2029";
                    }

                    if (last < index) {
                        buffer.writeUtf8(option, last, index);
                    }

                    buffer.writeUtf8(replacement);
                    last = index + 1;
                }

                if (last < length) {
                    buffer.writeUtf8(option, last, length);
                }

                buffer.writeByte(34);
                // Drops the first buffered byte, the opening 34, so the stored string is the
                // escaped text plus the closing byte; readByteString then empties the buffer for
                // the next option.
                buffer.readByte();
                byteStrings[i] = buffer.readByteString();
            }

            // source gets a copy of the names array and sink the Options built from the byte
            // strings in the same order.
            return new BillingRouteHelper(((String[]) options.clone()), Options.of(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * A forced route parameter wins, unless it equals ConnRouteParams.NO_ROUTE, which counts as no
     * forced route; otherwise the route is planned from the proxy selector.
     */
    @Override
    public final HttpRoute resolveRoute(HttpHost host, HttpRequest request) throws HttpException {
        HttpRoute forced;
        {
            HttpParams params = request.getParams();
            HttpHost defaultHost = ConnRouteParams.NO_HOST;
            MainThread.requireNotNull(params, "Parameters");
            forced = (HttpRoute) params.getParameter("http.route.forced-route");
            if (forced != null && ConnRouteParams.NO_ROUTE.equals(forced)) {
                forced = null;
            }
        }

        if (forced != null) {
            return forced;
        } else {
            {
                MainThread.requireNotNull(host, "Target host");
                HttpParams localParams = request.getParams();
                MainThread.requireNotNull(localParams, "Parameters");
                InetAddress localAddress = (InetAddress) localParams.getParameter("http.route.local-address");
                // sink may be null; the JVM-wide default selector is then used, and if that is
                // null too the route is direct.
                ProxySelector selector = (ProxySelector) this.sink;
                if (selector == null) {
                    selector = ProxySelector.getDefault();
                }

                Proxy proxy;
                if (selector != null) {
                    URI uri;
                    try {
                        uri = new URI(host.toURI());
                    } catch (URISyntaxException e) {
                        throw new HttpException("Cannot convert host to URI: " + host, e);
                    }

                    List proxies = selector.select(uri);
                    MainThread.requireNotEmpty(proxies, "List of proxies");
                    proxy = null;

                    // Takes the first HTTP or DIRECT entry and skips any other type such as SOCKS;
                    // example: [SOCKS, HTTP p:8080] yields the HTTP one. If none qualifies,
                    // NO_PROXY is used.
                    for (int i = 0; proxy == null && i < proxies.size(); ++i) {
                        Proxy candidate = (Proxy) proxies.get(i);
                        switch (candidate.type()) {
                            case HTTP:
                            case DIRECT:
                                proxy = candidate;
                            default:
                                break;
                        }

                    }

                    if (proxy == null) {
                        proxy = Proxy.NO_PROXY;
                    }

                } else {
                    proxy = Proxy.NO_PROXY;
                }

                HttpHost proxyHost = null;
                // Only an HTTP proxy becomes a proxy hop; DIRECT and NO_PROXY leave proxyHost
                // null.
                if (proxy.type() == Proxy.Type.HTTP) {
                    if (!(proxy.address() instanceof InetSocketAddress)) {
                        throw new HttpException("Unable to handle non-Inet proxy address: " + proxy.address());
                    }

                    InetSocketAddress address = (InetSocketAddress) proxy.address();
                    String hostName;
                    // Unresolved addresses keep their host name, while resolved ones use the
                    // literal IP address.
                    if (address.isUnresolved()) {
                        hostName = address.getHostName();
                    } else {
                        hostName = address.getAddress().getHostAddress();
                    }

                    proxyHost = new HttpHost(hostName, address.getPort());
                }

                // source must be a SchemeRegistry that knows the target's scheme; its layered flag
                // becomes the route's secure flag.
                boolean schemeFlag = ((SchemeRegistry) this.source).getScheme(host.getSchemeName()).isLayered();
                if (proxyHost == null) {
                    return new HttpRoute(host, localAddress, schemeFlag);
                } else {
                    return new HttpRoute(host, localAddress, proxyHost, schemeFlag);
                }
            }
        }
    }

    /**
     * Does nothing unless the stream in sink has recorded an IOException; otherwise the bitmap, if
     * any, is returned to the pool before the exception is rethrown unchecked.
     */
    @Override
    public final void deliver(Bitmap bitmap, BitmapPool request) {
        try {
            ExceptionPassthroughInputStream closeable = (ExceptionPassthroughInputStream) this.sink;
            IOException exception = closeable.getException();
            if (exception == null) {
                return;
            }

            if (bitmap != null) {
                request.put(bitmap);
            }

            // The catch below receives this throw too and passes it through sneakyThrow, so the
            // checked IOException leaves the method undeclared; a ClassCastException on sink is
            // rethrown the same way.
            throw exception;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Refills count to the length of items while holding the ProviderContext's own monitor, so
     * other code synchronizing on it sees the update whole.
     */
    @Override
    public final void resetCounter() {
        ProviderContext providerContext = (ProviderContext) this.source;
        synchronized (providerContext) {
            providerContext.count = providerContext.items.length;
        }
    }

    /**
     * Order matters: nonce and timestamp must be in params before appendSignature signs every
     * entry, and the TreeMap keeps keys sorted so the signed string is deterministic. sink must be
     * the String for the response handler; the result is whatever enqueueGetWithParams returns.
     */
    public final int requestSigned(String url, TreeMap params, ResponseCallback callback) {
        addNonceAndTimestamp(params);
        appendSignature(params);
        OkHttpRequester client = OkHttpRequester.getInstance();
        EncryptedResponseHandler handler = new EncryptedResponseHandler(callback, (String) this.sink);
        return client.enqueueGetWithParams(url, params, handler);
    }

    /**
     * Joins entries in map iteration order as key=value&, then appends secret= and source.
     * Example: {nonce=0.5, ts=9} with source S gives nonce=0.5&ts=9&secret=S, and i2_2.J of that,
     * lowercased, is stored under sign. Values must be Strings or the cast fails.
     */
    public final void appendSignature(Map params) {
        StringBuilder collect = new StringBuilder();
        Iterator keys = params.keySet().iterator();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            collect.append(key)
                    .append("=")
                    .append((String) params.get(key))
                    .append("&");
        }
        collect.append("secret=")
                .append((String) this.source);
        params.put("sign", i2_2.J(collect.toString()).toLowerCase());
    }

    /**
     * source must hold the current zziq client info; any failure, a bad cast included, is logged
     * under BillingLogger rather than thrown.
     */
    public final void logEvent(zzhv event) {
        try {
            dispatchLogEvent(event, (zziq) this.source);
        } catch (Throwable e) {
            zzc.zzp("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * The count-updated client info is written back to source and kept for later events, while the
     * duration goes only into a local copy for this event; a duration of 0 leaves it unset.
     */
    public final void logEventWithCountAndDuration(zzhv event, int count, long duration) {
        try {
            zzio countBuilder = (zzio) ((zziq) this.source).zzo();
            countBuilder.zzc(count);
            zziq clientInfo = (zziq) countBuilder.zzg();
            this.source = clientInfo;
            if (duration != 0) {
                zzio durationBuilder = (zzio) clientInfo.zzo();
                durationBuilder.zzo(duration);
                clientInfo = (zziq) durationBuilder.zzg();
            }

            dispatchLogEvent(event, clientInfo);
        } catch (Throwable e) {
            zzc.zzp("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * The flag is set on the builder of the event's zzd part and merged back into the event;
     * source stays unchanged, and a duration of 0 is skipped as in the other methods.
     */
    public final void logEventWithDurationAndFlag(zzhv event, long duration, boolean flag) {
        try {
            zzht eventBuilder = (zzht) event.zzo();
            zziy detailsBuilder = (zziy) event.zzd().zzo();
            detailsBuilder.zza(flag);
            eventBuilder.zzn(detailsBuilder);
            event = (zzhv) eventBuilder.zzg();
            zziq clientInfo = (zziq) this.source;
            if (duration != 0) {
                zzio durationBuilder = (zzio) ((zziq) this.source).zzo();
                durationBuilder.zzo(duration);
                clientInfo = (zziq) durationBuilder.zzg();
            }

            dispatchLogEvent(event, clientInfo);
        } catch (Throwable e) {
            zzc.zzp("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Combines the two methods above: the count persists into source, the flag goes into the
     * event, and the duration affects only this dispatch.
     */
    public final void logEventWithCountDurationAndFlag(zzhv event, int count, long duration, boolean flag) {
        try {
            zzio countBuilder = (zzio) ((zziq) this.source).zzo();
            countBuilder.zzc(count);
            source = (zziq) countBuilder.zzg();

            zzht eventBuilder = (zzht) event.zzo();
            zziy detailsBuilder = (zziy) event.zzd().zzo();
            detailsBuilder.zza(flag);
            eventBuilder.zzn(detailsBuilder);
            event = (zzhv) eventBuilder.zzg();
            zziq eventUpdaterBuilder = (zziq) this.source;
            if (duration != 0) {
                zzio durationBuilder = (zzio) ((zziq) this.source).zzo();
                durationBuilder.zzo(duration);
                eventUpdaterBuilder = (zziq) durationBuilder.zzg();
            }

            dispatchLogEvent(event, eventUpdaterBuilder);
        } catch (Throwable e) {
            zzc.zzp("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Sends a batch of client info plus the extension straight to the transport, without
     * dispatchLogEvent's null check.
     */
    public final void logEventWithExtension(zzjm extension) {
        try {
            MenuCallbackImpl transport = (MenuCallbackImpl) this.sink;
            zzje batchBuilder = zzjg.zza();
            batchBuilder.zzn((zziq) this.source);
            batchBuilder.zzo(extension);
            transport.logEvent((zzjg) batchBuilder.zzg());
        } catch (Throwable e) {
            zzc.zzp("BillingLogger", "Unable to log.", e);
        }

    }

    /**
     * Null events are dropped silently; otherwise one event and the given client info form a batch
     * handed to the MenuCallbackImpl in sink.
     */
    public final void dispatchLogEvent(zzhv event, zziq eventUpdater) {
        if (event == null) {
            return;
        }

        try {
            zzje batchBuilder = zzjg.zza();
            batchBuilder.zzn(eventUpdater);
            batchBuilder.zza(event);

            zzjg eventBatch = (zzjg) batchBuilder.zzg();
            ((MenuCallbackImpl) this.sink).logEvent(eventBatch);
        } catch (Throwable e) {
            zzc.zzp("BillingLogger", "Unable to log.", e);
            return;
        }
    }

    /**
     * Works like dispatchLogEvent but takes a zzhz, which is added through zzb instead of zza.
     */
    public final void dispatchLogBatch(zzhz events, zziq eventUpdater) {
        if (events == null) {
            return;
        }

        try {
            zzje batchBuilder = zzjg.zza();
            batchBuilder.zzn(eventUpdater);
            batchBuilder.zzb(events);
            ((MenuCallbackImpl) this.sink).logEvent((zzjg) batchBuilder.zzg());
        } catch (Throwable e) {
            zzc.zzp("BillingLogger", "Unable to log.", e);
        }
    }

    // Round-robin pick; the mask assumes the array length is a power of two.
    @Override
    public final ExtensionFilterOrBuilder next() {
        // Example: with length 4, a counter of 5 gives 5 & 3 = 1. When the counter wraps past
        // Integer.MAX_VALUE, the mask still keeps the index in range.
        ExtensionFilterOrBuilder[] wrappers = (ExtensionFilterOrBuilder[]) sink;
        return wrappers[((AtomicInteger) source).getAndIncrement() & (wrappers.length - 1)];
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e), so the compiler sees that path end.
        throw (T) thrown;
    }
}
