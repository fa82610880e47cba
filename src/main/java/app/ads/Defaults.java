/*
 * Shared singleton suppliers, each built once when the class initializes and given a constructor
 * int. TimerSupplier appears three times, with 0, 1 and 2, while ObjectSupplierFour and
 * GrpcStatusFilterBuilder each appear twice with different ints.
 */
package app.ads;

public abstract class Defaults {
    public static final BuildInfoSupplier SIMPLE_FACTORY = new BuildInfoSupplier(0);
    public static final ObjectSupplierZero CONFIG_FACTORY = new ObjectSupplierZero(0);
    public static final TimerSupplier TIMER_FACTORY = new TimerSupplier(0);
    public static final TimerSupplier ALT_TIMER_FACTORY = new TimerSupplier(1);
    public static final GrpcStatusFilterBuilder BUFFER_FACTORY = new GrpcStatusFilterBuilder(2);
    public static final GsonProvider LAZY_FACTORY = new GsonProvider();
    public static final ProviderFactory HANDLER_FACTORY = new ProviderFactory(1);
    /**
     * With kind 0, get returns a new lt1 on each call; Build.HOST comes only from kind 1.
     */
    public static final MultiSupplier HOST_SUPPLIER = new MultiSupplier(0);
    public static final ConfigProvider TICKER_FACTORY = new ConfigProvider(1);
    public static final TimerSupplier ALT_CONFIG_FACTORY = new TimerSupplier(2);
    public static final ObjectSupplierFour FLAG_FACTORY = new ObjectSupplierFour(1);
    public static final ObjectSupplierTwo RETRY_FACTORY = new ObjectSupplierTwo(3);
    public static final ObjectSupplierThree POOL_FACTORY = new ObjectSupplierThree(1);
    public static final BaseViewHolder PRIORITY_FACTORY = new BaseViewHolder(2);
    public static final ObjectSupplierFour ALT_FLAG_FACTORY = new ObjectSupplierFour(2);
    public static final CacheSupplier CACHE_FACTORY = new CacheSupplier(2);
    public static final GrpcStatusFilterBuilder ALT_BUFFER_FACTORY = new GrpcStatusFilterBuilder(0);

    /**
     * Returns true only for 1 and false for any other nonzero value, so 2 gives false; 0 is
     * rejected because throw null raises a NullPointerException.
     */
    public static boolean isFirst(int i) {
        if (i == 0) {
            throw null;
        }
        return i == 1;
    }
}
