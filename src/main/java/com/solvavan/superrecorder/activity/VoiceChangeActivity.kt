/*
 * Lets the user change the voice of one audio file: it plays the file in a loop over a waveform
 * range view, takes pitch, tempo and rate from three sliders or from a list of presets, and can
 * also give each diarized speaker its own pitch. speakerResults (time ranges per speaker id) and
 * speakerPitchMap (semitones per id) feed buildSpeakerTimeline, which both the preview player and
 * convertAudioWithFallback use. Both conversion methods decode the first audio track with
 * MediaCodec and pass the PCM through an audio processor into a temporary WAV file. That WAV
 * header is written last, once the data size is known, and FfmpegRunner then transcodes the WAV to
 * the output path. The suppress flags must be set before, and cleared after, any change the code
 * makes itself to the switch or the pitch slider.
 */
package com.solvavan.superrecorder.activity

import adapters.ItemDiffCallback
import adapters.SelectionAdapter
import adapters.SpeakerAdapter
import adapters.VoiceFeatureHost
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.m4
import androidx.media3.common.audio.AudioProcessor
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.media3.common.audio.AudioProcessor.AudioFormat as AudioFormat2
import androidx.media3.common.audio.SonicAudioProcessor
import app.ads.ActionRunnable
import app.ads.ClickActionHandler
import app.ads.ExportTask
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.slider.Slider
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.R
import com.solvavan.superrecorder.helper.data.Speaker
import com.solvavan.superrecorder.helper.data.SpeakerResult
import com.solvavan.superrecorder.view.RangeProgressView
import com.solvavan.superrecorder.view.player.simple.SimpleAudioPlayer
import androidx.core.content.ContextCompat
import app.net.MainThread
import app.core2.SpeakerDiarizer
import app.dialog.MessageItem
import app.dialog.TextInputDialog
import app.model.download.ModelDownloader2
import app.ui2.ActionConsumer
import app.ui2.PlaybackSegment
import app.ui2.ProgressRunnable
import app.ui2.VoiceChangeProgressListener
import app.ui2.VoiceChangeSliderListener
import app.ui2.VoiceChangeSpeakerCallback
import app.ui2.VoiceChangeSpeakerListener
import app.ui2.VoiceChangeToggleListener
import app.ui2.VoicePitchListener
import app.ui2.VoiceSpeedListener
import audio.editor.FfmpegRunner
import app.audio.ForwardingListener
import handlers.ProgressCallback
import app.audio.SpeakerSelectListener
import kotlin.jvm.internal.i_2
import voice.VoicePreset
import audio.effect.SpeedProcessor
import audio.effect.SpeedSegments
import app.motion.ViewTaskRunnable
import app.audio4.EventLogger
import app.analytics.BqGateway
import app.util2.AppUtils
import audio.encoder.WavEncoder
import app.media.SpacingItemDecoration
import app.media.WaveformCache
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Collections

/**
 * Receives toolbar menu clicks and acts as the preset adapter's listener through VoiceFeatureHost.
 */
class VoiceChangeActivity : BaseAudioEditActivity(), Toolbar.OnMenuItemClickListener, VoiceFeatureHost {

    @JvmField var audioPlayer: SimpleAudioPlayer? = null
    @JvmField var rangeView: RangeProgressView? = null
    @JvmField var startTimeText: TextView? = null
    @JvmField var endTimeText: TextView? = null

    /**
     * Pitch is in semitones; updateSpeakerUi clamps the values it writes here to -12..12.
     */
    @JvmField var pitchSlider: Slider? = null
    @JvmField var tempoSlider: Slider? = null
    @JvmField var rateSlider: Slider? = null

    @JvmField var presetAdapter: SelectionAdapter? = null
    /**
     * Holds the presets in display order; updatePresetSelection picks the first match, so the
     * order decides ties.
     */
    @JvmField val presets = ArrayList<VoicePreset>()

    @JvmField var sourcePath: String? = null
    @JvmField var convertedPath: String? = null
    @JvmField var purchaseDialog: TextInputDialog? = null
    @JvmField var pendingPlayback: MessageItem? = null
    /**
     * Holds semitones; convertAudio turns this into a ratio with semitonesToRatio, and preset
     * matching compares it with exact float equality.
     */
    @JvmField var pitchValue: Float = 0f
    @JvmField var tempoValue: Float = 0f
    @JvmField var rateValue: Float = 0f
    @JvmField var loopEnabled: Boolean = false

    /**
     * The conversion methods post progress updates and UI steps through this handler, so those run
     * on the main looper.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper())

    @JvmField var speakerSwitch: Switch? = null
    @JvmField var speakerList: RecyclerView? = null

    @JvmField var progressView: View? = null


    @JvmField var emptyView: View? = null
    @JvmField var speakerMode: Boolean = false
    @JvmField var speakerAdapter: SpeakerAdapter? = null
    /**
     * Maps speaker id to pitch in semitones. An id with no entry counts as 0, meaning unchanged.
     * The same map is passed to SpeakerAdapter in onCreate.
     */
    @JvmField val speakerPitchMap = HashMap<String?, Float>()
    @JvmField val speakers = ArrayList<Speaker>()
    /**
     * Each result is one time range in milliseconds for one speaker id. It feeds the timeline, the
     * range highlights and the current-speaker lookup.
     */
    @JvmField val speakerResults = ArrayList<SpeakerResult>()
    @JvmField var previewing: Boolean = false
    /**
     * While true, the switch's change listener is expected to ignore the change, because the code
     * itself is resetting the switch.
     */
    @JvmField var suppressSwitchCallback: Boolean = false
    /**
     * Set only around updateSpeakerUi's own pitchSlider.setValue, so that a programmatic value is
     * not handled as a user edit.
     */
    @JvmField var suppressSliderCallback: Boolean = false
    /**
     * Runs updateRunnable. onDestroy removes it so that it no longer fires after the screen is
     * gone.
     */
    @JvmField val uiHandler = Handler(Looper.getMainLooper())

    override fun getFeatureKey(): String {
        return "format_convert"
    }

    override fun getScreenName(): String {
        return "voiceChange"
    }
    /**
     * Set by saveAndExit; the shown code never clears it.
     */
    @JvmField var saveOnStop: Boolean = false
    /**
     * While true, onDestroy logs a recognition event and clears it; cancelSpeakerMode and
     * saveAndExit clear it without that onDestroy log.
     */
    @JvmField var pendingSave: Boolean = false
    /**
     * Posted to uiHandler by showSpeakerMode; only one copy is kept queued.
     */
    @JvmField val updateRunnable = ViewTaskRunnable(this, 6)

    /**
     * Its LiveData observers and the job are dropped in releaseProcessor.
     */
    @JvmField var processor: SpeakerDiarizer? = null


    @JvmField var pendingTask: MessageItem? = null

    /**
     * Base for elapsedSeconds; while it is 0, the elapsed time is the uptime since boot.
     */
    @JvmField var startTimeMs: Long = 0


    /**
     * Registered with ModelDownloader2's progress listeners; releaseProcessor removes it and sets
     * this field back to null.
     */
    @JvmField var timelineListener: VoiceChangeSpeakerCallback? = null
    /** The status row app.ads.DispatchRunnable op 17 writes to, when the layout has one. */
    @JvmField var binding: StatusViews? = null
    class StatusViews(@JvmField val statusText: TextView)


    /**
     * Builds the screen, starts looped playback of the file passed as the "path" extra, and wires
     * the sliders, the presets and the speaker list.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        setContentView(R.layout.activity_voice_change)
        sourcePath = intent.getStringExtra("path")

        /**
         * Without a source path nothing here can work, so the activity closes before any view or
         * player is touched.
         */
        if (sourcePath == null) {
            finish()
            return
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setTitle(R.string.voice_change)
        toolbar.setNavigationOnClickListener(ClickActionHandler(this, 6))

        toolbar.setOnMenuItemClickListener(this)

        rangeView = findViewById(R.id.trim_editor_view)
        audioPlayer = findViewById(R.id.audio_player_view)

        startTimeText = findViewById(R.id.start_time)
        endTimeText = findViewById(R.id.end_time)

        /**
         * Draws the waveform for the source into the range view's wave view.
         */
        WaveformCache.getInstance().bindWave(rangeView!!.waveView, sourcePath, true)

        MainThread.getHandler().post(ExportTask(this, 10))

        rangeView!!.setOnSeekBarChangeListener(ForwardingListener(this, 13))

        /**
         * Preview loops so that slider changes can be heard again without restarting playback.
         */
        audioPlayer!!.setLoop(true)
        audioPlayer!!.startPlayback(sourcePath, true)

        audioPlayer!!.setOnProgressChangedListener(VoiceChangeProgressListener(this))

        speakerSwitch = findViewById(R.id.speaker_switch)

        pitchSlider = findViewById(R.id.pitch_seek_bar)
        rateSlider = findViewById(R.id.rate_seekbar)
        tempoSlider = findViewById(R.id.tempo_seek_bar)
        /**
         * tempoValue is read from rateSlider and rateValue from tempoSlider; convertAudio
         * multiplies the two, so only their product sets the speed.
         */
        pitchValue = pitchSlider!!.getValue()
        tempoValue = rateSlider!!.getValue()
        rateValue = tempoSlider!!.getValue()
        pitchSlider!!.addOnChangeListener(VoiceChangeSpeakerListener(this))
        rateSlider!!.addOnChangeListener(VoicePitchListener(this))
        tempoSlider!!.addOnChangeListener(VoiceSpeedListener(this))

        /**
         * One touch listener instance is shared by all three sliders.
         */
        val voiceSliderListener = VoiceChangeSliderListener(this)
        pitchSlider!!.addOnSliderTouchListener(voiceSliderListener)
        rateSlider!!.addOnSliderTouchListener(voiceSliderListener)
        tempoSlider!!.addOnSliderTouchListener(voiceSliderListener)

        val presetList = findViewById<RecyclerView>(R.id.preset_list)
        presetList.setLayoutManager(FlexboxLayoutManager(this))
        val presetAdapter = SelectionAdapter(ItemDiffCallback())
        /**
         * -1 means no preset is highlighted until updatePresetSelection finds a match.
         */
        presetAdapter.selectedPosition = -1
        this.presetAdapter = presetAdapter
        presetAdapter.listener = this
        presetList.addItemDecoration(SpacingItemDecoration(this))
        presetList.setAdapter(this.presetAdapter)
        /**
         * Each preset is a pitch in semitones, two further factors and a label. The seven pitches
         * (0, 6, -9, -12, 10, 9, -4) all differ, so in speaker mode, where only pitch is compared,
         * at most one preset matches.
         */
        presets.add(VoicePreset(0f, 1f, 1f, getString(R.string.voice_preset_original)))
        presets.add(VoicePreset(6f, 1f, 1f, getString(R.string.voice_preset_super_male)))
        presets.add(VoicePreset(-9f, 1f, 1f, getString(R.string.voice_preset_cartoon_male)))
        presets.add(VoicePreset(-12f, 1f, 0.9f, getString(R.string.voice_preset_robot_male)))
        presets.add(VoicePreset(10f, 1f, 1f, getString(R.string.voice_preset_super_female)))
        presets.add(VoicePreset(9f, 1.2f, 1.5f, getString(R.string.voice_preset_cartoon_female)))
        presets.add(VoicePreset(-4f, 1f, 0.68f, getString(R.string.voice_preset_echo)))
        presetAdapter.submitList(presets as List<Any>)

        speakerList = findViewById(R.id.speaker_list)
        /**
         * Speakers scroll horizontally, one chip per speaker.
         */
        speakerList!!.setLayoutManager(LinearLayoutManager(this, RecyclerView.HORIZONTAL, false))
        speakerList!!.addItemDecoration(SpacingItemDecoration(this))

        speakerAdapter = SpeakerAdapter(speakerPitchMap)
        /**
         * Selecting a speaker chip is reported back to this activity.
         */
        speakerAdapter!!.selectionCallback = SpeakerSelectListener(this, 8)

        speakerList!!.setAdapter(speakerAdapter)

        progressView = findViewById<View>(R.id.loading_group)


        emptyView = findViewById<View>(R.id.empty_group)

        /**
         * Speaker mode is switched on and off from this toggle; cancelSpeakerMode and saveAndExit
         * turn it off under suppressSwitchCallback.
         */
        speakerSwitch!!.setOnCheckedChangeListener(VoiceChangeToggleListener(this))
    }

    /**
     * Handles only the apply item and returns true for every item, so no menu click falls through
     * to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        if (item.itemId == R.id.apply) {
            EventLogger.getInstance()
            // Gets or creates an analytics flow keyed by the path, or by "_" when there is no
            // path.
            BqGateway.getOrCreateFlow("voice_change:" + (if (sourcePath != null) sourcePath else "_"), com.google.firebase.sessions.g_2(sourcePath, 2))
            // When i_2.t() is true, a save-as dialog opens; otherwise the flow logs a
            // "to_purchase" step and playback pauses.
            if (i_2.t()) {
                // The dialog is built once, prefilled from the source path, and reused on later
                // taps.
                if (null == this.purchaseDialog) {
                    this.purchaseDialog = TextInputDialog(
                        this,
                        App.instance!!.getString(R.string.save_as),
                        AppUtils.getFilePathFromUri(this.sourcePath)
                    )
                    this.purchaseDialog!!.callback = ActionConsumer(this, 1)
                }
                this.purchaseDialog!!.show()
            } else {
                EventLogger.getInstance()
                val e1 = BqGateway.getFlow("voice_change:" + (if (this.sourcePath != null) this.sourcePath else "_"))
                // Uses the existing flow for this path, or starts a new one tagged with the source
                // media format, so the step is always logged.
                BqGateway.logFlowStep(e1 ?: BqGateway.startFlow("voice_change", "voice_change_flow", "voiceChange", null, null, BqGateway.bundleOf("media_format", EventLogger.getMediaFormat(this.sourcePath))), "to_purchase", "voiceChange")
                i_2.F0(this, "VoiceChangeActivity", "变音详情页保存")
                audioPlayer!!.player.pause()
            }
        }
        return true
    }

    /**
     * Stops the UI updater and the player, logs an unfinished recognition, and cancels the
     * diarizer.
     */
    override fun onDestroy() {
        super.onDestroy()
        uiHandler.removeCallbacks(updateRunnable)
        val player = audioPlayer
        if (player != null) {
            val controller = player.player
            // The player is released only if it was prepared; its playback task is removed either
            // way.
            if (controller.player.prepared) {
                controller.player.exoPlayer.release()
            }
            controller.handler.removeCallbacks(controller.playbackTask)
        }
        // A recognition still pending at teardown is logged once here, and the flag is cleared
        // first.
        if (pendingSave) {
            pendingSave = false
            EventLogger.getInstance()
            EventLogger.logVoiceChangeRecognition(sourcePath, false, true, this.elapsedSeconds(), DEFAULT_FLAG)
        }
        releaseProcessor()
    }

    /**
     * Builds the speed segments for speakers with a nonzero pitch. Each range is moved 200 ms
     * earlier (clamped at 0) and converted to microseconds, with speed = semitonesToRatio(pitch).
     * Example: 1000–3000 ms at +12 gives [800000, 2800000] µs at speed 2.0; a range starting
     * before 200 ms starts at 0.
     */
    fun buildSpeakerTimeline(): SpeedSegments {
        val segments = ArrayList<PlaybackSegment>()
        for (result in speakerResults) {
            val pitch = getSpeakerPitch(result.id)
            if (pitch == 0f) {
                continue
            }
            // Although PlaybackSegment's fields are named startMs/endMs, the values placed in them
            // here are microseconds.
            val startUs = Math.max(0L, result.startMs - 200L) * 1000L
            val endUs = Math.max(0L, result.endMs - 200L) * 1000L
            if (endUs > startUs) {
                segments.add(PlaybackSegment(semitonesToRatio(pitch), startUs, endUs))
            }
        }
        // Overlaps are trimmed in the order this sort yields.
        Collections.sort(segments, com.google.firebase.crashlytics.internal.common.i_2(2))
        val fixed = ArrayList<PlaybackSegment>()
        var lastEnd: Long = 0L
        for (segment in segments) {
            // Clips each segment to start no earlier than the last kept end, and drops it if
            // nothing is left. Example: [800000, 2800000] followed by [2300000, 3800000] keeps the
            // second as [2800000, 3800000]. lastEnd only grows, so kept segments never overlap.
            val start = Math.max(segment.startMs, lastEnd)
            if (start >= segment.endMs) {
                continue
            }
            fixed.add(PlaybackSegment(segment.speed, start, segment.endMs))
            lastEnd = segment.endMs
        }
        // Splits the kept segments into three parallel arrays of equal length, as SpeedSegments
        // takes them.
        val count = fixed.size
        val startsUs = LongArray(count)
        val endsUs = LongArray(count)
        val speeds = FloatArray(count)
        for (i in 0 until count) {
            val segment = fixed.get(i)
            startsUs[i] = segment.startMs
            endsUs[i] = segment.endMs
            speeds[i] = segment.speed
        }
        return SpeedSegments(startsUs, endsUs, speeds)
    }


    /**
     * Converts the whole file with one speed (tempoValue × rateValue) and one pitch ratio through
     * SonicAudioProcessor. It writes 16-bit PCM to a temporary WAV and returns the result of
     * FfmpegRunner.transcode, or null on IOException or when no audio track or MIME type is found.
     */
    @Throws(AudioProcessor.UnhandledAudioFormatException::class)
    fun convertAudio(inputPath: String, outputPath: String?): String? {
        val chain = SonicAudioProcessor()
        val tempPcm = AppUtils.createTempFile(".wav") ?: return null

        val ext = MediaExtractor()
        try {
            ext.setDataSource(inputPath)

            // Select first audio track
            var audioTrack = -1
            // Uses the first track whose MIME type starts with "audio/".
            val trackCount = ext.getTrackCount()
            for (i in 0 until trackCount) {
                val fmt = ext.getTrackFormat(i)
                val mime = fmt.getString(MediaFormat.KEY_MIME)
                if (mime != null && mime.startsWith("audio/")) {
                    audioTrack = i
                    break
                }
            }
            if (audioTrack == -1) return null

            val trackFormat = ext.getTrackFormat(audioTrack)
            val mime = trackFormat.getString(MediaFormat.KEY_MIME) ?: return null

            var durationUs = trackFormat.getLong(MediaFormat.KEY_DURATION)
            val sampleRate = trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            val channels = trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)

            // A missing or nonpositive duration falls back to i_2.L(inputPath) × 1000, and then to
            // 180 s. The duration is used only for the progress ratio.
            if (durationUs <= 0) {
                durationUs = i_2.L(inputPath) * 1000L
                if (durationUs <= 0) {
                    durationUs = 180_000_000L
                }
            }

            // Configure audio processing chain
            chain.configure(AudioFormat2(sampleRate, channels, 2))
            // Example: tempo 1.2 and rate 1.5 give speed 1.8.
            val speed = tempoValue * rateValue
            chain.setSpeed(speed)
            // Example: pitchValue 12 gives 2.0, and −12 gives 0.5.
            val pitch = semitonesToRatio(pitchValue)
            chain.setPitch(pitch)
            // Configured settings take effect only after flush.
            chain.flush()

            // Set up decoder, leaving room for the WAV header
            val tempOut = RandomAccessFile(tempPcm, "rw")
            // Reserves 44 zero bytes for the WAV header, which is written over them once the PCM
            // length is known.
            tempOut.write(ByteArray(44))

            val codec = MediaCodec.createDecoderByType(mime)
            codec.configure(trackFormat, null, null, 0)
            codec.start()
            ext.selectTrack(audioTrack)

            var chainEnded = false
            var extractorEnded = false
            val info = MediaCodec.BufferInfo()
            // Used when the track format has no max input size.
            var maxInputSize = 722400
            try {
                maxInputSize = trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            } catch (ignored: Exception) {
            }
            // Samples are read into this buffer, then copied into the codec's own input buffer.
            val inputBuffer = ByteBuffer.allocateDirect(maxInputSize)
            val timeout = 10000L
            var totalPcmBytes = 0

            var lastProgressUs: Long = 0
            // Progress is posted at most once per max(6 s, duration/50). Example: a 120 s file
            // gives a 2.4 s step, so the step is 6 s.
            val progressStepUs = Math.max(6_000_000L, durationUs / 50L)

            while (!chainEnded) {
                if (!extractorEnded) run input@{
                    val inputIndex = codec.dequeueInputBuffer(timeout)
                    if (inputIndex < 0) {
                        return@input
                    }
                    val buffer = codec.getInputBuffer(inputIndex) ?: return@input
                    // readSampleData returns -1 at end of stream; end-of-stream is then queued
                    // once with an empty buffer.
                    val sampleSize = ext.readSampleData(inputBuffer, 0)
                    val pts = ext.getSampleTime()
                    val flags = ext.getSampleFlags()

                    if (sampleSize == -1) {
                        codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                        extractorEnded = true
                    } else {
                        inputBuffer.position(0)
                        inputBuffer.limit(sampleSize)
                        val data = ByteArray(sampleSize)
                        inputBuffer.get(data)
                        buffer.clear()
                        buffer.put(data, 0, sampleSize)
                        codec.queueInputBuffer(inputIndex, 0, sampleSize, pts, flags)
                        ext.advance()
                    }
                }

                // Any negative index, including a format change, is skipped and the loop polls
                // again.
                val outIndex = codec.dequeueOutputBuffer(info, timeout)
                if (outIndex >= 0) {
                    val outBuf = codec.getOutputBuffer(outIndex)
                    if (outBuf != null) {
                        outBuf.position(info.offset)
                        outBuf.limit(info.offset + info.size)
                        // Each decoded buffer goes through the chain at once, and whatever output
                        // is ready is written right away.
                        chain.queueInput(outBuf)

                        val out = chain.output
                        val pcm = ByteArray(out.remaining())
                        out.get(pcm)
                        tempOut.write(pcm)
                        totalPcmBytes += pcm.size

                        codec.releaseOutputBuffer(outIndex, false)

                        // The loop ends only when the decoder reports end of stream on an output
                        // buffer.
                        if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            chainEnded = true
                        }

                        val pts = info.presentationTimeUs
                        val durationUs2 = durationUs
                        if (pts > lastProgressUs + progressStepUs) {
                            lastProgressUs = pts
                            // Scales progress to 0–91. Example: pts 60 s of 120 s gives 45.
                            val progress = (pts.toDouble() / durationUs2.toDouble() * 91.0).toInt()
                            mainHandler.post(ProgressRunnable(progress, 0, this))
                        }
                    }
                }
            }

            // Send EOS and get remaining output
            if (chain.isActive()) {
                // Flushes the chain's tail once after the last decoded buffer, so that its
                // buffered samples reach the file.
                chain.queueEndOfStream()
                val out = chain.output
                val pcm = ByteArray(out.remaining())
                out.get(pcm)
                tempOut.write(pcm)
                totalPcmBytes += pcm.size
            }

            // Write WAV header with actual data size
            tempOut.seek(0)
            // The byte rate assumes 16-bit samples. Example: 44100 Hz stereo gives 176400 bytes
            // per second.
            val header = WavEncoder.buildWavHeader(totalPcmBytes.toLong(), sampleRate.toLong(), sampleRate.toLong() * channels * 2, channels)
            tempOut.write(header)
            tempOut.close()

            codec.stop()
            codec.release()
            ext.unselectTrack(audioTrack)
            ext.release()

            // Encode the WAV into the output file
            mainHandler.post(ActionRunnable(this, 13))
            val runner = FfmpegRunner()
            runner.listener = ProgressCallback(this, 10)

            // Returns whatever transcode returns; the temporary WAV is left on disk on this path.
            return runner.transcode(sampleRate, tempPcm.absolutePath, outputPath)
        } catch (e: IOException) {
            e.printStackTrace()
            tempPcm.delete()
            return null
        }
    }

    /**
     * Converts with per-speaker speed segments from buildSpeakerTimeline, driving SpeedProcessor
     * with 16-bit PCM. It returns the transcode result, or null on a missing track or MIME type,
     * on an unusable output format, or on IOException or UnhandledAudioFormatException. Any other
     * throwable is rethrown after cleanup.
     */
    fun convertAudioWithFallback(inputPath: String, outputPath: String?): String? {
        val speedProcessor = SpeedProcessor()

        val tempPcm = AppUtils.createTempFile(".wav") ?: return null
        var tempOut: RandomAccessFile? = null

        val ext = MediaExtractor()
        var codec: MediaCodec? = null
        val result: String?
        try {
            ext.setDataSource(inputPath)

            var audioTrack = -1
            for (i in 0 until ext.trackCount) {
                val fmt = ext.getTrackFormat(i)
                val mime = fmt.getString(MediaFormat.KEY_MIME)
                if (mime != null && mime.startsWith("audio/")) {
                    audioTrack = i
                    break
                }
            }
            // Each early return releases what exists so far and deletes the temporary file.
            if (audioTrack == -1) {
                try {
                    speedProcessor.reset()
                } catch (ignored: Exception) {
                }
                try {
                    ext.release()
                } catch (ignored: Exception) {
                }
                tempPcm.delete()
                return null
            }

            val trackFormat = ext.getTrackFormat(audioTrack)
            val mime = trackFormat.getString(MediaFormat.KEY_MIME)
            if (mime == null) {
                try {
                    speedProcessor.reset()
                } catch (ignored: Exception) {
                }
                try {
                    ext.release()
                } catch (ignored: Exception) {
                }
                tempPcm.delete()
                return null
            }

            var durationUs = trackFormat.getLong(MediaFormat.KEY_DURATION)
            var sampleRate = trackFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
            var channels = trackFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)

            // Uses the same duration fallback chain as convertAudio; it affects only progress.
            if (durationUs <= 0) {
                durationUs = i_2.L(inputPath) * 1000L
                if (durationUs <= 0) {
                    durationUs = 180_000_000L
                }
            }

            tempOut = RandomAccessFile(tempPcm, "rw")
            tempOut.write(ByteArray(44))

            // Asks the decoder for 16-bit PCM (Android's encoding value 2), because the processor
            // is configured for that encoding.
            trackFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, 2)
            codec = MediaCodec.createDecoderByType(mime)
            codec.configure(trackFormat, null, null, 0)
            codec.start()

            ext.selectTrack(audioTrack)

            // With pendingTimeUs at 0, the first decoded timestamp becomes the processor's time
            // offset.
            speedProcessor.pendingTimeUs = 0L
            speedProcessor.speedSegments = this.buildSpeakerTimeline()
            // Configured from the container format; the decoder's real output format may replace
            // it below.
            speedProcessor.configure(AudioFormat2(sampleRate, channels, 2))
            speedProcessor.flush()

            var chainEnded = false
            var extractorEnded = false
            val info = MediaCodec.BufferInfo()
            // Used when the track format has no max input size.
            var maxInputSize = 722400
            try {
                maxInputSize = trackFormat.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE)
            } catch (ignored: Exception) {
            }
            val inputBuffer = ByteBuffer.allocateDirect(maxInputSize)
            val timeout = 10000L
            var totalPcmBytes = 0
            // The processor's time offset is taken from the next decoded buffer
            var offsetPending = true

            var lastProgressUs: Long = 0
            // Progress is posted at most once per max(6 s, duration/50), scaled to 0–91.
            val progressStepUs = Math.max(6_000_000L, durationUs / 50L)

            while (!chainEnded) {
                if (!extractorEnded) {
                    val inputIndex = codec.dequeueInputBuffer(timeout)
                    if (inputIndex >= 0) {
                        val buffer = codec.getInputBuffer(inputIndex)
                        if (buffer != null) {
                            val sampleSize = ext.readSampleData(inputBuffer, 0)
                            val pts = ext.getSampleTime()
                            val flags = ext.getSampleFlags()

                            if (sampleSize == -1) {
                                codec.queueInputBuffer(inputIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                extractorEnded = true
                            } else {
                                inputBuffer.position(0)
                                inputBuffer.limit(sampleSize)
                                val data = ByteArray(sampleSize)
                                inputBuffer.get(data)
                                buffer.clear()
                                buffer.put(data, 0, sampleSize)
                                codec.queueInputBuffer(inputIndex, 0, sampleSize, pts, flags)
                                ext.advance()
                            }
                        }
                    }
                }

                val outIndex = codec.dequeueOutputBuffer(info, timeout)
                // Handles the decoder's actual output format. If it is 16-bit and matches, nothing
                // changes; if it differs before any PCM is written, the processor is reconfigured;
                // otherwise the conversion is abandoned.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    val outFormat = codec.getOutputFormat()
                    if (!outFormat.containsKey(MediaFormat.KEY_PCM_ENCODING)
                        || outFormat.getInteger(MediaFormat.KEY_PCM_ENCODING) == 2
                    ) {
                        val decodedRate = outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        val decodedChannels = outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                        // `continue` skips the rest of this pass, so input feeding resumes on the
                        // next iteration.
                        if (decodedRate == sampleRate && decodedChannels == channels) {
                            continue
                        }
                        // Example: the container says 44100 Hz mono, the decoder says 48000 Hz
                        // stereo, and no bytes are written yet, so the processor and the header
                        // values switch to 48000 Hz stereo.
                        if (totalPcmBytes <= 0) {
                            speedProcessor.configure(AudioFormat2(decodedRate, decodedChannels, 2))
                            speedProcessor.flush()
                            channels = decodedChannels
                            sampleRate = decodedRate
                            offsetPending = true
                            continue
                        }
                    }
                    // Non-16-bit output, or a format change after data was written: give up
                    try {
                        speedProcessor.reset()
                    } catch (ignored: Exception) {
                    }
                    try {
                        tempOut.close()
                    } catch (ignored: Exception) {
                    }
                    try {
                        codec.stop()
                    } catch (ignored: Exception) {
                    }
                    try {
                        codec.release()
                    } catch (ignored: Exception) {
                    }
                    try {
                        ext.release()
                    } catch (ignored: Exception) {
                    }
                    tempPcm.delete()
                    return null
                } else if (outIndex >= 0) {
                    val outBuf = codec.getOutputBuffer(outIndex)
                    // Empty buffers and codec config buffers carry no audio and are not sent to
                    // the processor.
                    if (outBuf != null && info.size > 0 && (info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0) {
                        outBuf.position(info.offset)
                        outBuf.limit(info.offset + info.size)
                        // Sets native byte order for the PCM before it is queued to the processor.
                        outBuf.order(ByteOrder.nativeOrder())

                        // Example: if the first buffer has pts 23220 µs, accumulatedUs becomes
                        // 23220 and framesProcessed restarts at 0.
                        if (offsetPending) {
                            speedProcessor.accumulatedUs = Math.max(0L, info.presentationTimeUs - speedProcessor.pendingTimeUs)
                            speedProcessor.framesProcessed = 0L
                            offsetPending = false
                        }

                        speedProcessor.queueInput(outBuf)
                        val out = speedProcessor.getOutput()
                        val remain = out.remaining()
                        if (remain > 0) {
                            val pcm = ByteArray(remain)
                            out.get(pcm)
                            tempOut.write(pcm)
                            totalPcmBytes += remain
                        }
                    }

                    // Every dequeued output buffer is released, including skipped ones, so that
                    // the decoder can reuse it.
                    codec.releaseOutputBuffer(outIndex, false)

                    if ((info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        chainEnded = true
                    }

                    val pts = info.presentationTimeUs
                    val durationUs2 = durationUs
                    if (pts > lastProgressUs + progressStepUs) {
                        lastProgressUs = pts
                        val progress = (pts.toDouble() / durationUs2.toDouble() * 91.0).toInt()
                        mainHandler.post(ProgressRunnable(progress, 0, this))
                    }
                }
            }

            // EOS
            speedProcessor.queueEndOfStream()
            // Drains the processor until it reports ended, so that no tail samples are lost.
            while (!speedProcessor.isEnded()) {
                val out = speedProcessor.getOutput()
                val remain = out.remaining()
                if (remain > 0) {
                    val pcm = ByteArray(remain)
                    out.get(pcm)
                    tempOut.write(pcm)
                    totalPcmBytes += remain
                }
            }

            // Write WAV header
            tempOut.seek(0)
            // Uses sampleRate and channels as last updated by a format change; byte rate = rate ×
            // channels × 2.
            val header = WavEncoder.buildWavHeader(totalPcmBytes.toLong(), sampleRate.toLong(), sampleRate.toLong() * channels * 2, channels)
            tempOut.write(header)
            tempOut.close()

            codec.stop()
            codec.release()

            mainHandler.post(m4(this, 16))
            val runner = FfmpegRunner()
            runner.listener = ProgressCallback(this, 10)

            result = runner.transcode(sampleRate, tempPcm.absolutePath, outputPath)
        } catch (e: Throwable) {
            // Only these two exception types are expected: they are printed and turned into null.
            // Anything else is rethrown after the same cleanup.
            val handled = e is IOException || e is AudioProcessor.UnhandledAudioFormatException
            if (handled) {
                e.printStackTrace()
            }
            try {
                speedProcessor.reset()
            } catch (ignored: Exception) {
            }
            try {
                tempOut?.close()
            } catch (ignored: Exception) {
            }
            try {
                codec?.stop()
            } catch (ignored: Exception) {
            }
            try {
                codec?.release()
            } catch (ignored: Exception) {
            }
            try {
                ext.release()
            } catch (ignored: Exception) {
            }
            tempPcm.delete()
            if (handled) {
                return null
            }
            throw e
        }

        // Runs after a successful transcode call; the extractor is released only here on that
        // path.
        try {
            speedProcessor.reset()
        } catch (ignored: Exception) {
        }
        try {
            ext.release()
        } catch (ignored: Exception) {
        }
        // The temporary WAV is deleted only when transcode returned null.
        if (result == null) {
            tempPcm.delete()
        }
        return result
    }

    /**
     * Detaches the download listener and the diarizer's observers, then cancels it. The processor
     * field stays set, so a later call cancels the same instance again.
     */
    fun releaseProcessor() {
        if (timelineListener != null) {
            val downloader = ModelDownloader2.getInstance()
            downloader.progressListeners.remove(timelineListener)
            timelineListener = null
        }

        val p = this.processor
        if (p != null) {
            // Removes only the observers owned by this activity.
            p.progressLive.removeObservers(this)
            p.resultLive.removeObservers(this)
            p.cancel()
        }
    }

    /**
     * Shows the speaker chips, selects the first speaker if there is one, and plays back through
     * the speaker timeline instead of the global settings.
     */
    fun showSpeakerMode() {
        speakerMode = true
        speakerList!!.setVisibility(View.VISIBLE)


        progressView!!.setVisibility(View.GONE)


        emptyView!!.setVisibility(View.GONE)

        val adapter = speakerAdapter!!
        val items = adapter.items
        items.clear()
        items.addAll(speakers)
        // An empty list leaves nothing selected (-1), and updateSpeakerUi then clears the
        // highlights.
        adapter.selectedIndex = if (items.isEmpty()) -1 else 0
        adapter.selectedId = null
        adapter.notifyDataSetChanged()
        updateSpeakerUi()
        // Global speed and pitch are reset to 1, so only the per-speaker timeline changes the
        // preview.
        audioPlayer!!.setSpeedAndPitch(1f, 1f)
        audioPlayer!!.setSpeakerPitchTimeline(buildSpeakerTimeline())
        // Removing before posting keeps a single pending updateRunnable.
        uiHandler.removeCallbacks(updateRunnable)
        uiHandler.post(updateRunnable)
    }

    /**
     * Abandons recognition: logs it as not saved, releases the diarizer, closes its dialog, and
     * turns the switch off without triggering its listener.
     */
    fun cancelSpeakerMode() {
        pendingSave = false
        EventLogger.getInstance()
        EventLogger.logVoiceChangeRecognition(sourcePath, false, false, this.elapsedSeconds(), DEFAULT_FLAG)
        releaseProcessor()
        val task = pendingTask
        if (task != null) {
            dismissDialogSafely(task.dialog)
            pendingTask = null
        }
        i_2.G0(R.string.voice_change_recognition_cancelled)
        speakerMode = false
        // Guards setChecked(false) so that the toggle listener does not react to this reset.
        suppressSwitchCallback = true
        speakerSwitch!!.setChecked(false)
        suppressSwitchCallback = false
    }

    /**
     * Same teardown as cancelSpeakerMode, but it sets saveOnStop, logs with the third flag true,
     * and shows no cancellation message.
     */
    fun saveAndExit() {
        saveOnStop = true
        pendingSave = false
        EventLogger.getInstance()
        EventLogger.logVoiceChangeRecognition(sourcePath, false, true, this.elapsedSeconds(), DEFAULT_FLAG)
        releaseProcessor()
        val task = pendingTask
        if (task != null) {
            dismissDialogSafely(task.dialog)
            pendingTask = null
        }
        speakerMode = false
        suppressSwitchCallback = true
        speakerSwitch!!.setChecked(false)
        suppressSwitchCallback = false
    }

    /**
     * Example: 2500 ms after startTimeMs gives 2.5.
     */
    fun elapsedSeconds(): Double {
        return (SystemClock.uptimeMillis() - startTimeMs) / 1000.0
    }

    /**
     * Unknown and null ids give 0, which buildSpeakerTimeline skips.
     */
    fun getSpeakerPitch(id: String?): Float {
        val pitch = speakerPitchMap.get(id)
        return pitch ?: 0f
    }

    /**
     * Syncs the pitch slider, the preset highlight and the range highlights to the selected
     * speaker; with no selection it uses pitch 0 and clears the highlights.
     */
    fun updateSpeakerUi() {
        val selected = speakerAdapter!!.getSelectedSpeaker()
        val pitch = if (selected != null) getSpeakerPitch(selected.id) else 0f
        suppressSliderCallback = true
        // Rounds to one decimal, then clamps to −12..12. Example: 3.14 gives 3.1, and 13.0 gives
        // 12.
        var rounded = Math.round(pitch * 10f) / 10f
        if (rounded < -12f) {
            rounded = -12f
        }
        pitchSlider!!.setValue(if (rounded > 12f) 12f else rounded)
        suppressSliderCallback = false
        this.updatePresetSelection()
        val sel = speakerAdapter!!.getSelectedSpeaker()
        if (sel == null) {
            val range = rangeView!!
            range.highlightSegments = null
            if (range.highlightRanges != null) {
                range.highlightRanges = null
                range.invalidate()
            }
        } else {
            // Picks one of 12 colors by selected index; abs keeps a −1 index in range as color 1.
            val idx = Math.abs(speakerAdapter!!.selectedIndex) % 12
            val ci = SpeakerAdapter.colors[idx]
            val color = ContextCompat.getColor(this, ci)
            val list = ArrayList<LongArray>()
            for (res in speakerResults) {
                if (sel.id == res.id) {
                    list.add(longArrayOf(res.startMs, res.endMs))
                }
            }
            rangeView!!.setHighlightSegments(list, color)
        }
    }

    /**
     * Highlights the first preset equal to the current settings, or none. In speaker mode only the
     * speaker's pitch is compared; otherwise pitch, rate and tempo must all match exactly.
     * Example: pitch 6, rate 1, tempo 1 selects index 1.
     */
    fun updatePresetSelection() {
        val presets = presetAdapter!!.currentList
        var pos = -1
        if (speakerMode) {
            val speaker = speakerAdapter!!.getSelectedSpeaker()
            val pitch = if (speaker != null) getSpeakerPitch(speaker.id) else 0f
            for (i in presets.indices) {
                if ((presets[i] as VoicePreset).pitch == pitch) {
                    pos = i
                    break
                }
            }
        } else {
            for (i in presets.indices) {
                val p = presets[i] as VoicePreset
                if (p.pitch == pitchValue && p.rate == rateValue && p.tempo == tempoValue) {
                    pos = i
                    break
                }
            }
        }
        // Only the old and new rows are redrawn, and only when the position changes.
        val prev = presetAdapter!!.selectedPosition
        if (prev != pos) {
            if (prev != -1) {
                presetAdapter!!.notifyItemChanged(prev)
            }
            presetAdapter!!.selectedPosition = pos
            if (pos != -1) {
                presetAdapter!!.notifyItemChanged(pos)
            }
        }
    }

    /**
     * Marks the speaker whose range contains posMs. A position in a gap clears the mark, and
     * nothing happens outside speaker mode.
     */
    fun updateCurrentSpeaker(posMs: Long) {
        if (!speakerMode) {
            return
        }
        var current: SpeakerResult? = null
        for (res in speakerResults) {
            // Ranges are half-open, so a position exactly at endMs belongs to the next range.
            if (posMs >= res.startMs && posMs < res.endMs) {
                current = res
                break
            }
        }
        val previous = speakerAdapter!!.selectedId
        val next = current?.id
        // Refreshes both the previous and the new speaker rows only when the id changes.
        if (!TextUtils.equals(previous, next)) {
            speakerAdapter!!.selectedId = next
            speakerAdapter!!.refreshSpeaker(previous)
            speakerAdapter!!.refreshSpeaker(next)
        }
    }

    /**
     * Rescales points and both result lists to the converted file's length. Example: 60000 ms
     * converted to 30000 ms gives a scale of 0.5, so 10000 ms becomes 5000 ms.
     */
    fun scaleTimestamps() {
        val originalDuration = i_2.L(sourcePath)
        val convertedDuration = i_2.L(convertedPath)
        // A zero from i_2.L for either file leaves all timestamps unchanged and avoids dividing by
        // zero.
        if (originalDuration == 0L || convertedDuration == 0L) {
            return
        }
        val scale = convertedDuration.toFloat() / originalDuration.toFloat()
        if (points != null) {
            for (point in points!! as ArrayList<com.solvavan.superrecorder.helper.data.PointItem>) {
                point.timeMs = (point.timeMs * scale).toLong()
            }
        }
        if (typeOneItems != null) {
            for (item in typeOneItems!! as ArrayList<com.solvavan.superrecorder.helper.stt.bean.ResultData>) {
                item.startMs = (item.startMs * scale).toInt()
                item.endMs = (item.endMs * scale).toInt()
            }
        }
        if (typeTwoItems != null) {
            for (item in typeTwoItems!! as ArrayList<com.solvavan.superrecorder.helper.stt.bean.ResultData>) {
                item.startMs = (item.startMs * scale).toInt()
                item.endMs = (item.endMs * scale).toInt()
            }
        }
    }

    companion object {

        /**
         * Passed as the last argument of every recognition log call.
         */
        @JvmField
        val DEFAULT_FLAG = 0

        /**
         * Converts semitones to a frequency ratio, 2^(semitones/12). Examples: 12 gives 2.0, −12
         * gives 0.5, and 0 gives 1.0.
         */
        @JvmStatic
        fun semitonesToRatio(semitones: Float): Float {
            return Math.pow(2.0, (semitones / 12.0).toDouble()).toFloat()
        }
    }
}
