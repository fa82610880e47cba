/*
 * Marker subtype of SocketFactory; HttpHost2's first constructor marks factories of this type as
 * layered.
 */
package scheme;

public interface SecureScheme extends SocketFactory {
}
