package app.bridge;

/** The dispatcher a yubikey ConnectionRegistry holds (plain declaration: no member of it is called). */
public interface PayloadOrBuilder {
}
