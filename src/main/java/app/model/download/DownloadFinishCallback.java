/*
 * Final step after the extraction that UnzipOnVerified schedules. A null argument means the zip
 * unpacked, so the pack's request tag is dropped and the delegate is told of success. Any other
 * value is an error tag, which goes to ModelDownloader2 with code -20.
 */
package app.model.download;

import app.bridge.MultiDelegate;

import functions.OneArgFunction;

public final class DownloadFinishCallback implements OneArgFunction {
    public final ModelDownloader downloader;
    public final String packId;
    public final MultiDelegate callback;

    public DownloadFinishCallback(ModelDownloader downloader, String packId, MultiDelegate callback) {
        this.downloader = downloader;
        this.packId = packId;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object arg) {
        String errCode = (String) arg;
        ModelDownloader d = downloader;
        String packId = this.packId;
        MultiDelegate callback = this.callback;
        if (errCode == null) {
            d.requestTags.remove(packId);
            callback.onDownloadSuccess(packId);
        } else {
            ((ModelDownloader2) callback.target).onQiniuFailure(-20, packId, errCode);
        }
        return null;
    }

}
