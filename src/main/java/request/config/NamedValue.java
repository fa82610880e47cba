/*
 * Pairs a fixed name with a value that can be reassigned later.
 */
package request.config;

public final class NamedValue {
    public final String name;
    public String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
