package app.dorrivia;

/** The view a thumbnail strip lays itself out in (VideoDorriViaView). */
public interface TimelineView {
}
