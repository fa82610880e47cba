package app.bridge;

/** What a MatchFactory creates from an input and an output (plain declaration: no member of it is called). */
public interface MatchKind {
}
