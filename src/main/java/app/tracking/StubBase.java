/*
 * Abstract Binder implementing IArrayCallback, with a transaction constant of zero.
 */
package app.tracking;

import android.os.Binder;

public abstract class StubBase extends Binder implements IArrayCallback {
    public static final int TRANSACTION_NONE = 0;
}
