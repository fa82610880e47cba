/*
 * Runs one of several callbacks, chosen by the type given at construction, with obj as the
 * captured target and the invoke argument as the delivered value. Type 0 forwards a SummaryTask to
 * a Kotlin function. Type 1 posts a d_2 runnable to MicSourceActivity's sourceLabel when the
 * result is true. Type 2 re-enables the summary result screen, resumes its task and refreshes it,
 * and type 3 refreshes an AudioManager2. Any other type installs a loaded language list into a
 * catalog and wakes its listeners.
 */
package ai.summary.api;

import com.solvavan.superrecorder.activity.MicSourceActivity;
import com.solvavan.superrecorder.activity.SummaryResultActivity;

import app.audio4.AudioManager2;

import app.net.CallbackConstants;

import speech.ConfigBuilder;
import config.ConfigHolder;

import core.UnitValue;

import functions.OneArgFunction;

import java.util.ArrayList;
import java.util.List;

import catalog.LanguageCatalog;
import catalog.CatalogRequest;

public final class ActionFunction implements OneArgFunction {
    public final Object obj;

    public ActionFunction(Object obj, int type) {
        this.type = type;
        this.obj = obj;
    }

    /**
     * Selects the branch in invoke; obj must have the class that branch casts to, or invoke throws
     * ClassCastException.
     */
    public final int type;

    @Override
    public Object invoke(Object o) {
        switch (type) {
            case 0: {
                // The handler passed here (SummaryTemplateHandler) is a Kotlin (SummaryTask?) -> Unit.
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) obj;
                SummaryTask task = (SummaryTask) o;
                callback.invoke(task);
                return UnitValue.INSTANCE;
            }

            case 1: {
                MicSourceActivity activity = (MicSourceActivity) obj;
                boolean r = (boolean) o;
                // Nothing is posted for false, and a null argument fails when the cast unboxes it.
                if (r) {
                    activity.sourceLabel.post(new androidx.activity.d_2(activity, 16));
                }
                return null;
            }

            case 2: {
                SummaryResultActivity resultActivity = (SummaryResultActivity) obj;
                List list = (List) o;
                resultActivity.setSummaryEnabled(true);
                resultActivity.resumeBoundTask();
                resultActivity.refreshState();
                return UnitValue.INSTANCE;
            }

            case 3:
                ((AudioManager2) obj).refreshIfLoaded();
                return null;

            default: {
                CatalogRequest h = ((CatalogRequest) obj);
                List items = (List) o;
                // A null list leaves the catalog untouched, and a request whose catalog was
                // cleared on an earlier call does nothing.
                if (items != null && h.catalog != null) {
                    LanguageCatalog catalog = h.catalog;
                    catalog.loading = false;
                    // The contents are replaced under the list's own lock, so code locking the
                    // same list sees either the old contents or the new ones.
                    synchronized (catalog.languages) {
                        if (catalog.languages.size() != 0) {
                            catalog.languages.clear();
                        }
                        catalog.languages.addAll(items);
                    }
                    ArrayList listeners = catalog.listeners;
                    for (int i = 0; i < listeners.size(); i++) {
                        ConfigHolder holder = (ConfigHolder) listeners.get(i);
                        if (holder != null) {
                            // Example: loadFlags 0x01 becomes 0x11, which is 17, so the post runs;
                            // loadFlags 0 becomes 0x10, which is 16, and nothing is posted.
                            ConfigBuilder builder = holder.builder;
                            // both the 0x01 and 0x10 flags are set once the languages are in
                            if ((builder.loadFlags |= 0x10) == 17) {
                                CallbackConstants.INSTANCE.post(new com.google.firebase.sessions.e_2(builder, 1));
                            }
                        }
                    }
                    // Clearing the link makes a repeated delivery for the same request skip this
                    // whole block.
                    h.catalog = null;
                }
                return null;
            }
        }
    }
}
