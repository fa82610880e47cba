/*
 * Maps each SttShareFormat ordinal to a case number for switches: TXT 1, LRC 2, SRT 3, WORD 4 and
 * MARKDOWN 5. The array is sized from the enum's values() at class load, and any other constant
 * keeps 0.
 */
package app.core2;

import com.solvavan.superrecorder.helper.stt.bean.SttShareFormat;

public abstract class ShareFormatSwitchMap {
    public static final int[] $SwitchMap$com$solvavan$superrecorder$helper$stt$bean$SttShareFormat = new int[SttShareFormat.values().length];

    static {
        // Each lookup is caught separately, so a constant missing at run time leaves only its own
        // slot at 0 while the others are still filled.
        try {
            $SwitchMap$com$solvavan$superrecorder$helper$stt$bean$SttShareFormat[SttShareFormat.TXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvavan$superrecorder$helper$stt$bean$SttShareFormat[SttShareFormat.LRC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvavan$superrecorder$helper$stt$bean$SttShareFormat[SttShareFormat.SRT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvavan$superrecorder$helper$stt$bean$SttShareFormat[SttShareFormat.WORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$solvavan$superrecorder$helper$stt$bean$SttShareFormat[SttShareFormat.MARKDOWN.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }
}
