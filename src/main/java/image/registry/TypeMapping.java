package image.registry;

/** One registered conversion: values of fromClass can be turned into toClass. */
public final class TypeMapping {
    public final Class fromClass;
    public final Class toClass;

    public TypeMapping(Class fromClass, Class toClass) {
        this.fromClass = fromClass;
        this.toClass = toClass;
    }
}
