/*
 * Two static hooks with empty bodies; calling either has no observable effect.
 */
package app.credential;

public abstract class CredentialHelper {

  public static void clearState() {}

  public static void releaseState() {}
}
