/*
 * Maps each CloudAudioHashAlgorithm ordinal to a case number: MD5 and the two other listed
 * constants get 1, 2 and 3 in the order shown. This serves switches over that enum. Unmapped
 * ordinals stay 0, and a constant missing at run time leaves only its own slot unset.
 */
package app.cloudsync;

import com.solvavan.superrecorder.helper.cloudsync.model.CloudAudioHashAlgorithm;

public abstract class HashAlgorithmSwitchMap {
    public static final int[] $SwitchMap$com$solvavan$superrecorder$helper$cloudsync$model$CloudAudioHashAlgorithm;

    static {
        int[] map = new int[CloudAudioHashAlgorithm.values().length];
        try {
            map[CloudAudioHashAlgorithm.MD5.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloudAudioHashAlgorithm.DROPBOX_CONTENT_HASH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[CloudAudioHashAlgorithm.ONEDRIVE_QUICK_XOR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$solvavan$superrecorder$helper$cloudsync$model$CloudAudioHashAlgorithm = map;
    }
}
