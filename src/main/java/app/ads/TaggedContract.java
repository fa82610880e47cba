/*
 * Extends BaseContract without adding any methods of its own.
 */
package app.ads;

public interface TaggedContract extends BaseContract {
}
