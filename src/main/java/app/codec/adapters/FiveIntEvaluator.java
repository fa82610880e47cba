package app.codec.adapters;

/**
 * DispatchFunctions implements this by returning false for every input.
 */
public interface FiveIntEvaluator {
    boolean evaluate(int first, int second, int third, int fourth, int fifth);
}
