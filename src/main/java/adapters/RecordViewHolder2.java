/*
 * Base holder for record rows. The constructor looks up every view once by id and keeps it in a
 * final field, so binders such as FeedAdapter2 and SelectableRecordAdapter can show, hide and fill
 * the views without further lookups. AdViewHolder reuses this constructor for the ad layout.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;

public class RecordViewHolder2 extends RecyclerView.ViewHolder {

    public final TextView nameView;
    public final TextView dateView;
    public final TextView durationView;
    public final TextView sizeView;
    public final AppCompatCheckBox checkBox;
    public final ImageView iconView;
    public final View divider;
    public final ImageView thumbView;
    public final TextView formatView;
    public final TextView statusView;
    public final TextView timeView;
    public final View topSpace;
    public final View bottomSpace;

    /**
     * findViewById returns null for an id the inflated layout lacks, so any field can be null. A
     * binder that touches a field needs that view in the layout it inflates.
     */
    public RecordViewHolder2(View itemView) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(2131363121);
        divider = itemView.findViewById(2131362322);
        timeView = (TextView) itemView.findViewById(2131363131);
        thumbView = (ImageView) itemView.findViewById(2131362776);
        dateView = (TextView) itemView.findViewById(2131363203);
        durationView = (TextView) itemView.findViewById(2131363127);
        sizeView = (TextView) itemView.findViewById(2131363186);
        formatView = (TextView) itemView.findViewById(2131363171);
        statusView = (TextView) itemView.findViewById(2131363200);
        iconView = (ImageView) itemView.findViewById(2131362331);
        topSpace = itemView.findViewById(2131362070);
        bottomSpace = itemView.findViewById(2131362069);
        checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.checkbox);
    }

}
