package app.core2;

import app.billing.in_app_verify_callback;

public abstract class NoopHolder {

    /**
     * One shared callback, built when this class is first loaded.
     */
    public static final in_app_verify_callback instance = new in_app_verify_callback();
}
