/*
 * Insets listener that hands every insets dispatch to TestSuiteActivity.i and returns whatever
 * insets that call produces.
 */
package compat;

import android.view.View;
import android.view.WindowInsets;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener
{
	@Override
	public final WindowInsets onApplyWindowInsets(View view, WindowInsets insets)
	{
		return TestSuiteActivity.i(view, insets);
	}
}
