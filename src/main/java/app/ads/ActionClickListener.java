/*
 * Handles a button press in a dialog by branching on the type chosen at construction. Type 0 hands
 * the owner, host, dialog and button index on to wk1.a. Every other type opens the system folder
 * picker on the primary storage volume, starting in the super_recorder folder. The owner and host
 * must have the classes that the chosen branch casts them to, or the press fails with a
 * ClassCastException.
 */
package app.ads;

import dramerex.ct0;
import dramerex.wk1;
import dramerex.zk1;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.view.KeyEvent;

import export.ExportController2;

import migration.FileMigrationHelper;

public final class ActionClickListener implements DialogInterface.OnClickListener {

    /**
     * Selects the branch in onClick. 0 forwards to wk1.a, and any other value opens the folder
     * picker.
     */
    public final int type;
    public final Object owner;
    public final KeyEvent.Callback host;

    public ActionClickListener(Object owner, KeyEvent.Callback host, int type) {
        this.type = type;
        this.owner = owner;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        KeyEvent.Callback callback = this.host;
        Object obj = this.owner;
        // Each branch returns right away, so the two paths never run together for one press.
        switch (type) {
            case 0:
                wk1.a((zk1) obj, (ct0) callback, dialogInterface, which);
                return;
            default:
                ExportController2 exportController2 = (ExportController2) obj;
                Activity activity = (Activity) callback;
                ((FileMigrationHelper) exportController2.migrationHelper).getClass();
                // The primary storage volume gives a ready-made folder-picker intent. Its
                // INITIAL_URI extra supplies the base URI that the next lines rewrite.
                StorageVolume primaryStorageVolume = ((StorageManager) activity.getSystemService("storage")).getPrimaryStorageVolume();
                Intent intentCreateOpenDocumentTreeIntent = primaryStorageVolume.createOpenDocumentTreeIntent();
                // Traced rewrite: a base of the form ".../root/X" becomes
                // ".../document/X%3Asuper_recorder", where %3A is an encoded ':' before the folder
                // name.
                Uri uri = (Uri) intentCreateOpenDocumentTreeIntent.getParcelableExtra("android.provider.extra.INITIAL_URI");
                // Point the document picker at the app's own folder
                intentCreateOpenDocumentTreeIntent.putExtra("android.provider.extra.INITIAL_URI", Uri.parse(uri.toString().replace("/root/", "/document/") + "%3Asuper_recorder"));
                try {
                    // The selected folder comes back to this activity's onActivityResult under
                    // request code 12321.
                    activity.startActivityForResult(intentCreateOpenDocumentTreeIntent, 12321);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
