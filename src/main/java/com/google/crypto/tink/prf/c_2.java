/*
 * One class implements several unrelated callback interfaces, so a single instance can be passed
 * wherever any of them is expected. Only get_2 and parseParameters read the variant field. Each of
 * the other methods casts its argument and forwards it to one fixed target, so an argument of the
 * wrong type throws ClassCastException. measureText2 stands apart from the rest because it counts
 * text width in columns.
 */
package com.google.crypto.tink.prf;

import app.ui.result.TextSeekFormatter;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.crypto.tink.Key;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.SecretKeyAccess;
import com.google.crypto.tink.internal.KeySerializer;
import com.google.crypto.tink.internal.ParametersParser;
import com.google.crypto.tink.internal.PrimitiveConstructor;
import com.google.crypto.tink.internal.ProtoParametersSerialization;
import com.google.crypto.tink.internal.Serialization;
import com.google.crypto.tink.internal.TinkBugException;
import com.google.crypto.tink.prf.internal.HmacPrfProtoSerialization;
import com.google.crypto.tink.signature.EcdsaPublicKey;
import com.google.crypto.tink.signature.PredefinedSignatureParameters;
import com.google.crypto.tink.signature.RsaSsaPkcs1PublicKey;
import com.google.crypto.tink.signature.RsaSsaPkcs1SignKeyManager;
import com.google.crypto.tink.signature.internal.EcdsaProtoSerialization;
import com.google.crypto.tink.signature.internal.RsaSsaPkcs1ProtoSerialization;
import com.google.crypto.tink.streamingaead.AesCtrHmacStreamingKeyManager;
import com.google.crypto.tink.streamingaead.PredefinedStreamingAeadParameters;
import com.google.crypto.tink.subtle.RsaSsaPkcs1VerifyJce;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.view.TextSeekBar;

import java.security.GeneralSecurityException;

import app.markdown.table.TextMeasurer;
import markdown.MarkdownParser;
import metrics.TextMetricsHolder;

public final class c_2 implements TinkBugException.ThrowingSupplier, ParametersParser.ParametersParsingFunction,
        PrimitiveConstructor.PrimitiveConstructionFunction, KeySerializer.KeySerializationFunction, SuccessContinuation,
        TextMeasurer, TextSeekFormatter {
    public final int a;
    public c_2(int variant) {
        this.a = variant;
    }

    // Wide (CJK / full-width) characters count as two columns, all others as one.
    @Override
    public final float measureText2(CharSequence text, boolean bold) {
        MarkdownParser parser = TextMetricsHolder.parser;
        float width = 0f;
        // An empty sequence gives 0. The loop tests one UTF-16 unit at a time, so a surrogate pair
        // counts 1 plus 1, because neither half falls in a listed range.
        for (int index = 0; index < text.length(); ++index) {
            final char charValue = text.charAt(index);
            // Each char in the listed ranges adds 2 and every other char adds 1. For example, "ab"
            // followed by the char 44032 gives 1 + 1 + 2 = 4. The bold flag does not change the
            // result.
            width += charValue >= 4352 && charValue <= 4447 || charValue >= 11904 && charValue <= 42191 || charValue >= 44032 && charValue <= 55203 || charValue >= 63744 && charValue <= 64255 || charValue >= 65072 && charValue <= 65135 || charValue >= 65280 && charValue <= 65376 || charValue >= 65504 && charValue <= 65510 ? 2f : 1f;
        }
        return width;
    }

    @Override
    public final Object constructPrimitive(Key key) throws GeneralSecurityException {
        // Ignores the variant. It builds a verifier from an RsaSsaPkcs1PublicKey, and a key of any
        // other type throws ClassCastException.
        return RsaSsaPkcs1VerifyJce.create((RsaSsaPkcs1PublicKey) key);
    }

    @Override
    public final String formatValue(TextSeekBar seekBar, int value) {
        int settingFlag = SettingActivity.DEFAULT_INDEX;
        // Shifts the value down by 12, so position 0 shows "-12" and position 12 shows "0".
        return String.valueOf(value - 12);
    }

    @Override
    public final Object get_2() {
        final int variant = this.a;
        // Variants 7, 3, 2 and 0 each pick their own source, and any other value, 1 for example,
        // falls through to PredefinedStreamingAeadParameters.
        switch (variant) {
            case 7:
                return AesCtrHmacStreamingKeyManager.d();
            case 3:
                return RsaSsaPkcs1SignKeyManager.a();
            case 2:
                return PredefinedSignatureParameters.a();
            case 0:
                return PredefinedPrfParameters.c();
            default:
                return PredefinedStreamingAeadParameters.c();
        }
    }

    @Override
    public final Parameters parseParameters(Serialization serialization) {
        final int variant = this.a;
        final ProtoParametersSerialization serializationNode = (ProtoParametersSerialization) serialization;
        // Variant 1 goes to HmacPrfProtoSerialization, and every other value goes to
        // RsaSsaPkcs1ProtoSerialization.
        switch (variant) {
            case 1:
                return HmacPrfProtoSerialization.d(serializationNode);
            default:
                return RsaSsaPkcs1ProtoSerialization.d(serializationNode);
        }
    }

    @Override
    public final Serialization serializeKey(Key key, SecretKeyAccess access) {
        // Ignores the variant. The key must be an EcdsaPublicKey, and the access token is passed
        // through unchanged.
        return EcdsaProtoSerialization.a((EcdsaPublicKey) key, access);
    }

    @Override
    public final Task then(Object value) {
        // Acts as a Tasks success continuation. The incoming value must be a
        // ConfigFetchHandler.FetchResponse, and FirebaseRemoteConfig turns it into the next Task
        // in the chain.
        return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) value);
    }
}
