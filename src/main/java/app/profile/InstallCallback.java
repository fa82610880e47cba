package app.profile;

/** Told when a profile-install request finishes (onReceiveResult) or the billing side stops. */
public interface InstallCallback {
    void onBillingStop();

    void onReceiveResult(int resultCode, Object resultData);
}
