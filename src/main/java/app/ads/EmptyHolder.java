/*
 * Has no fields or methods; an instance behaves only as a plain Object.
 */
package app.ads;

public final class EmptyHolder {
}
