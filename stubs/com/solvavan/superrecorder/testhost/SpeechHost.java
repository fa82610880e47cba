// Stand-in for the Google Cloud Speech streaming host, which can't be had here: a local gRPC server (see the class comment).
package com.solvavan.superrecorder.testhost;

import com.google.cloud.speech.v1p1beta1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1p1beta1.StreamingRecognitionResult;
import com.google.cloud.speech.v1p1beta1.StreamingRecognizeRequest;
import com.google.cloud.speech.v1p1beta1.StreamingRecognizeResponse;
import com.google.cloud.speech.v1p1beta1.WordInfo;
import com.google.protobuf.Duration;
import com.k2fsa.sherpa.onnx.OfflineRecognizer;

import com.google.protobuf.ByteString;
import com.google.protobuf.Message;

import io.grpc.ManagedChannelRegistry;
import io.grpc.MethodDescriptor;
import io.grpc.Server;
import io.grpc.ServerServiceDefinition;
import io.grpc.netty.shaded.io.grpc.netty.GrpcSslContexts;
import io.grpc.netty.shaded.io.grpc.netty.NettyChannelProvider;
import io.grpc.netty.shaded.io.grpc.netty.NettyServerBuilder;
import io.grpc.netty.shaded.io.netty.handler.ssl.SslContextBuilder;
import io.grpc.protobuf.ProtoUtils;
import io.grpc.stub.ServerCalls;
import io.grpc.stub.StreamObserver;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

import javax.net.ssl.KeyManagerFactory;

import kotlin.Pair;

/**
 * Stands in for Google Cloud Speech (speech.googleapis.com:443), which can't be had here: a gRPC
 * server over TLS on 127.0.0.1 serving StreamingRecognize of google.cloud.speech.v1p1beta1.Speech and
 * google.cloud.speech.v2.Speech (the app's clients for online languages of version 1 and 2).
 * The LINEAR16 audio it is sent goes through the sherpa-onnx stand-in's speech finder
 * ({@link OfflineRecognizer#speechSegments}, as the offline speech-to-text): each speech segment
 * comes back as an interim result while it lasts and as a final one, with word offsets, once silence
 * (or the end of the stream) closes it; its transcript reads as the stand-in's ("[speech 0.50-2.00]").
 * {@link #start()} makes a self-signed certificate for 127.0.0.1 (JDK keytool), points the JVM's trust
 * store at it (read by the JDK's TLS: a Robolectric test turns Conscrypt off) and sets speech_grpc.endpoint,
 * which the app's speech clients read; call it before they open a stream.
 */
public final class SpeechHost {

    private static Server server;
    private static boolean registered;

    private SpeechHost() {
    }

    /** Starts the server once and returns its endpoint, e.g. 127.0.0.1:41234. */
    public static synchronized String start() {
        // Robolectric makes gRPC take Android's channel list, which names no netty-shaded (once per class loader).
        if (!registered) {
            ManagedChannelRegistry.getDefaultRegistry().register(new NettyChannelProvider());
            registered = true;
        }
        // Already started (also from another class loader, as Robolectric's): keep that server and its trust store.
        if (System.getProperty("speech_grpc.endpoint") != null) {
            return System.getProperty("speech_grpc.endpoint");
        }
        if (server == null) {
            try {
                File store = File.createTempFile("speech-host", ".p12");
                store.delete();
                Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                        "-genkeypair", "-alias", "host", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                        "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "changeit")
                        .redirectErrorStream(true).start();
                keytool.getInputStream().readAllBytes();
                if (keytool.waitFor() != 0) {
                    throw new IllegalStateException("keytool failed");
                }
                KeyStore ks = KeyStore.getInstance("PKCS12");
                try (FileInputStream in = new FileInputStream(store)) {
                    ks.load(in, "changeit".toCharArray());
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(ks, "changeit".toCharArray());
                server = NettyServerBuilder.forAddress(new InetSocketAddress("127.0.0.1", 0))
                        .sslContext(GrpcSslContexts.configure(SslContextBuilder.forServer(kmf)).build())
                        .addService(service("google.cloud.speech.v1p1beta1.Speech", StreamingRecognizeRequest.getDefaultInstance(),
                                q -> q.hasStreamingConfig() ? q.getStreamingConfig().getConfig().getSampleRateHertz() : 0,
                                StreamingRecognizeRequest::getAudioContent, SpeechHost::v1p1beta1))
                        .addService(service("google.cloud.speech.v2.Speech",
                                com.google.cloud.speech.v2.StreamingRecognizeRequest.getDefaultInstance(),
                                q -> q.hasStreamingConfig() ? q.getStreamingConfig().getConfig().getExplicitDecodingConfig().getSampleRateHertz() : 0,
                                com.google.cloud.speech.v2.StreamingRecognizeRequest::getAudio, SpeechHost::v2))
                        .build().start();
                System.setProperty("javax.net.ssl.trustStore", store.getPath());
                System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
                System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty("speech_grpc.endpoint", "127.0.0.1:" + server.getPort());
        return System.getProperty("speech_grpc.endpoint");
    }

    /** One speech segment heard: from and to in ms, closed (final) or still going on. */
    static final class Heard {
        final long from, to;
        final boolean closed;
        final String text;

        Heard(long from, long to, boolean closed) {
            this.from = from;
            this.to = to;
            this.closed = closed;
            this.text = String.format(Locale.ROOT, "[speech %.2f-%.2f]", from / 1000.0, to / 1000.0);
        }
    }

    static <Q extends Message, R extends Message> ServerServiceDefinition service(String name, Q request,
            Function<Q, Integer> rateOf, Function<Q, ByteString> audioOf, Function<List<Heard>, R> answer) {
        @SuppressWarnings("unchecked")
        R response = (R) answer.apply(List.of());
        MethodDescriptor<Q, R> method = MethodDescriptor.<Q, R>newBuilder()
                .setType(MethodDescriptor.MethodType.BIDI_STREAMING).setFullMethodName(name + "/StreamingRecognize")
                .setRequestMarshaller(ProtoUtils.marshaller(request)).setResponseMarshaller(ProtoUtils.marshaller(response)).build();
        return ServerServiceDefinition.builder(name).addMethod(method, ServerCalls.asyncBidiStreamingCall(
                out -> new Stream<>(out, rateOf, audioOf, answer))).build();
    }

    static StreamingRecognizeResponse v1p1beta1(List<Heard> heard) {
        StreamingRecognizeResponse.Builder r = StreamingRecognizeResponse.newBuilder();
        for (Heard h : heard) {
            r.addResults(StreamingRecognitionResult.newBuilder().setIsFinal(h.closed).setResultEndTime(ms(h.to))
                    .addAlternatives(SpeechRecognitionAlternative.newBuilder().setTranscript(h.text).setConfidence(1)
                            .addWords(WordInfo.newBuilder().setWord(h.text).setStartTime(ms(h.from)).setEndTime(ms(h.to)))));
        }
        return r.build();
    }

    static com.google.cloud.speech.v2.StreamingRecognizeResponse v2(List<Heard> heard) {
        com.google.cloud.speech.v2.StreamingRecognizeResponse.Builder r = com.google.cloud.speech.v2.StreamingRecognizeResponse.newBuilder();
        for (Heard h : heard) {
            r.addResults(com.google.cloud.speech.v2.StreamingRecognitionResult.newBuilder().setIsFinal(h.closed).setResultEndOffset(ms(h.to))
                    .addAlternatives(com.google.cloud.speech.v2.SpeechRecognitionAlternative.newBuilder().setTranscript(h.text).setConfidence(1)
                            .addWords(com.google.cloud.speech.v2.WordInfo.newBuilder().setWord(h.text)
                                    .setStartOffset(ms(h.from)).setEndOffset(ms(h.to)))));
        }
        return r.build();
    }

    static Duration ms(long ms) {
        return Duration.newBuilder().setSeconds(ms / 1000).setNanos((int) (ms % 1000) * 1_000_000).build();
    }

    /** One StreamingRecognize call: the config request first (its sample rate), then LINEAR16 audio. */
    static final class Stream<Q, R> implements StreamObserver<Q> {
        final StreamObserver<R> out;
        final Function<Q, Integer> rateOf;
        final Function<Q, ByteString> audioOf;
        final Function<List<Heard>, R> answer;
        int sampleRate = 16000;
        float[] samples = new float[0];
        int finals;

        Stream(StreamObserver<R> out, Function<Q, Integer> rateOf, Function<Q, ByteString> audioOf, Function<List<Heard>, R> answer) {
            this.out = out;
            this.rateOf = rateOf;
            this.audioOf = audioOf;
            this.answer = answer;
        }

        @Override
        public synchronized void onNext(Q request) {
            int rate = rateOf.apply(request);
            sampleRate = rate > 0 ? rate : sampleRate;
            byte[] pcm = audioOf.apply(request).toByteArray();
            int n = samples.length;
            samples = java.util.Arrays.copyOf(samples, n + pcm.length / 2);
            for (int i = 0; i + 1 < pcm.length; i += 2) {
                samples[n + i / 2] = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8)) / 32768f;
            }
            if (pcm.length > 0) {
                answer(false);
            }
        }

        @Override
        public synchronized void onCompleted() {
            answer(true);
            out.onCompleted();
        }

        @Override
        public void onError(Throwable t) {
        }

        /** Finals for the segments closed since the last answer (all at the end), an interim for an open one. */
        void answer(boolean end) {
            long heardMs = samples.length * 1000L / sampleRate;
            List<Heard> heard = new ArrayList<>();
            List<Pair<Long, Long>> segments = OfflineRecognizer.speechSegments(samples, sampleRate);
            for (int i = finals; i < segments.size(); i++) {
                Heard h = new Heard(segments.get(i).getFirst(), segments.get(i).getSecond(), end || segments.get(i).getSecond() < heardMs);
                heard.add(h);
                finals = h.closed ? i + 1 : finals;
            }
            if (!heard.isEmpty()) {
                out.onNext(answer.apply(heard));
            }
        }
    }
}
