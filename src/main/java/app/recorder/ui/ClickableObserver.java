/*
 * Mirrors a Boolean LiveData value onto the hint views: when true, the text becomes clickable and
 * the icon is shown selected.
 */
package app.recorder.ui;

import androidx.lifecycle.Observer;

public final class ClickableObserver implements Observer {
    
    public final FileSttFragment owner;
    
    public ClickableObserver(FileSttFragment fileSttFragment) {
        this.owner = fileSttFragment;
    }
    
    @Override
    public final void onChanged(Object obj) {
        // A null value would fail when unboxed.
        Boolean clickable = (Boolean) obj;
        FileSttFragment owner = this.owner;
        owner.hintText.setClickable(clickable);
        owner.hintIcon.setSelected(clickable);
    }
}
