package enums;

/**
 * The values of an enum type by index: their names and, through valueAt, each value's text. Only
 * app.startup.ActionFunction's default case, which nothing constructs, reads it.
 */
public abstract class EnumValues {
    public String[] values;

    public abstract Value valueAt(int index);

    /** One value of the enum. */
    public interface Value {
        String text();
    }
}
