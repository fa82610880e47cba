/*
 * Predicate over ResolveInfo entries that matches only the activity whose class name equals the
 * platform's ForwardIntentToManagedProfile forwarder. Input that is not a ResolveInfo throws
 * ClassCastException.
 */
package resolve.filters;

import android.content.pm.ResolveInfo;

import java.util.function.Predicate;

public final class ManagedProfileForwardFilter implements Predicate {
    @Override
    public final boolean test(Object obj) {
        return ((ResolveInfo) obj).activityInfo.name
                .equals("com.android.internal.app.ForwardIntentToManagedProfile");
    }
}
