package w1;

/** Plain declaration (PROJECT.md convention 3): a class of the shrunk build that only ViewClickRouter kind 2, which no built code constructs, refers to; only the members called. */
public interface h_2 {
    boolean c(int command);
}
