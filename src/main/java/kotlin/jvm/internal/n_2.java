package kotlin.jvm.internal;

/**
 * A type that gives its own text form; app.summary2.TemplateParser uses it when it formats a type
 * projection.
 */
public interface n_2 {
    String a(boolean convertPrimitiveToWrapper);
}
