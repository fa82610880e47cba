package store;

/** Holds the product the domestic checkout is opened for (a ProductInfo), or null. */
public final class ProductStore {
    public Object product;
}
