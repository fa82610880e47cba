package androidx.activity;

import app.model.download.ModelDownloader2;

/**
 * Merged runnable of the shrunk build (not an activity class): kind picks what runs on target.
 */
public final class s_2 implements Runnable {
    public final Object target;
    public final int kind;

    public s_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 13: {
                // The model download retry tick: every pack still downloading is started again;
                // startDownload skips one whose request is still in flight.
                ModelDownloader2 downloader = (ModelDownloader2) target;
                for (Object path : downloader.getDownloadingPacks()) {
                    downloader.startDownload((String) path);
                }
                return;
            }
            case 18:
                // The equalizer sheet on the settings screen closed.
                ((com.solvavan.superrecorder.activity.SettingActivity) target).onDialogDismissed();
                return;
            case 16: {
                // Back on the files list after a done share: the interstitial the list keeps.
                app.files.FilesFragment fragment = (app.files.FilesFragment) target;
                if (fragment.getInterstitialAd() == null) {
                    fragment.setInterstitialAd(new app.interstitial.EventTracker("interstitial_preview"));
                }
                fragment.getInterstitialAd().show(fragment.getActivity(), null);
                return;
            }
            default:
                // Kind 17 (consent check before its request): the built code shows no action
                // for it.
        }
    }
}
