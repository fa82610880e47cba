package product;

/** A product of the domestic checkout; id is the server's ware id. */
public final class ProductInfo {
    public String id;
    public String name;
    public String price;
}
