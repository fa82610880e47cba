package app.adapter2;

/**
 * Marker the home screen hands to its pro-prompt task (TaskRunnable kind 13); kind names the
 * role (14).
 */
public final class MainActivityPresenter {
    public final int kind;

    public MainActivityPresenter(int kind) {
        this.kind = kind;
    }
}
