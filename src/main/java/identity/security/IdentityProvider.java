package identity.security;

/** Identity source HeaderStore's kind 6 holds (a case no built code constructs); no member of it is called. */
public class IdentityProvider {
}
