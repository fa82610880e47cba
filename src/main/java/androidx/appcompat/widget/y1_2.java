package androidx.appcompat.widget;

/** Callback that app.bridge.MultiDelegate implements (a case no built code constructs): its one no-argument hook. */
public interface y1_2 {
    void j();
}
