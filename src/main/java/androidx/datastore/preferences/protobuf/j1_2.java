package androidx.datastore.preferences.protobuf;

/** Marker type of the shrunk build that many merged classes implement; it declares nothing they share. */
public interface j1_2 {
}
