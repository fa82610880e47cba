package loader;

/** Plain declaration: what a finished load hands to its SuccessCallback. */
public class LoadResult {
}
