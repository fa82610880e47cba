/*
 * A pp0 subclass that only passes its rp0 delegate to pp0.
 */
package app.ads;

import dramerex.pp0;
import dramerex.rp0;

public final class WrappedFuture extends pp0 {
  public WrappedFuture(rp0 delegate) {
    super(delegate);
  }
}
