/*
 * Holds either a value or the exception a Callable threw; invoke catches any Exception from call
 * and wraps it as a failure.
 */
package util.codec;

import java.util.concurrent.Callable;

public final class Result2 {
    public final Object value;
    public final Throwable error;

    public Result2(Object obj, Exception exception) {
        this.value = obj;
        this.error = exception;
    }

    public static Result2 failure(Exception exception) {
        return new Result2(null, exception);
    }

    public static Result2 invoke(Callable callable) {
        try {
            Object obj = callable.call();
            return new Result2(obj, null);
        } catch (Exception e) {
            return failure(e);
        }
    }

    public final Object getOrThrow() {
        Object obj = this.value;
        // A null value counts as failure, so a Callable that returned null also reaches this
        // throw.
        if (obj == null) {
            // sneakyThrow never returns; the leading throw just marks this line as ending the
            // method.
            throw Result2.<RuntimeException>sneakyThrow(this.error);
        }
        return obj;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
