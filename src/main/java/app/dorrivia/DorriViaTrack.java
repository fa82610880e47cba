package app.dorrivia;

/** The timeline view a section belongs to (VideoDorriViaView). */
public interface DorriViaTrack {
}
