package m2;

/** Plain declaration (PROJECT.md convention 3): a class of the shrunk build that only ViewClickRouter kind 2, which no built code constructs, refers to; only the members called. */
public class n_2 {
    public final Object parameters;

    public n_2(Object parameters) {
        this.parameters = parameters;
    }

    public n_2 a(int trackType) {
        return this;
    }

    public n_2 g(int trackType) {
        return this;
    }
}
