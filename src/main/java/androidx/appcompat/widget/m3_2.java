package androidx.appcompat.widget;

/** Marker type that app.bridge.MultiDelegate implements (a case no built code constructs); no member of it is called. */
public interface m3_2 {
}
