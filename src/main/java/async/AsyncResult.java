package async;

/** A finished asynchronous result, as TaskCallable's last case (which no built code constructs) reads it. */
public interface AsyncResult {
    Object getValue();
}
