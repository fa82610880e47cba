/*
 * Pairs a model config with optional offline info. isUsable accepts mode 2 always and mode 1 only
 * with offline info whose id is not -1, and rejects any other mode.
 */
package app.core2;

import app.audio2.MediaFileInfo;

public final class SttModelEntry {
    public SttConfig model;
    public MediaFileInfo offlineInfo;

    public final boolean isUsable(int mode) {
        boolean usable = true;
        if (mode == 2) {
            return true;
        }
        if (mode == 1) {
            MediaFileInfo offline = this.offlineInfo;
            if (offline == null || offline.id == -1) {
                return false;
            }
            return usable;
        }
        return false;
    }
}
