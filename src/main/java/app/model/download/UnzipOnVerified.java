/*
 * Continues a pack download after its hash check, whose result arrives as an error tag, with null
 * meaning success. On success it marks the mode's progress complete and, for every pack except
 * speakerPack, updates progress and the sync notification. It then hands extraction to
 * CallbackConstants with DownloadFinishCallback as the next step. A non-null tag instead drops the
 * request tag and reports code -21.
 */
package app.model.download;

import android.util.Log;

import app.bridge.MultiDelegate;
import app.net.CallbackConstants;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.dao.data.RecognizerMode;

import java.io.File;

import functions.OneArgFunction;

public final class UnzipOnVerified implements OneArgFunction {
    public final ModelDownloader downloader;
    public final String packId;
    public final File file, targetDir;
    public final MultiDelegate callback;

    public UnzipOnVerified(ModelDownloader downloader, String packId, File file, File targetDir, MultiDelegate callback) {
        this.downloader = downloader;
        this.packId = packId;
        this.file = file;
        this.targetDir = targetDir;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object arg) {
        String errCode = (String) arg;
        ModelDownloader d = downloader;
        String packId = this.packId;
        MultiDelegate callback = this.callback;
        if (errCode == null) {
            File file = this.file;
            File targetDir = this.targetDir;
            Log.i("QnModelDownloader",
                    "[" + packId + "] unzipping " + file.getName() + " \u2192 " + targetDir.getAbsolutePath());
            RecognizerMode mode = (RecognizerMode) ((ModelDownloader2) callback.target).modes.get(packId);
            // A missing mode or a non-positive total size leaves currentSize unchanged and skips
            // the progress update below.
            long totalSize = mode != null ? mode.getTotalSize() : 0L;
            if (mode != null && totalSize > 0L) {
                mode.setCurrentSize(totalSize);
            }
            // speakerPack gets no progress update or notification; other packs show the
            // notification at 100.
            if (!"speakerPack".equals(packId)) {
                if (totalSize > 0L) {
                    ((ModelDownloader2) callback.target).updateProgress(totalSize, totalSize);
                }
                ((ModelDownloader2) callback.target).getSyncHelper().showSttSyncNotification(100, App.instance.getString(2131952731), true);
            }
            // The ZipExtractor result, null or an error tag, is passed to DownloadFinishCallback.
            CallbackConstants.instance.execute(new ZipExtractor(targetDir, file, packId),
                    new DownloadFinishCallback(d, packId, callback));
        } else {
            d.requestTags.remove(packId);
            ((ModelDownloader2) callback.target).onQiniuFailure(-21, packId, errCode);
        }
        return null;
    }

}
