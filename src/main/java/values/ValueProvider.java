package values;

/** Provider of an animated value that ResourceHolder holds as its result (a case no built code constructs). */
public interface ValueProvider {
}
