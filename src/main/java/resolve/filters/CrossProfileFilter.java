/*
 * Predicate over ResolveInfo entries that matches those the platform marks as cross-profile intent
 * forwarder activities. Input that is not a ResolveInfo throws ClassCastException.
 */
package resolve.filters;

import android.content.pm.ResolveInfo;

import java.util.function.Predicate;

public final class CrossProfileFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((ResolveInfo) obj).isCrossProfileIntentForwarderActivity();
    }
}
