package androidx.datastore.preferences.protobuf;

import android.content.Context;
import android.content.pm.PackageManager;

/** A merged class of the shrunk build holding shared static helpers. */
public final class h_2 {
    private h_2() {
    }

    /** Whether the app with this package name is installed. */
    public static boolean w(Context context, String packageName) {
        if (packageName == null || packageName.isEmpty()) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens url in a new task, in the app named by packageName when one is given. */
    public static void C(Context context, String url, String packageName) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (packageName != null && !packageName.isEmpty()) {
            intent.setPackage(packageName);
        }
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
    // Locked tail of an online file transcript: without pro, the results past the free part are
    // kept aside (one file per audio) and joined to the transcript once pro is held.

    private static java.io.File lockedTailFile(String audioId) {
        return app.util2.AppUtils.getRecorderFile(audioId, "stt_locked_tail.lrc");
    }

    /** Keeps tail as the locked tail of the audio's online transcript; an empty tail removes it. */
    public static void F(String audioId, java.util.List tail) {
        java.io.File file = lockedTailFile(audioId);
        if (file == null) {
            return;
        }
        if (tail == null || tail.isEmpty()) {
            file.delete();
        } else {
            discovery.DbCursorUtil.writeResultFile(tail, file, false);
        }
    }

    /** Whether the audio has a locked tail of this transcript type (only type 1 keeps one). */
    public static boolean v(int type, String audioId) {
        if (type != 1) {
            return false;
        }
        java.io.File file = lockedTailFile(audioId);
        return file != null && file.length() > 0;
    }

    /** Drops the audio's locked tail of this transcript type. */
    public static void p(int type, String audioId) {
        if (type != 1) {
            return;
        }
        java.io.File file = lockedTailFile(audioId);
        if (file != null) {
            file.delete();
        }
    }

    /**
     * With pro, joins the audio's locked tail to the transcript at path: the waiting marker (kind
     * 19) that ends it is replaced by the tail, the file is written and the tail dropped.
     */
    public static com.solvavan.superrecorder.helper.stt.SttLockedTailStore$PromoteResult E(int type, String audioId, String path) {
        if (!v(type, audioId)) {
            return com.solvavan.superrecorder.helper.stt.SttLockedTailStore$PromoteResult.NO_TAIL;
        }
        if (!kotlin.jvm.internal.i_2.t()) {
            return com.solvavan.superrecorder.helper.stt.SttLockedTailStore$PromoteResult.NOT_PRO;
        }
        try {
            if (path == null || !new java.io.File(path).isFile()) {
                return com.solvavan.superrecorder.helper.stt.SttLockedTailStore$PromoteResult.NOT_JOINABLE;
            }
            java.util.ArrayList<com.solvavan.superrecorder.helper.stt.bean.ResultData> results = discovery.DbCursorUtil.readResults(path);
            if (!results.isEmpty() && results.get(results.size() - 1).kind == 19) {
                results.remove(results.size() - 1);
            }
            results.addAll(discovery.DbCursorUtil.readResults(lockedTailFile(audioId).getAbsolutePath()));
            if (!discovery.DbCursorUtil.writeResultFile(results, new java.io.File(path), false)) {
                return com.solvavan.superrecorder.helper.stt.SttLockedTailStore$PromoteResult.SAVE_FAILED;
            }
            p(type, audioId);
            return com.solvavan.superrecorder.helper.stt.SttLockedTailStore$PromoteResult.PROMOTED;
        } catch (Exception e) {
            return com.solvavan.superrecorder.helper.stt.SttLockedTailStore$PromoteResult.ERROR;
        }
    }
}
