package app.ads;

/**
 * Holds the screen that an adapter or view reports to: SummaryTemplateAdapter's clicks open the
 * preview from the SummaryTemplatesActivity held here.
 */
public class ActivityRef implements app.seekbar.SeekListener {
    public final Object activity;

    public ActivityRef(Object activity) {
        this.activity = activity;
    }

    /**
     * The player's progress view was dragged (activity is a PlayerFragment): only the final,
     * non-tracking position seeks, keeping the playing state.
     */
    @Override
    public void onSeekTo(long progress, boolean tracking) {
        if (tracking) {
            return;
        }
        player.PlaybackController controller = ((app.recorder.ui.PlayerFragment) activity).player;
        controller.seek(progress, controller.isPlaying());
    }
}
