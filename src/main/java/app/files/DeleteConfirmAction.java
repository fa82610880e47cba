/*
 * Function that finishes an action on one audio item once a Boolean is known. TRUE opens the
 * owner's tag editor for the item using the stored request code. FALSE or null resolves a media
 * URI with the stored message and hands the result to a MediaIdCallback that carries the same
 * owner, request code and item.
 */
package app.files;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.adapters.MediaUtils;
import app.audio2.AudioRecordItem;
import functions.OneArgFunction;

public final class DeleteConfirmAction implements OneArgFunction {
    public final FilesFragment owner;
    public final int requestCode;
    public final AudioRecordItem item;
    public final Activity activity;
    public final String message;

    public DeleteConfirmAction(FilesFragment owner, int requestCode, AudioRecordItem item, FragmentActivity activity,
            String message) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.item = item;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final Object invoke(Object input) {
        Boolean fromNetwork = (Boolean) input;
        int mode = FilesFragment.DEFAULT_MODE;
        FilesFragment owner = this.owner;
        // Boolean.TRUE.equals treats null as false, so a missing input takes the media-resolve
        // branch instead of failing.
        if (Boolean.TRUE.equals(fromNetwork)) {
            owner.showTagEditor(this.requestCode, this.item, -1L);
        } else {
            Activity activity = this.activity;
            MediaIdCallback callback = new MediaIdCallback(owner, this.requestCode, this.item);
            MediaUtils.resolveMediaUri(activity, callback, this.message);
        }
        return null;
    }
}
