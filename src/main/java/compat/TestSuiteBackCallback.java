/*
 * Back callback that forwards each back invocation to TestSuiteActivity.h().
 */
package compat;

import android.window.OnBackInvokedCallback;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

public final class TestSuiteBackCallback implements OnBackInvokedCallback
{
	public final void onBackInvoked()
	{
		TestSuiteActivity.h();
	}
}
