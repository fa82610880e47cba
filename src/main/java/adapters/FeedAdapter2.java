/*
 * Record list adapter for a selection screen that can put one ad in the first row. The constructor
 * registers AdLoadCallback2 for the ad key. If the ad is already loaded it sets hasAd and adCount
 * 1; otherwise it starts a load. getItemCount, getItemViewType and mapPosition then reserve
 * position 0 for the ad. In selection mode each record row shows a checkbox that mirrors
 * selectionStore.pendingAudios, and SelectionCheckListener toggles that list.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.z_2;

import app.ads2.AdManager;
import app.audio2.AudioRecordItem;
import app.transcript.AudioDeleteViewModel;

import com.welnedor.mediation.sdk.distribution.MadsLog;

import java.util.List;

public final class FeedAdapter2 extends AudioListAdapter {

    public List records;
    public boolean selectionMode;
    public int animStart;
    public int animEnd;
    public final AudioDeleteViewModel selectionStore;
    public int maxAnimated;
    public int animatedCount;
    public final String adKey;
    public int adCount = 0;
    public boolean hasAd = false;
    public boolean adLoaded = false;
    public final SelectionCheckListener checkListener = new SelectionCheckListener(this);
    public final TagLongClickListener longClickListener = new TagLongClickListener(this, 0);

    public FeedAdapter2(Activity activity, AudioDeleteViewModel selectionStore) {
        super(activity);
        showDate = false;
        this.selectionStore = selectionStore;
        String adKey = "feed_selector";
        this.adKey = adKey;
        AdManager manager = AdManager.INSTANCE;
        boolean allowed = manager.canShowAd(adKey);
        if (allowed) {
            z_2 callback = new AdLoadCallback2(this, activity);
            MadsLog.setCallback(adKey, callback);
            if (MadsLog.isLoaded(adKey)) {
                hasAd = true;
                adCount = 1;
            } else {
                MadsLog.load(activity, adKey);
            }
        }
    }

    // With an ad in the first row, list positions are shifted by one
    @Override
    public final int mapPosition(int position) {
        // Example: with hasAd and adCount 1, list position 0 maps to -1 (the ad row) and position
        // 3 maps to record 2.
        int offset = hasAd ? position - adCount : position;
        return offset;
    }

    @Override
    public final AudioRecordItem getAudio(int position) {
        AudioRecordItem result = null;
        // -1 is what mapPosition gives for the ad row, so that row gets a null item, and bindItem
        // handles a null item as the ad.
        if (hasAd && position == -1) {
            return null;
        }
        List records = this.records;
        if (records == null) {
            result = null;
        } else {
            result = (AudioRecordItem) records.get(position);
        }
        return result;
    }

    @Override
    public final void bindItem(RecordViewHolder2 holder, int position, AudioRecordItem item) {
        if (item == null) {
            String adKey = this.adKey;
            // The ad is shown only while adLoaded is false. Once AdLoadCallback2.P sets the flag,
            // later binds of this row leave its layout as it is.
            if (adKey != null && !adLoaded && MadsLog.isLoaded(adKey)) {
                ViewGroup adLayout = (ViewGroup) holder.itemView;
                Activity context = activity;
                MadsLog.show(adKey, context, adLayout);
            }
            return;
        }
        holder.sizeView.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.GONE);
        holder.divider.setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(longClickListener);
        boolean selectMode = selectionMode;
        AppCompatCheckBox checkBox = holder.checkBox;
        if (selectMode) {
            // maxAnimated keeps the highest position already animated, so a rebind or scroll back
            // never replays the pop. Only rows between animStart and animEnd animate; with
            // animStart 4, row 6 starts after (6-4)*50 = 100 ms.
            if (position > maxAnimated) {
                maxAnimated = position;
                if (position >= animStart && position <= animEnd) {
                    // Scales from 0 to full size around the view's own centre (pivot type 1 is
                    // RELATIVE_TO_SELF, at 0.5).
                    Animation animation = new ScaleAnimation(0f, 1f, 0f, 1f, 1, 0.5f, 1, 0.5f);
                    animation.setInterpolator(new OvershootInterpolator());
                    animation.setDuration(200L);
                    animation.setStartOffset((position - animStart) * 50);
                    checkBox.startAnimation(animation);
                }
            }
            checkBox.setVisibility(View.VISIBLE);
            // The listener is detached before setChecked. Otherwise restoring the state of a
            // recycled row would fire SelectionCheckListener and toggle pendingAudios.
            checkBox.setOnCheckedChangeListener(null);
            AudioDeleteViewModel store = selectionStore;
            checkBox.setChecked(store.pendingAudios.contains(item));
            // SelectionCheckListener reads this tag as an index into selectionStore.audios.
            checkBox.setTag(position);
            checkBox.setOnCheckedChangeListener(checkListener);
        } else {
            checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecordViewHolder2 createHolder(int viewType, ViewGroup parent) {
        RecordViewHolder2 result = null;
        // View type 1 comes from getItemViewType for position 0 when there is an ad, and it gets
        // an AdViewHolder on its own layout.
        if (viewType == 1) {
            LayoutInflater inflater = super.inflater;
            View view = inflater.inflate(2131558582, parent, false);
            result = new AdViewHolder(view);
        } else {
            result = super.createHolder(viewType, parent);
        }
        return result;
    }

    @Override
    public final int getItemCount() {
        // Example: 10 records with an ad give 11 rows; null records give adCount alone.
        int extra = adCount;
        List records = this.records;
        int size = records == null ? 0 : records.size();
        int result = size + extra;
        return result;
    }

    @Override
    public final int getItemViewType(int position) {
        return hasAd && position == 0 ? 1 : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(viewType, parent);
    }

}
