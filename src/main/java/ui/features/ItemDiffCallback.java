/*
 * Compares list items for DiffUtil, treating them as ColumnHeader when kind is 0 and as MediaItem
 * otherwise.
 */
package ui.features;

import com.solvavan.superrecorder.helper.data.MediaItem;

import app.billing3.ColumnHeader;
import androidx.recyclerview.widget.DiffUtil;

// 语义标记：ItemDiffCallback。
public final class ItemDiffCallback extends DiffUtil.ItemCallback {
    // 参数。
    public final int kind;

    // ItemDiffCallback。
    public ItemDiffCallback(final int kind) {
        this.kind = kind;
    }

    // 重写：areItemsTheSame。
    /*
      重写：areItemsTheSame
    */
    @Override
    public boolean areItemsTheSame(final Object o, final Object n) {
        // Both branches cast the items, so an item of the other type throws ClassCastException;
        // otherwise every pair is reported as the same item.
        switch (kind) {
            case 0: {
                final ColumnHeader o3 = (ColumnHeader) o;
                final ColumnHeader n3 = (ColumnHeader) n;
                return true;
            }
            default: {
                final MediaItem o2 = (MediaItem) o;
                final MediaItem n2 = (MediaItem) n;
                return true;
            }
        }
    }

    // 重写：areContentsTheSame。
    /*
      重写：areContentsTheSame
    */
    @Override
    public boolean areContentsTheSame(final Object o, final Object n) {
        // Contents count as unchanged only when both arguments are the same object, so an equal
        // but new instance is rebound.
        switch (kind) {
            case 0: {
                return (ColumnHeader) o == (ColumnHeader) n;
            }
            default: {
                return (MediaItem) o == (MediaItem) n;
            }
        }
    }
}
