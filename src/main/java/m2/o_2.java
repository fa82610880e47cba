package m2;

/** Plain declaration (PROJECT.md convention 3): a class of the shrunk build that only ViewClickRouter kind 2, which no built code constructs, refers to; only the members called. */
public class o_2 {
    public final n_2 builder;

    public o_2(n_2 builder) {
        this.builder = builder;
    }
}
