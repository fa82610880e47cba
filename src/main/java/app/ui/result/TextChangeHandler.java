/*
 * Function bound to one row. It puts the string it receives into the row's duration view and, in
 * display mode 1, recolours the row according to whether it is the highlighted position. It
 * returns TRUE in every case.
 */
package app.ui.result;

import functions.OneArgFunction;

public final class TextChangeHandler implements OneArgFunction {
    public final ResultAdapter owner;
    public final SearchResultViewHolder holder;
    public final int position;

    public TextChangeHandler(ResultAdapter resultAdapter, SearchResultViewHolder searchResultViewHolder, int i) {
        this.owner = resultAdapter;
        this.holder = searchResultViewHolder;
        this.position = i;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        this.owner.getClass();
        this.holder.durationView.setText(str);
        // Example: position 3 with highlightedPosition 3 is coloured as highlighted, while with
        // highlightedPosition 5 it is not. In other modes the colours are left as they are.
        if (this.owner.displayMode == 1) {
            int highlightedPosition = this.owner.highlightedPosition;
            int position = this.position;
            boolean highlighted = true;
            if (position != highlightedPosition) {
                highlighted = false;
            }
            this.owner.updateItemColors(this.holder, highlighted);
        }
        return Boolean.TRUE;
    }
}
