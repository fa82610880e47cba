package androidx.appcompat.widget;

/**
 * Callback with three int hooks; MarkdownRenderer implements it with empty bodies.
 */
public interface c1_2 {
    void a(int value);

    void b(int value, float amount);

    void e(int value);
}
