/*
 * Concrete subclass of wi_2 with no members of its own.
 */
package app.ads;

public final class DefaultAdLoader extends dramerex.wi_2 {
}
