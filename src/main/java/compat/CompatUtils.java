/*
 * Thin static wrappers over Android platform calls: a package lookup with typed flags, a typed
 * Bundle read, a cast to the back-callback type, and three registrations of back callbacks on an
 * OnBackInvokedDispatcher at default or overlay priority.
 */
package compat;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import app.bridge.OverlayBackCallback;

import java.io.Serializable;
import java.util.HashMap;

public abstract class CompatUtils
{
	public static PackageInfo getVendingPackageInfo(PackageManager pm, PackageManager.PackageInfoFlags flag) throws PackageManager.NameNotFoundException
	{
		// Throws NameNotFoundException when that package is not installed or not visible to this
		// app.
		return pm.getPackageInfo("com.android.vending", flag);
	}

	public static PackageManager.PackageInfoFlags defaultPackageInfoFlags()
	{
		// Zero flags request the basic PackageInfo with none of the optional sections filled in.
		return PackageManager.PackageInfoFlags.of(0);
	}

	public static OnBackInvokedCallback asBackCallback(Object cbk)
	{
		// Throws ClassCastException when cbk does not implement OnBackInvokedCallback.
		return (OnBackInvokedCallback) cbk;
	}

	public static Serializable getOtelContextCarrier(Bundle data)
	{
		// Uses the typed getSerializable overload, which returns null when the key is absent.
		return data.getSerializable("otel_context_carrier", HashMap.class);
	}

	public static void registerTestSuiteBackCallback(OnBackInvokedDispatcher dispatcher, TestSuiteBackCallback callback)
	{
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
	}

	public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callback)
	{
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
	}

	public static void registerOverlayBackCallback(OnBackInvokedDispatcher dispatcher, OverlayBackCallback callback)
	{
		// Overlay priority places this callback ahead of any registered at default priority.
		dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callback);
	}
}
