package app.events;

/** A listener that other kinds of TaggedCallback events go to, which nothing registers. */
public interface AddressOrBuilder {
}
