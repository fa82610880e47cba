/*
 * Read access to an ad instance together with its sz1 config and its SttDownloadResult settings.
 */
package app.ads;

import dramerex.sz1;

public interface AdResponseProvider {
    AdInstance getAd();

    sz1 getConfig();

    SttDownloadResult getSettings();
}
