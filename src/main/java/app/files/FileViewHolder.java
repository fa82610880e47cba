/*
 * Holds the views of one tool row, each looked up once by id from the row layout: a selection
 * mark, an icon, a title and a badge image.
 */
package app.files;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mbridge.msdk.R;

public final class FileViewHolder extends RecyclerView.ViewHolder {
    public final View selectedMark;
    public final ImageView icon;
    public final TextView title;
    public final ImageView badge;

    /**
     * findViewById returns null for an id the view lacks, so a header view may leave these fields
     * null; the adapter reads them only for item rows.
     */
    public FileViewHolder(View itemView) {
        super(itemView);
        selectedMark = itemView.findViewById(com.solvavan.superrecorder.R.id.select_mark);
        icon = itemView.findViewById(R.id.icon);
        title = itemView.findViewById(com.solvavan.superrecorder.R.id.name);
        badge = itemView.findViewById(com.solvavan.superrecorder.R.id.tag_icon);
    }
}
