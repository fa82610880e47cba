package app.ads;

/** The common supertype of the ad code's providers (Store, PresenterProvider); it declares nothing itself. */
public interface BaseProvider {
}
