package adapters;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.solvavan.superrecorder.helper.stt.bean.ResultData;

/**
 * Diff of transcript rows, picked by kind (1: the result list). A row is the same row when it
 * starts at the same time with the same kind, and unchanged when its end, text and speaker label
 * are unchanged.
 */
public final class DiffCallback extends DiffUtil.ItemCallback<ResultData> {
    public final int kind;

    public DiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(ResultData oldItem, ResultData newItem) {
        return oldItem == newItem || (oldItem.kind == newItem.kind && oldItem.startMs == newItem.startMs);
    }

    @Override
    public boolean areContentsTheSame(ResultData oldItem, ResultData newItem) {
        return oldItem.endMs == newItem.endMs && TextUtils.equals(oldItem.text, newItem.text)
                && TextUtils.equals(oldItem.label, newItem.label);
    }
}
