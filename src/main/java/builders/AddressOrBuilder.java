package builders;

/** Names the attribute it stands for. */
public interface AddressOrBuilder {
    String key();
}
