/*
 * Streaming speech recognition session on the Cloud Speech gRPC API. startStream builds the
 * streaming config (16-bit linear PCM, word time offsets, interim results, voice-activity events)
 * and must run before createRequest, which sends that config as the first request. openStream
 * creates the client used by getCallable, and splitMessages wraps each audio chunk as one request.
 * toBatch turns responses into interim and final ResultData lists with millisecond spans, carrying
 * voice activity and the last final end time across calls. setIdleTimeout shuts the client down
 * and drops it, so openStream must run again before the next getCallable.
 */
package speech;

import android.support.v4.media.a_2;
import android.text.TextUtils;

import com.google.api.gax.rpc.BidiStreamingCallable;
import com.google.cloud.speech.v1p1beta1.RecognitionConfig;
import com.google.cloud.speech.v1p1beta1.SpeechClient;
import com.google.cloud.speech.v1p1beta1.SpeechRecognitionAlternative;
import com.google.cloud.speech.v1p1beta1.SpeechSettings;
import com.google.cloud.speech.v1p1beta1.StreamingRecognitionConfig;
import com.google.cloud.speech.v1p1beta1.StreamingRecognitionResult;
import com.google.cloud.speech.v1p1beta1.StreamingRecognizeRequest;
import com.google.cloud.speech.v1p1beta1.StreamingRecognizeResponse;
import com.google.cloud.speech.v1p1beta1.WordInfo;
import com.google.protobuf.ByteString;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.streaming.BidiStreamSession;
import app.streaming.ExpiringTokenProvider;
import app.streaming.ResponseBatch;

public final class GoogleStreamingRecognizer extends BidiStreamSession
{
	public StreamingRecognitionConfig streamingConfig;
	/**
	 * End time of the most recent final result, used as the start time for results that carry no
	 * word timings.
	 */
	public int lastEndTime;
	/**
	 * Set by SPEECH_ACTIVITY_BEGIN; cleared by SPEECH_ACTIVITY_END or by the first batch
	 * containing a final result.
	 */
	public boolean speechActive;
	public SpeechClient client;

	@Override
	public final void startStream(int sampleRate, String lang, String model, boolean punctuation)
	{

		// 当前语言的初始化

		RecognitionConfig.Builder reqConfigBuilder = RecognitionConfig.newBuilder()
				.setEncoding(RecognitionConfig.AudioEncoding.LINEAR16).setLanguageCode(lang)
				.setSampleRateHertz(sampleRate).setEnableAutomaticPunctuation(punctuation)
				.setEnableWordTimeOffsets(true);
		// A null or empty model leaves the field unset, so the service picks its default.
		if (!TextUtils.isEmpty(model))
			reqConfigBuilder.setModel(model);
		RecognitionConfig recognitionConfig = reqConfigBuilder.build();

		streamingConfig = StreamingRecognitionConfig.newBuilder().setConfig(recognitionConfig).setInterimResults(true)
				.setEnableVoiceActivityEvents(true)// 启动语音活动检测
				.setSingleUtterance(false)// 持续检测
				.build();

	}
	@Override
	public final Object[] splitMessages(ByteString data)
	{
		return new StreamingRecognizeRequest[] { StreamingRecognizeRequest.newBuilder().setAudioContent(data).build() };
	}
	@Override
	public final Object createRequest()
	{
		// Each new stream restarts the fallback start time at zero.
		lastEndTime = 0;
		return StreamingRecognizeRequest.newBuilder().setStreamingConfig(streamingConfig).build();
	}

	@Override
	public final void openStream(ExpiringTokenProvider provider, String lang) throws IOException
	{
		SpeechSettings settings = SpeechSettings.newBuilder().setCredentialsProvider(provider)
				.setEndpoint(System.getProperty("speech_grpc.endpoint", "speech.googleapis.com:443")).build();
		client = SpeechClient.create(settings);
	}
	@Override
	public final BidiStreamingCallable getCallable()
	{
		// client is null before openStream and after setIdleTimeout.
		return client.streamingRecognizeCallable();
	}
	@Override
	public final ResponseBatch toBatch(Object value)
	{
		StreamingRecognizeResponse response = (StreamingRecognizeResponse) value;
		StreamingRecognizeResponse.SpeechEventType type = response.getSpeechEventType();

		// Events are applied before results, so a BEGIN in this same response affects how this
		// batch is marked.
		if (type == StreamingRecognizeResponse.SpeechEventType.SPEECH_ACTIVITY_BEGIN)
			speechActive = true;
		else if (type == StreamingRecognizeResponse.SpeechEventType.SPEECH_ACTIVITY_END)
			speechActive = false;

		List<StreamingRecognitionResult> resultsList = response.getResultsList();

		// Event-only responses carry no results and produce no batch.
		if (resultsList == null || resultsList.size() == 0)
			return null;
		ResponseBatch bt = new ResponseBatch();
		for (StreamingRecognitionResult result : resultsList)
		{
			List<SpeechRecognitionAlternative> alternativesList = result.getAlternativesList();
			if (alternativesList == null || alternativesList.size() == 0)
				continue;

			// Only the first alternative of each result is used.
			SpeechRecognitionAlternative top = alternativesList.get(0);
			String text = top.getTranscript();
			if (TextUtils.isEmpty(text))
				continue;

			List<WordInfo> words = top.getWordsList();
			boolean hasWords = !words.isEmpty();

			// With word timings, the span runs from the first word's start to the last word's end;
			// without them, it runs from lastEndTime to the result's end time.
			int startTime = hasWords ? toMillis(words.get(0).getStartTime()) : lastEndTime;
			int endTime = toMillis(hasWords ? words.get(words.size() - 1).getEndTime() : result.getResultEndTime());

			ResultData rd = new ResultData();
			rd.text = text;
			rd.startMs = startTime;
			rd.endMs = endTime;
			// Interim results collect in ids with kind 0; final ones collect in responses with
			// kind 17.
			if (!result.getIsFinal())
			{
				if (bt.ids == null)
					bt.ids = new ArrayList<>();
				// interim result
				rd.kind = 0;
				bt.ids.add(rd);
			} else
			{
				if (bt.responses == null)
					bt.responses = new ArrayList<>();
				// final result
				rd.kind = 17;
				bt.responses.add(rd);

				// This end becomes the start of the next result that lacks word timings.
				lastEndTime = endTime;
			}
		}

		if (bt.ids != null || bt.responses != null)
		{
			if (bt.responses == null)
			{
				// With only interim results, count takes the start of the first interim result.
				bt.count = ((ResultData) bt.ids.get(0)).startMs;
				bt.position = ((ResultData) a_2.e(bt.ids, 1)).endMs;
			} else
			{
				bt.count = ((ResultData) bt.responses.get(0)).startMs;
				// count takes the start of the first final result; position comes from the interim
				// list when one exists, else from the final list.
				bt.position = bt.ids == null ? ((ResultData) a_2.e(bt.responses, 1)).endMs : ((ResultData) a_2.e(bt.ids, 1)).endMs;
				// Only the first final result after speech activity begins gets kind 18, because
				// speechActive is cleared here.
				if (speechActive)
				{
					// first final result while speech activity is ongoing
					speechActive = false;
					((ResultData) bt.responses.get(0)).kind = 18;
				}
			}
			return bt;
		} else
			return null;

	}
	@Override
	public final void setIdleTimeout(TimeUnit tm)
	{
		// Shuts down only a live client; setting it to null makes getCallable unusable until
		// openStream runs again.
		if (client != null && !client.isShutdown())
		{
			client.shutdown();
			client = null;
		}
	}
}
