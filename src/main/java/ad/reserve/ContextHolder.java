/*
 * Mutable holder through which the loader reads its Context.
 */
package ad.reserve;

import android.content.Context;

public final class ContextHolder {
    public Context context;
}
