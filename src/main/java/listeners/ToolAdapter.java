package listeners;

import android.view.View;

import com.solvavan.superrecorder.adapter.MarkPointAdapter;

/**
 * Merged row-click listener of the older list adapters; kind picks the adapter. 4: a row of
 * MarkPointAdapter, whose tag holds its bind-time position, goes to the adapter's listener as
 * action 0 (a tap on the row). Kind 3 (BaseAudioAdapter's rows) belongs to an adapter that stays
 * out of the build.
 */
public final class ToolAdapter implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ToolAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 4) {
            MarkPointAdapter adapter = (MarkPointAdapter) target;
            if (adapter.listener != null) {
                adapter.listener.onAction((Integer) view.getTag(), 0);
            }
        }
    }
}
