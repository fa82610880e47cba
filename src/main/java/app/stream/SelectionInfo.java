package app.stream;

/** A track selection that applies itself (plain declaration of the member called). */
public interface SelectionInfo {
    void apply();
}
