/*
 * Implements ResultSupplier as a switch on a, where a picks one of several unrelated jobs done on
 * b, which each case casts to its own type. The jobs are: report the activity fully drawn, build a
 * sessions main module from a Context, load supported translate languages into a view model, start
 * a subscription purchase flow, scan the public music folder for new audio items, or hash a typed
 * descriptor. The caller must pair each a with a b of the matching type, or the cast fails.
 */
package androidx.activity;

import android.content.Context;

import app.adapters.MediaUtils;
import app.analytics.BqGateway;
import app.analytics.BqSourceContext;
import app.audio4.AudioManager2;
import functions.ResultSupplier;
import app.billing.TranslateViewModel;
import descriptors.TypedDescriptor;
import app.dialog.ChoiceItem;
import app.media.AudioSegment;
import app.net.MainThread;
import app.audio2.AudioRecordItem;
import app.util2.AppUtils;

import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.mlkit.nl.translate.TranslateLanguage;
import com.solvavan.superrecorder.App;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class e_2 implements ResultSupplier {
    public final int a;
    public final Object b;

    public e_2(Object b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final Object invoke() {
        AudioRecordItem item;
        // Any a outside 0 to 4 falls to default, which treats b as a TypedDescriptor.
        switch (this.a) {
            case 0:
                ComponentActivity activity = (ComponentActivity) this.b;
                activity.reportFullyDrawn();
                return null;
            case 1:
                return FirebaseSessionsComponent.MainModule.Companion.b((Context) this.b);
            case 2:
                TranslateViewModel viewModel = (TranslateViewModel) this.b;
                String readAssetText = AppUtils.readAssetText(App.appContext, "translate_languages.json");
                try {
                    JSONArray languagesArray = new JSONArray(readAssetText);
                    for (int i = 0; i < languagesArray.length(); i++) {
                        JSONObject entry = languagesArray.getJSONObject(i);
                        String code = entry.getString("code");
                        // Only codes that TranslateLanguage.fromLanguageTag recognizes (returns
                        // non-null) become choices; other codes are skipped silently.
                        if (TranslateLanguage.fromLanguageTag(code) != null) {
                            ChoiceItem choiceItem = new ChoiceItem();
                            choiceItem.value = code;
                            choiceItem.label = entry.getString("name");
                            viewModel.languages.add(choiceItem);
                        }
                    }
                } catch (Exception e) {
                    // A parse failure or a missing "code" or "name" key stops the loop; languages
                    // added before the failure stay in the list.
                    e.printStackTrace();
                }
                return null;
            case 3:
                String src = (String) this.b;
                BqSourceContext sourceFor = BqSourceContext.sourceFor(src, "subscription_purchase");
                // Builds a source context from src for "subscription_purchase" and returns
                // whatever startFlow yields for the pro subscription flow.
                return BqGateway.startFlow("subscription", "subscription_purchase_flow", "pro", src, sourceFor, null);
            case 4:
                AudioManager2 manager = (AudioManager2) this.b;
                List<AudioSegment> list = AudioManager2.scanAudioFiles(AppUtils.getPublicMusicDir(), true);
                // If the scan finds fewer files than there are known items, nothing is added and
                // an empty list is returned; for example, 3 files found against 5 known items
                // gives an empty result.
                if (list.size() < manager.allItems.size()) {
                    return new ArrayList();
                }
                ArrayList knownItems = new ArrayList(manager.allItems);
                HashSet knownPaths = new HashSet(knownItems.size());
                Iterator iterator = knownItems.iterator();
                while (iterator.hasNext()) {
                    knownPaths.add(((AudioRecordItem) iterator.next()).audio.getPath());
                }
                // The copy of allItems is only needed for its paths, so it is emptied once the
                // path set is built.
                knownItems.clear();
                ArrayList newItems = new ArrayList();
                for (AudioSegment audioSegment : list) {
                    // A segment counts as new when its name matches no known item path and toItem
                    // returns non-null; with known paths {a, b} and scanned names {a, c}, only c
                    // is added, and only if toItem(c) succeeds.
                    if (!knownPaths.contains(audioSegment.name) && (item = AudioManager2.toItem(audioSegment)) != null) {
                        newItems.add(item);
                        MainThread.post(manager, 1, item.audio);
                    }
                }
                // Both lists grow and are re-sorted by the current sortMode only when something
                // was found, so an empty scan leaves the order untouched.
                if (!newItems.isEmpty()) {
                    manager.allItems.addAll(newItems);
                    manager.visibleItems.addAll(newItems);
                    manager.sortBy(manager.sortMode);
                }
                return newItems;
            default:
                TypedDescriptor descriptor = (TypedDescriptor) this.b;
                return MediaUtils.descriptorHashCode(descriptor, descriptor.type);
        }
    }
}
