/*
 * A mutable holder for one public float, which starts at 0.
 */
package config;

public final class FloatHolder {

    public float value;
}
