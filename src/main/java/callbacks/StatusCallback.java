package callbacks;

/** Estimates a size (plain declaration of the member called). */
public interface StatusCallback {
    int getSize();
}
