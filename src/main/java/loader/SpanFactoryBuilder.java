package loader;

import java.util.HashMap;
import java.util.Map;

/**
 * Span factories by node class, as the plugins register them.
 */
public final class SpanFactoryBuilder {
    public final int kind;
    public final Map<Class, Object> factories = new HashMap<>(3);

    public SpanFactoryBuilder(int kind) {
        this.kind = kind;
    }

    public SpanFactoryBuilder set(Class node, Object factory) {
        factories.put(node, factory);
        return this;
    }
}
