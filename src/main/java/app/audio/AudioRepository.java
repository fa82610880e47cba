package app.audio;

/**
 * Host of the custom-value seek bar of a choice dialog (ChoiceDialogBuilder's seekBarHost): target
 * is the TextSeekBar. The built callers pass none.
 */
public class AudioRepository {
    public Object target;
}
