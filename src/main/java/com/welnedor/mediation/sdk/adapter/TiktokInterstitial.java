/*
 * Loads one interstitial express ad from the ByteDance open ad SDK and shows it over an activity,
 * mapping SDK callbacks onto the base adapter's state codes and notifications.
 * onNativeExpressAdLoad stores the first ad and starts rendering, and only onRenderSuccess reports
 * the load as successful. show needs that stored ad and ignores its container argument.
 * releaseInternal destroys the ad.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welnedor.mediation.sdk.distribution.MediationLog;

import java.util.List;

class TiktokInterstitial extends TiktokAdapter implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener
{
	private TTAdNative ttAdNative;
	private TTNativeExpressAd interstitialAd;

	public TiktokInterstitial(int type, String name, String pid, String appId)
	{
		super(type, name, pid, appId);
	}

	@Override
	public void loadInternal(Context context, String pid)
	{
		ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
		int width = 0;
		int height = 0;
		// Unparsable or non-string extras are logged and leave the value at 0.
		if (extras.containsKey("width"))
		{
			try
			{
				Object value = extras.get("width");
				if(value != null)
				{
					width = Integer.parseInt((String) value);
				}
			}
			catch(Exception e)
			{
				MediationLog.error(e, "%s on %s obtain width error.", name, this.pid);
			}
		}
		if (extras.containsKey("height"))
		{
			try
			{
				Object value = extras.get("height");
				if(value != null)
				{
					height = Integer.parseInt((String) value);
				}
			}
			catch(Exception e)
			{
				MediationLog.error(e, "%s on %s obtain height error.", name, this.pid);
			}
		}
		// A non-positive width falls back to the display size in density-independent units: the
		// full width in portrait, or 80% of the height in landscape. For example, a height of 1080
		// px at density 3.0 gives 360 * 0.8 = 288.
		if(width <= 0)
		{
			MediationLog.debug("adapter<%s,%s> width unspecified", name, type);
			WindowManager wm = ContextCompat.getSystemService(context, WindowManager.class);
			if(wm != null)
			{
				Display disp = wm.getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				disp.getMetrics(outMetrics);
				boolean isLandscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
				width = (int) (isLandscape ? outMetrics.heightPixels / outMetrics.density * 0.8f : outMetrics.widthPixels / outMetrics.density);
			}
		}
		// A height of 0 passes through; only negative values are clamped to 0.
		if(height < 0)
		{
			MediationLog.debug("adapter<%s,%s> height unspecified", name, type);
			height = 0;
		}
		AdSlot adSlot = new AdSlot.Builder()
			.setCodeId(pid)
			.setSupportDeepLink(true)
			.setAdCount(1)
			.setOrientation(context.getResources().getConfiguration().orientation)
			.setExpressViewAcceptedSize(width, height)
			.build();
		// Results come back to this object through onNativeExpressAdLoad or onError.
		ttAdNative.loadInteractionExpressAd(adSlot, this);
	}

	@Override
	public void releaseInternal()
	{
		if(interstitialAd != null)
		{
			interstitialAd.destroy();
			interstitialAd = null;
		}
		ttAdNative = null;
	}

	@Override
	public void show(Activity activity, ViewGroup container)
	{
		// The state is set before the checks, so each early return below overwrites it with 66.
		setState(18);
		if(activity == null || activity.isFinishing() || activity.isDestroyed())
		{
			setState(66);
			onShowFailure("activity is finishing or destroyed");
			return;
		}
		if(interstitialAd == null)
		{
			setState(66);
			onShowFailure("adapter<" + name + "," + type + "> has not ready");
			return;
		}
		try
		{
			interstitialAd.showInteractionExpressAd(activity);
		}
		catch(Exception e)
		{
			setState(66);
			onShowFailure(e.getMessage());
		}
	}

	@Override
	public void onError(int code, String message)
	{
		setState(4);
		onLoadFailure(code, message);
	}

	@Override
	public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads)
	{
		// An ad from an earlier load is destroyed before the first ad in the new list replaces it.
		if(interstitialAd != null)
		{
			interstitialAd.destroy();
		}
		interstitialAd = ads.get(0);
		interstitialAd.setExpressInteractionListener(this);
		// The load is not reported here; success waits for onRenderSuccess below.
		interstitialAd.render();
	}

	@Override
	public void onRenderSuccess(View view, float width, float height)
	{
		setState(2);
		onLoadSuccess();
	}

	@Override
	public void onAdClicked(View view, int type)
	{
		setState(290);
		onClicked();
	}

	@Override
	public void onAdShow(View view, int type)
	{
		setState(34);
		onShowSuccess();
	}

	@Override
	public void onRenderFail(View view, String msg, int code)
	{

	}

	@Override
	public void onAdDismiss()
	{
		setState(1058);
		onClosed();
	}
}
