/*
 * Bundles stateless single-method callbacks for several unrelated libraries into one class, so
 * every instance behaves the same. Each method casts its argument to the one type its target
 * routine takes and throws ClassCastException on any other. The two Tink serializers call a
 * register routine before every lookup in the global serialization registry, so they do not depend
 * on some earlier registration.
 */
package app.adapter;

import com.google.android.datatransport.Transformer;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.MutableSerializationRegistry;
import com.google.crypto.tink.internal.ParametersSerializer;
import com.google.crypto.tink.internal.ProtoKeySerialization;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.signature.RsaSsaPssPrivateKey;
import com.google.crypto.tink.signature.internal.RsaSsaPssProtoSerialization;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingParameters;
import com.google.crypto.tink.streamingaead.AesGcmHkdfStreamingKeyManager;
import com.google.crypto.tink.streamingaead.internal.AesCtrHmacStreamingProtoSerialization;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.microsoft.identity.common.java.net.HttpResponse;
import com.microsoft.identity.common.java.net.UrlConnectionHttpClient;
import com.microsoft.identity.common.java.telemetry.Telemetry;
import com.microsoft.identity.common.java.telemetry.events.BaseEvent;
import com.microsoft.identity.common.java.telemetry.events.HttpEndEvent;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;

import java.io.File;
import java.security.GeneralSecurityException;

import app.events.AddressOrBuilder;
import app.poll.config.TripleStringFunction;
import app.util2.AppUtils;

import org.chromium.net.UrlResponseInfo;
import org.chromium.net.apihelpers.RedirectHandler;
import org.chromium.net.apihelpers.RedirectHandlers;

public final class TelemetryAdapter implements KeySerializer.KeySerializationFunction, TinkBugException.ThrowingSupplier, ParametersSerializer.ParametersSerializationFunction, Transformer, ObjectConstructor, TripleStringFunction, RedirectHandler, app.push2.ListenerEvent {
    @Override // app.poll.config.TripleStringFunction
    public String format(String str, String str2, String str3) {
        // str and str3 are unused, and only str2 picks the summary file. A null file yields a null
        // path rather than an exception.
        File summaryFile = AppUtils.getSummaryFile(str2);
        return summaryFile == null ? null : summaryFile.getAbsolutePath();
    }

    public void accept(Object obj) {
        // A null response is allowed; the event is then emitted without a response code.
        HttpResponse httpResponse = (HttpResponse) obj;
        int i = UrlConnectionHttpClient.c;
        BaseEvent httpEndEvent = new HttpEndEvent();
        httpEndEvent.names("http_end_event");
        httpEndEvent.put$1("Microsoft.MSAL.event_type", "Microsoft.MSAL.http_event");
        if (httpResponse != null) {
            // The status code is stored as its decimal string, so a status of 404 becomes "404".
            httpEndEvent.put$1("Microsoft.MSAL.response_code", String.valueOf(httpResponse.getStatusCode()));
        }
        // One event is emitted per call, whether or not a response was present.
        Telemetry.emit(httpEndEvent);
    }

    @Override
    public Object apply(Object obj) {
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) obj);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.e();
    }

    @Override
    public Object get() {
        return AesGcmHkdfStreamingKeyManager.aes128GcmHkdf4KBTemplate();
    }

    /**
     * Only casts to AddressOrBuilder. The getClass call makes a null argument throw
     * NullPointerException, and nothing else happens.
     */
    @Override
    public void invoke(Object obj) {
        ((AddressOrBuilder) obj).getClass();
    }

    @Override
    public Serialization serializeKey(Key key, SecretKeyAccess secretKeyAccess) throws GeneralSecurityException {
        // register() runs on each call before the global registry is asked to serialize the key.
        // The key must be an RsaSsaPssPrivateKey, and the result is requested as a
        // ProtoKeySerialization.
        RsaSsaPssProtoSerialization.register();
        return MutableSerializationRegistry.globalInstance().serializeKey((RsaSsaPssPrivateKey) key, ProtoKeySerialization.class, secretKeyAccess);
    }

    @Override
    public Serialization serializeParameters(Parameters parameters) throws GeneralSecurityException {
        // Follows the same pattern as serializeKey: it registers the AES-CTR-HMAC streaming
        // serialization, then asks for a ProtoParametersSerialization of
        // AesCtrHmacStreamingParameters.
        AesCtrHmacStreamingProtoSerialization.register();
        return MutableSerializationRegistry.globalInstance().serializeParameters((AesCtrHmacStreamingParameters) parameters, ProtoParametersSerialization.class);
    }

    @Override
    public boolean shouldFollowRedirect(UrlResponseInfo urlResponseInfo, String str) {
        // The redirect decision is delegated entirely to RedirectHandlers.a, which receives the
        // response info and the redirect location string.
        return RedirectHandlers.a(urlResponseInfo, str);
    }
}
