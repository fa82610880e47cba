package negotiation;

/** Sets up the protocol of a new transport connection (TLS, ALTS ...). */
public interface Negotiator {
}
