/*
 * Gathers many single-method callbacks into one class. Each instance holds a target object and a
 * kind number, and each interface method casts target to the type it needs and forwards the call.
 * Where one interface serves several callers, kind picks the branch, and any kind not listed falls
 * to the default branch. The longest path handles an edited transcript returned by another
 * activity: it merges the edited lines into the fragment's visible items, saves them, redraws the
 * lyric view and seeks the player.
 */
package app.audio;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import app.core2.CloudSttPathResolver;
import app.files.FilesFragment;
import app.launch.ViewCallback;
import androidx.media3.common.Player;
import app.push2.ValueConsumer;
import app.recorder.ui.AbstractSttFragment;
import androidx.media3.common.text.CueGroup;
import app.transcript.SpeakerFilterViewModel;
import app.util2.Transformer;
import app.audio4.AudioManager2;
import ui.choice.ChoiceItem;
import ui.choice.ItemFilter;

import com.applovin.impl.e6_2;
import com.applovin.impl.j5_2;
import com.applovin.impl.r2_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u3_2;
import com.applovin.impl.u4_2;
import com.applovin.impl.w3_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.appcheck.playintegrity.internal.PlayIntegrityAppCheckProvider;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.solvavan.superrecorder.activity.VideoToAudioActivity;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;
import com.solvavan.superrecorder.view.LrcView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class SwitchCallback implements androidx.activity.result.ActivityResultCallback, ValueConsumer, u4_2.b_2, Transformer, u3_2.b_2, SuccessContinuation, FirebaseInstanceIdInternal.NewTokenListener, ItemFilter, ViewCallback {

    /**
     * Cast on each call to the type the invoked method expects, so a target that does not match
     * the kind throws ClassCastException.
     */
    public final Object target;
    public final int kind;

    public SwitchCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object a(Object value) {
        // Both target and the incoming value are treated as Long here.
        return w3_2.c((Long) target, (Long) value);
    }

    @Override
    public Object apply(Object a) {
        // Kind 3 passes a JSONArray. Every other kind treats the input as j5_2.
        switch (kind) {
            case 3:
                return com.applovin.impl.sdk.ad.b_2.q((com.applovin.impl.sdk.ad.b_2) target, (JSONArray) a);
            default:
                return AppLovinNativeAdImpl.b((AppLovinNativeAdImpl) target, (j5_2) a);
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        AbstractSttFragment fragment = (AbstractSttFragment) this.target;
        int state = AbstractSttFragment.DEFAULT_STATE;
        Intent intent = activityResult.getData();
        // Without result data or without an lrcView nothing happens, and the seek below is skipped
        // as well.
        if (intent != null) {
            if (fragment.lrcView != null) {
                // -1 is Activity.RESULT_OK. Edits are merged only for that result, but the offset
                // below is read for any result code.
                if (activityResult.getResultCode() == -1) {
                    ArrayList edited = intent.getParcelableArrayListExtra("k_data");
                    if (edited != null && !edited.isEmpty()) {
                        ResultData resultData = (ResultData) edited.get(0);
                        List visibleItems = fragment.sttViewModel.visibleItems;
                        // Find the first editable line that starts with the first edited result
                        int index = -1;
                        for (int i = 0; i < visibleItems.size(); i++) {
                            ResultData item = (ResultData) visibleItems.get(i);
                            // Only kinds 17 and 18 count as editable, so a line of another kind is
                            // skipped even when its startMs matches.
                            if (item.startMs == resultData.startMs && (item.kind == 17 || item.kind == 18)) {
                                index = i;
                                break;
                            }
                        }
                        // Walks forward from the first match, pairing edited results with visible
                        // items in order. Each item whose startMs matches the current edited
                        // result takes its text, and then the next edited result is used. Items
                        // that do not match are passed over. Example: edited starts are 1000 and
                        // 2000, and visible starts are 1000, 1500 and 2000; items 0 and 2 are
                        // updated and item 1 is left as it was.
                        if (index != -1) {
                            int matched = 0;
                            while (true) {
                                int size = visibleItems.size();
                                if (index >= size) {
                                    break;
                                }
                                ResultData current = (ResultData) visibleItems.get(index);
                                if (resultData.startMs == current.startMs && (current.kind == 17 || current.kind == 18)) {
                                    if (!resultData.text.equals(current.text)) {
                                        current.text = resultData.text;
                                        // A line whose text was cleared becomes kind 21, so it no
                                        // longer matches as an editable line.
                                        if (current.text.isEmpty()) {
                                            current.kind = 21;
                                        }
                                    }
                                    matched++;
                                    // Stops once every edited result has been placed. Running off
                                    // the end of visibleItems also ends the loop, and any
                                    // remaining edited results are not applied.
                                    if (matched >= edited.size()) {
                                        break;
                                    }
                                    resultData = (ResultData) edited.get(matched);
                                }
                                index++;
                            }
                            String audioId = String.valueOf(fragment.audio.audio.getId());
                            int sttType = fragment.getSttType();
                            // Passes the whole visible list, not only the changed lines, along
                            // with the audio id and the STT type.
                            CloudSttPathResolver.saveResults(sttType, null, audioId, visibleItems);
                            LrcView lrcView = fragment.lrcView;
                            int itemCount = lrcView.getItemCount();
                            androidx.recyclerview.widget.RecyclerView.Adapter adapter = lrcView.adapter;
                            if (adapter != null) {
                                // Redraws every row, because the loop does not record which rows
                                // changed.
                                adapter.notifyItemRangeChanged(0, itemCount);
                            }
                            SpeakerFilterViewModel viewModel = fragment.sttViewModel;
                            if (viewModel != null) {
                                List allItems = viewModel.allItems;
                                viewModel.applyFilter();
                            }
                        }
                    }
                }
                // Read whether or not any edits were applied. -1 means no seek was requested.
                long offset = activityResult.getData().getLongExtra("k_offset", -1L);
                if (offset != -1) {
                    fragment.player.seek(offset, true);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public boolean canSelect(ChoiceItem item) {
        // Kind 10 updates the output format shown in the video-to-audio screen. Any other kind
        // treats target as a FilesFragment and re-sorts its list. Both branches return true.
        switch (kind) {
            case 10:
                VideoToAudioActivity activity = (VideoToAudioActivity) target;
                activity.formatIndex = item.selectedIndex;
                int index = activity.formatIndex;
                // selectedIndex must lie within formatOptions, or this throws.
                activity.outputExtension = activity.formatOptions[index];
                String text = "." + activity.outputExtension;
                activity.formatText.setText(text);
                return true;
            default:
                AudioManager2 viewModel = ((FilesFragment) target).viewModel;
                viewModel.sortBy(item.selectedIndex);
                viewModel.refreshIfLoaded();
                return true;
        }
    }

    @Override
    public void invoke(Object listener) {
        // Kind 0 sends the tracks from a PlaybackInfo target to the listener. Any other kind
        // treats target as a CueGroup and delivers it as cues.
        switch (kind) {
            case 0:
                PlaybackInfo playbackInfo = (PlaybackInfo) target;
                ((Player.Listener) listener).onTracksChanged(playbackInfo.trackSelectorResult.tracks);
                break;
            default:
                CueGroup cueGroup = (CueGroup) target;
                ((Player.Listener) listener).onCues(cueGroup);
                break;
        }

    }

    @Override
    public void onNewToken(String s) {
        // Hands each new token, together with the messaging instance, to the static handler.
        FirebaseMessaging.a((FirebaseMessaging) target, s);
    }

    @Override
    public Task then(Object b) {
        // Kind 6 continues from an integrity token response. Any other kind passes the Void result
        // to the remote config instance.
        switch (kind) {
            case 6:
                return PlayIntegrityAppCheckProvider.a((PlayIntegrityAppCheckProvider)this.target, (IntegrityTokenResponse)b);
            default:
                return FirebaseRemoteConfig.f((FirebaseRemoteConfig)this.target, (Void)b);
        }
    }

    @Override
    public void a(boolean complete, Object paramsRef, Object exception) {
        // The untyped arguments are cast to r2_2 and Exception before they are forwarded.
        e6_2.f((e6_2) target, complete, (r2_2) paramsRef, (Exception) exception);
    }
}
