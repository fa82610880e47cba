package channel;

/** Promise of a channel write (plain declaration of the members called). */
public interface WritePromise {
    WritePromise unvoid();
}
