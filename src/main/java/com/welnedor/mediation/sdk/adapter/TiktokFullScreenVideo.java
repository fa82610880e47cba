/*
 * Loads and shows a full-screen video ad from the ByteDance open ad SDK, passing state codes and
 * load, show and close notifications to the base adapter from the SDK callbacks below.
 * loadInternal requests the ad with a size and orientation taken from extras or the current
 * display. onFullScreenVideoAdLoad stores the ad in interstitialAd, and show plays it over the
 * given activity. show does not use its container argument.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.welnedor.mediation.sdk.distribution.MediationLog;

class TiktokFullScreenVideo extends TiktokAdapter implements TTAdNative.FullScreenVideoAdListener, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener
{

	private TTAdNative ttAdNative;
	private TTFullScreenVideoAd interstitialAd;

	public TiktokFullScreenVideo(int type, String name, String pid, String appId)
	{
		super(type, name, pid, appId);
	}

	@Override
	public void loadInternal(Context context, String pid)
	{
		ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
		int width = 0;
		int height = 0;
		// A value that is not a string or not a number is logged and leaves the dimension at 0,
		// which triggers the display fallback below.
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
		// Display metrics are read up front because both the width and height fallbacks use them,
		// converted from pixels to density-independent units. For example, a 1080x2400 px screen
		// at density 3.0 gives 360x800.
		WindowManager wm = ContextCompat.getSystemService(context, WindowManager.class);
		DisplayMetrics outMetrics = new DisplayMetrics();
		if(wm != null)
		{
			Display disp = wm.getDefaultDisplay();
			disp.getMetrics(outMetrics);
		}
		if(width <= 0)
		{
			MediationLog.debug("adapter<%s,%s> width unspecified", name, type);
			width = (int) (outMetrics.widthPixels / outMetrics.density);
		}
		if(height <= 0)
		{
			MediationLog.debug("adapter<%s,%s> height unspecified", name, type);
			height = (int) (outMetrics.heightPixels / outMetrics.density);
		}
		// The request carries the context's current orientation.
		Configuration configuration = context.getResources().getConfiguration();
		AdSlot adSlot = new AdSlot.Builder()
			.setCodeId(pid)
			.setSupportDeepLink(true)
			.setExpressViewAcceptedSize(width, height)
			.setOrientation(configuration.orientation)
			.build();
		ttAdNative.loadFullScreenVideoAd(adSlot, this);
	}

	@Override
	public void releaseInternal()
	{
		// References are dropped without calling any destroy method on the ad.
		interstitialAd = null;
		ttAdNative = null;
	}

	@Override
	public void show(Activity activity, ViewGroup container)
	{
		int state = getState();
		// While state is 18 from an earlier call, repeated calls return without reporting
		// anything.
		if (state == 18)
		{
			return;
		}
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
			interstitialAd.showFullScreenVideoAd(activity);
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
	public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad)
	{
		interstitialAd = ad;
		// Registering this object routes onAdShow and onAdClose to the base adapter. Load success
		// is reported immediately, before either caching callback.
		interstitialAd.setFullScreenVideoAdInteractionListener(this);
		setState(2);
		onLoadSuccess();
	}

	@Override
	public void onFullScreenVideoCached()
	{

	}

	@Override
	public void onFullScreenVideoCached(TTFullScreenVideoAd ad)
	{

	}

	@Override
	public void onAdShow()
	{
		setState(34);
		onShowSuccess();
	}

	@Override
	public void onAdVideoBarClick()
	{

	}

	@Override
	public void onAdClose()
	{
		setState(1058);
		onClosed();
	}

	@Override
	public void onVideoComplete()
	{

	}

	@Override
	public void onSkippedVideo()
	{

	}
}
