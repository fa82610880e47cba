package adapters;

import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * Looks up in the background whether the item's package is installed, stores the answer in the
 * item's state and shows "open" or "install" on the label, if the label still waits on that
 * package (its tag).
 */
public final class FileCheckTask extends AsyncTask<String, Void, Boolean> {
    public final WeakReference<TextView> viewRef;
    public final FileItem callback;

    public FileCheckTask(TextView view, FileItem item) {
        this.viewRef = new WeakReference<>(view);
        this.callback = item;
    }

    @Override
    protected Boolean doInBackground(String... packages) {
        TextView view = viewRef.get();
        if (view == null) return false;
        try {
            view.getContext().getPackageManager().getPackageInfo(packages[0], 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean installed) {
        callback.state = installed ? 1 : 0;
        TextView view = viewRef.get();
        if (view == null || !callback.path.equals(view.getTag())) return;
        view.setText(installed ? 2131952252 : 2131952004);
        view.setClickable(true);
    }
}
