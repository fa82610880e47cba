package app.extract;

/** A media container parser (plain declaration of the member called). */
public interface ContainerParser {
    void release();
}
