/*
 * Marker subtype of LayeredSocketFactory; HttpHost2's second constructor treats only this type as
 * layered.
 */
package scheme;

public interface SecureSocketHost extends LayeredSocketFactory {
}
