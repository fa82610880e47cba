package builders;

/** Plain declaration: the members AppHelper answers with fixed values. */
public interface ActionBuilder {
    boolean isEnabled();

    byte asByte();

    String asHex();
}
