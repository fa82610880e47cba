package actionmode;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/** The four steps of a support action mode: create, prepare, item clicked and destroy. */
public interface ActionModeCallback {
    boolean onCreate(BaseActionMode mode, MenuBuilder menu);

    boolean onPrepare(BaseActionMode mode, MenuBuilder menu);

    boolean onItemClicked(BaseActionMode mode, MenuItem item);

    void onDestroy(BaseActionMode mode);
}
