package writer;

/** Where DispatchHolder.getContentBuilder reads written text from. */
public interface OutputTarget {
}
