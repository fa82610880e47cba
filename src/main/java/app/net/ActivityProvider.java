/*
 * Supplies callers with a current Activity and a root Activity.
 */
package app.net;

import android.app.Activity;

public interface ActivityProvider
{

    Activity getActivity();

    Activity getRootActivity();
}
