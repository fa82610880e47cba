package app.ads;

import dramerex.i53;
import dramerex.if1;
import dramerex.vh0;

import com.google.common.base.Function;

/**
 * A Guava {@link Function} to log exceptions. Returns an empty byte array as a default value.
 */
public final class ErrorLogFunction implements Function<Throwable, byte[]> {

  public final i53 logger;

  public ErrorLogFunction(i53 logger) {
    this.logger = logger;
  }

  /**
   * Logs the throwable through logger.a. It then returns a new zero-length array, never null, so
   * the caller always gets a usable byte array.
   */
  @Override
  public final byte[] apply(Throwable throwable) {
    vh0 eventId = vh0.EVENT_ID_UNSPECIFIED;
    ((if1) logger.a).a(20308, -1L, throwable, null);
    return new byte[0];
  }
}
