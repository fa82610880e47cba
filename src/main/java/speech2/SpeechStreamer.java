/*
 * Runs a bidirectional streaming recognition session with the Cloud Speech-to-Text v2 API for mono
 * 16-bit PCM audio. openStream creates the client for a region. startStream builds the streaming
 * config. createRequest makes the opening request with that config and the recognizer path.
 * splitMessages cuts audio into request messages, and toBatch turns each response into a
 * ResponseBatch of final and interim results with millisecond times. openStream and startStream
 * must both precede createRequest, and openStream must precede getCallable. speechActive and
 * lastFinalEndOffset carry state from one response to the next. setIdleTimeout shuts the client
 * down.
 */
package speech2;

import android.text.TextUtils;

import com.google.api.gax.rpc.BidiStreamingCallable;
import com.google.cloud.speech.v2.ExplicitDecodingConfig;
import com.google.cloud.speech.v2.RecognitionConfig;
import com.google.cloud.speech.v2.RecognitionFeatures;
import com.google.cloud.speech.v2.SpeechClient;
import com.google.cloud.speech.v2.SpeechRecognitionAlternative;
import com.google.cloud.speech.v2.SpeechSettings;
import com.google.cloud.speech.v2.StreamingRecognitionConfig;
import com.google.cloud.speech.v2.StreamingRecognitionFeatures;
import com.google.cloud.speech.v2.StreamingRecognitionResult;
import com.google.cloud.speech.v2.StreamingRecognizeRequest;
import com.google.cloud.speech.v2.StreamingRecognizeResponse;
import com.google.cloud.speech.v2.WordInfo;
import com.google.protobuf.ByteString;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.streaming.BidiStreamSession;
import app.streaming.ExpiringTokenProvider;
import app.streaming.ResponseBatch;

public final class SpeechStreamer extends BidiStreamSession {
    /**
     * Built by startStream and read by createRequest.
     */
    public StreamingRecognitionConfig streamingConfig;
    /**
     * Set by a speech-begin event. It is cleared by a speech-end event or when a final result gets
     * tagged 18 in toBatch.
     */
    public boolean speechActive;
    public SpeechClient speechClient;
    /**
     * The region given to openStream, later placed in the recognizer path.
     */
    public String recognizerLocation;
    /**
     * End time in ms of the latest final result. Results without word timings use it as their
     * start, and createRequest resets it to 0.
     */
    public int lastFinalEndOffset;

    @Override
    public final void startStream(int sampleRate, String language, String model, boolean punctuation) {
        // The audio is declared as LINEAR16 mono at sampleRate, and an empty model falls back to
        // "long". Word time offsets are enabled so toBatch can time results from their words.
        RecognitionConfig recognitionConfig = RecognitionConfig.newBuilder()
                .addLanguageCodes(language)
                .setExplicitDecodingConfig(
                        ExplicitDecodingConfig.newBuilder()
                                .setEncoding(ExplicitDecodingConfig.AudioEncoding.LINEAR16)
                                .setSampleRateHertz(sampleRate)
                                .setAudioChannelCount(1)
                                .build())
                .setFeatures(
                        RecognitionFeatures.newBuilder()
                                .setEnableAutomaticPunctuation(punctuation)
                                .setEnableWordTimeOffsets(true)
                                .build())
                .setModel(TextUtils.isEmpty(model) ? "long" : model)
                .build();

        // Interim results give partial transcripts before a final one. Voice activity events drive
        // speechActive.
        streamingConfig = StreamingRecognitionConfig.newBuilder()
                .setConfig(recognitionConfig)
                .setStreamingFeatures(
                        StreamingRecognitionFeatures.newBuilder()
                                .setInterimResults(true)
                                .setEnableVoiceActivityEvents(true)
                                .build())
                .build();
    }

    @Override
    public final Object[] splitMessages(ByteString audioData) {
        // Example: 51200 bytes gives 51200/25600 + 1 = 3 messages of 17066, 17066 and 17068 bytes.
        // 20000 bytes stays a single message, and empty audio yields one request with empty audio.
        int expectedMessages = (audioData.size() / 25600) + 1;
        StreamingRecognizeRequest[] streamingRecognizeRequests;
        if (expectedMessages > 1) {
            streamingRecognizeRequests = new StreamingRecognizeRequest[expectedMessages];
            int dataAppair = audioData.size() / expectedMessages;
            for (int i = 0; i < expectedMessages; i++) {
                // the last slice also carries the remainder of the division
                int end = i == expectedMessages - 1 ? audioData.size() : (i + 1) * dataAppair;
                ByteString slice = audioData.substring(i * dataAppair, end);
                StreamingRecognizeRequest streamingRecognizeRequest = StreamingRecognizeRequest.newBuilder()
                        .setAudio(slice)
                        .build();
                streamingRecognizeRequests[i] = streamingRecognizeRequest;
            }
        } else {
            streamingRecognizeRequests = new StreamingRecognizeRequest[1];
            StreamingRecognizeRequest request1 = StreamingRecognizeRequest.newBuilder()
                    .setAudio(audioData)
                    .build();
            streamingRecognizeRequests[0] = request1;
        }
        return streamingRecognizeRequests;
    }

    @Override
    public final Object createRequest() {
        // Each new stream starts its timing at 0, so the fallback start from an earlier stream is
        // discarded.
        lastFinalEndOffset = 0;
        return StreamingRecognizeRequest.newBuilder()
                .setStreamingConfig(streamingConfig)
                .setRecognizer(String.format("projects/%s/locations/%s/recognizers/_", "example-project", recognizerLocation))
                .build();
    }

    @Override
    public final void openStream(ExpiringTokenProvider tobj, String region) throws IOException {
        recognizerLocation = region;
        // "global" uses the default host, which the system property can override. Another region,
        // such as "eu", gives "eu-speech.googleapis.com:443".
        if ("global".equals(region)) {
            speechClient = SpeechClient.create(
                    SpeechSettings.newBuilder()
                            .setCredentialsProvider(tobj)
                            .setEndpoint(System.getProperty("speech_grpc.endpoint", "speech.googleapis.com:443"))
                            .build());
        } else {
            speechClient = SpeechClient.create(
                    SpeechSettings.newBuilder()
                            .setCredentialsProvider(tobj)
                            .setEndpoint(String.format("%s-speech.googleapis.com:443", region))
                            .build());
        }
    }

    @Override
    public final ResponseBatch toBatch(Object obj) {
        StreamingRecognizeResponse streamingRecognizeResponse = (StreamingRecognizeResponse) obj;

        // A response can carry only an activity event and no results; toBatch then updates the
        // flag and returns null.
        StreamingRecognizeResponse.SpeechEventType eventType = streamingRecognizeResponse.getSpeechEventType();
        if (eventType == StreamingRecognizeResponse.SpeechEventType.SPEECH_ACTIVITY_BEGIN) {
            speechActive = true;
        } else if (eventType == StreamingRecognizeResponse.SpeechEventType.SPEECH_ACTIVITY_END) {
            speechActive = false;
        }

        List<StreamingRecognitionResult> streamResults = streamingRecognizeResponse.getResultsList();
        if (streamResults != null && streamResults.size() != 0) {
            ResponseBatch responseBatch = new ResponseBatch();

            for (StreamingRecognitionResult result : streamResults) {
                ResultData resultData;
                List<SpeechRecognitionAlternative> alternatives = result.getAlternativesList();
                if (alternatives == null || alternatives.size() == 0) {
                    continue;
                }

                // Only the first alternative is used, and a result with no alternatives or an
                // empty transcript is skipped.
                SpeechRecognitionAlternative recognitionAlternative = alternatives.get(0);
                String transcript = recognitionAlternative.getTranscript();
                if (TextUtils.isEmpty(transcript)) {
                    continue;
                }

                List<WordInfo> wordInfoList = recognitionAlternative.getWordsList();
                boolean hasWord = !wordInfoList.isEmpty();

                // Times come from the first word's start and the last word's end. Without words,
                // start falls back to lastFinalEndOffset and end to the result end offset. For
                // example, with no words after a final that ended at 5000, start is 5000.
                int startMs =
                        hasWord
                                ? toMillis(wordInfoList.get(0).getStartOffset())
                                : lastFinalEndOffset;
                int endMs = toMillis(
                        hasWord ? wordInfoList.get(wordInfoList.size() - 1)
                                .getEndOffset() : result.getResultEndOffset());
                resultData = new ResultData();
                resultData.text = transcript;
                resultData.startMs = startMs;
                resultData.endMs = endMs;
                // Final results go to responses with kind 17 and move lastFinalEndOffset forward;
                // interim results go to ids with kind 0.
                if (result.getIsFinal()) {
                    if (responseBatch.responses == null) {
                        responseBatch.responses = new ArrayList<>();
                    }
                    resultData.kind = 17;
                    responseBatch.responses.add(resultData);
                    lastFinalEndOffset = endMs;
                } else {
                    if (responseBatch.ids == null) {
                        responseBatch.ids = new ArrayList<>();
                    }
                    resultData.kind = 0;
                    responseBatch.ids.add(resultData);
                }
            }

            // Null also results when every result in the response was skipped.
            if (responseBatch.ids == null && responseBatch.responses == null) {
                return null;
            }

            // count is the start of the first final result, or of the first interim one when there
            // are no finals. position is taken from ids whenever interim results exist, otherwise
            // from responses.
            if (responseBatch.responses == null) {
                responseBatch.count = ((ResultData) responseBatch.ids.get(0)).startMs;
                responseBatch.position = ((ResultData) android.support.v4.media.a_2.e(responseBatch.ids, 1)).endMs;
            } else {
                responseBatch.count = ((ResultData) responseBatch.responses.get(0)).startMs;
                if (responseBatch.ids == null) {
                    responseBatch.position = ((ResultData) android.support.v4.media.a_2.e(responseBatch.responses, 1)).endMs;
                } else {
                    responseBatch.position = ((ResultData) android.support.v4.media.a_2.e(responseBatch.ids, 1)).endMs;
                }
                // Only one final result per speech-begin event is tagged 18, because the flag
                // clears here.
                if (speechActive) {
                    speechActive = false;
                    ((ResultData) responseBatch.responses.get(0)).kind = 18;
                }
            }
            return responseBatch;
        } else {
            return null;
        }
    }

    @Override
    public final void setIdleTimeout(TimeUnit unit) {
        // The client is shut down and dropped once; a later call finds it null and does nothing.
        // getCallable then needs a fresh openStream.
        SpeechClient speechClient = this.speechClient;
        if (speechClient != null && !speechClient.isShutdown()) {
            this.speechClient.shutdown();
            this.speechClient = null;
        }
    }

    @Override
    public final BidiStreamingCallable getCallable() {
        // Needs openStream to have run first, since it reads the client that openStream creates.
        return speechClient.streamingRecognizeCallable();
    }
}
