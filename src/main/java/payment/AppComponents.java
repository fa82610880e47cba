package payment;

/** The domestic checkout's shared parts. */
public final class AppComponents {
    public static final AppConstants constants = new AppConstants();

    private AppComponents() {
    }
}
