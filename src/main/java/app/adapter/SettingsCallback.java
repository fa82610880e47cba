/*
 * Holds an owner and a context object and implements many single-method callbacks. Each callback
 * casts the two fields to the types it needs, so which types are valid depends on the interface
 * the instance is used through. Several callbacks only forward to a static helper. onItemClick
 * edits a record list's play queue, and onPairChanged stores recorder preferences.
 */
package app.adapter;

import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.applovin.impl.g7_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.t2_2;
import com.applovin.impl.u2_2;
import com.google.ads.mediation.applovin.AppLovinInitializer;
import com.google.ads.mediation.applovin.AppLovinWaterfallAppOpenAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.crypto.tink.internal.KeysetHandleInterface;
import com.google.crypto.tink.internal.PrimitiveRegistry;
import com.google.crypto.tink.internal.PrimitiveWrapper;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.ironsource.S6;
import com.ironsource.T6$a;
import com.nimbusds.jose.shaded.gson.InstanceCreator;
import com.nimbusds.jose.shaded.gson.internal.ConstructorConstructor;
import com.nimbusds.jose.shaded.gson.internal.ObjectConstructor;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.SourceItem;

import java.lang.reflect.Type;
import java.security.GeneralSecurityException;
import java.util.ArrayList;

import adapters.ItemClickListener;
import app.dialog.IntPairCallback;
import app.dialog.SampleRatePicker;
import app.list.ItemNotifier;
import app.list.RecordListFragment;
import app.media.PrefsStore;
import app.transcript.PlayerQueueViewModel;
import ui.choice.ChoiceItem;

import app.push2.ListenerEvent;

public final class SettingsCallback implements ListenerEvent, u2_2.a_2, UserMessagingPlatform.OnConsentFormLoadSuccessListener, AppLovinInitializer.OnInitializeSuccessListener, PrimitiveWrapper.PrimitiveFactory, Continuation, S6.a_2.a_3, ObjectConstructor, IntPairCallback, ItemClickListener {
    public final Object owner;
    public final Object context;

    public SettingsCallback(Object owner, Object context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void invoke(Object target) {
        Target listener = (Target) target;
    }

    @Override
    public void a(l2_2 ad, t2_2 placementAndError) {
        // Used as a u2_2.a_2: owner must be a g7_2 and context an l_2; the two callback arguments
        // pass through unchanged.
        g7_2.a((g7_2) owner, (com.applovin.impl.sdk.l_2) context, ad, placementAndError);
    }

    @Override
    public void cancel() {
        T6$a.b((Handler) owner, (Runnable) context);
    }

    @Override
    public Object construct() {
        return ConstructorConstructor.c((InstanceCreator) owner, (Type) context);
    }

    @Override
    public Object create(KeysetHandleInterface.Entry entry) throws GeneralSecurityException {
        // owner must be a PrimitiveRegistry and context a PrimitiveWrapper. The entry's key is
        // resolved to the wrapper's input primitive class, and any GeneralSecurityException
        // propagates to the caller.
        return ((PrimitiveRegistry) owner).getPrimitive(entry.getKey(), ((PrimitiveWrapper) context).getInputPrimitiveClass());
    }

    /**
     * Record-list click handler: owner must be a RecordListFragment, context a FragmentActivity
     * and model a SourceItem. Checkbox clicks add or remove the item from the queue. Other clicks
     * toggle queue membership when skipSilence is set, and otherwise play the item on its own.
     */
    @Override
    public void onItemClick(View view, int position, Object model) {
        RecordListFragment recordListFragment = (RecordListFragment) owner;
        FragmentActivity activity = (FragmentActivity) context;
        SourceItem item = (SourceItem) model;
        if (view.getId() == R.id.checkbox) {
            CheckBox checkbox = (CheckBox) view;
            // If the box is checked, addItem is tried; when it returns false, the box is unchecked
            // again so it matches the queue.
            if (checkbox.isChecked()) {
                if (!recordListFragment.viewModel2.addItem(activity, item)) {
                    checkbox.setChecked(false);
                }
                return;
            }
            PlayerQueueViewModel queueViewModel = recordListFragment.viewModel2;
            // The entry returned by findItem, not model itself, is removed, and the same list
            // instance is posted afterwards; if findItem returns null, nothing changes.
            item = queueViewModel.findItem(item);
            if (item != null) {
                ArrayList<SourceItem> items =
                        queueViewModel.items;
                items.remove(item);
                queueViewModel.queueLiveData.postValue(items);
            }
            return;
        }
        PlayerQueueViewModel queueViewModel = recordListFragment.viewModel2;
        // With skipSilence set, a queued item is removed and any other item is added. Then an
        // ItemNotifier for position is posted to the view, so it runs after this click returns.
        if (queueViewModel.skipSilence) {
            if (queueViewModel.findItem(item) != null) {
                PlayerQueueViewModel queueViewModel2 = recordListFragment.viewModel2;
                item = queueViewModel2.findItem(item);
                if (item != null) {
                    ArrayList<SourceItem> items =
                            queueViewModel2.items;
                    items.remove(item);
                    queueViewModel2.queueLiveData.postValue(items);
                }
            } else {
                // There is no checkbox to reset here, so addItem's result is not used.
                recordListFragment.viewModel2.addItem(activity, item);
            }
            view.post(new ItemNotifier(recordListFragment, position));
            return;
        }
        // Otherwise the clicked item alone is wrapped in a one-element list and handed with the
        // activity to playbackParams.l.
        ArrayList<SourceItem> items =
                new ArrayList<>(1);
        items.add(item);
        queueViewModel.playbackParams.l(activity, items);
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        com.applovin.impl.privacy.cmp.a_2.g((com.applovin.impl.privacy.cmp.a_2) owner, (com.applovin.impl.privacy.cmp.a_2.a_3) context, consentForm);
    }

    @Override
    public void onInitializeSuccess() {
        AppLovinWaterfallAppOpenAd.a((AppLovinWaterfallAppOpenAd) owner, (String) context);
    }

    @Override
    public Object then(Task task) {
        return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) owner, (Task) context, task);
    }

    @Override
    public void onPairChanged(int first, int second) {
        // owner must be a SampleRatePicker and context the ChoiceItem to update; the pair is
        // stored before anything else.
        SampleRatePicker sampleRatePicker = (SampleRatePicker) owner;
        ChoiceItem choiceItem = (ChoiceItem) context;
        PrefsStore.getInstance().setRecorderParams(first, second);
        // selectedIndex is forced to 3, so the stored quality index is always 3 - 1 = 2.
        choiceItem.selectedIndex = 3;
        PrefsStore.getInstance().setRecorderQualityIndex(choiceItem.selectedIndex - 1);
        // A first value above 48000, such as 96000, also stores 4 as out_format_index; 48000
        // itself does not.
        if (first > 48000) {
            PrefsStore.getInstance().prefs.edit().putInt("out_format_index", 4).apply();
        }
        // After the preferences are written, the pair is passed on to the picker's dialog callback
        // if one is set.
        IntPairCallback iPairResultCallback = sampleRatePicker.dialog;
        if (iPairResultCallback != null) {
            iPairResultCallback.onPairChanged(first, second);
        }
    }
}
