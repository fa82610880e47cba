package cluster;

/** A step run on the caller's thread (plain declaration of the member called). */
public interface CustomClusterTypeBuilder {
    void execute();
}
