/*
 * Gathers exceptions over a short window on the elapsed-realtime clock, then rethrows the first
 * one unchecked, with a later one attached as suppressed.
 */
package app.dispatch;

import android.os.SystemClock;

public final class ErrorThrottle {
  public Exception lastError;
  public long deadline;

  public final void throttle(Exception exceptionParam) {
    long elapsedRealtime = SystemClock.elapsedRealtime();
    // The first exception opens a 100 ms window, and calls inside it return without throwing.
    // Example: e1 at 0 ms is stored with deadline 100 and the call returns; e2 at 150 ms is added
    // to e1 as suppressed and e1 is thrown.
    if (this.lastError == null) {
      this.lastError = exceptionParam;
      this.deadline = elapsedRealtime + 100;
    }
    if (elapsedRealtime < this.deadline) {
      return;
    }
    // Skipped when the stored exception itself is passed again, because adding an exception as its
    // own suppressed throws IllegalArgumentException.
    if (this.lastError != exceptionParam) {
      this.lastError.addSuppressed(exceptionParam);
    }
    Exception pending = this.lastError;
    // Cleared before throwing so the next call starts a new window.
    this.lastError = null;
    throw sneakyThrow(pending);
  }

  // Throws a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
