package app.grpc;

/** The items a provider serves and how many of them are still available (count). */
public final class ProviderContext {
    public Object[] items;
    public int count;
}
