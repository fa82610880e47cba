/*
 * Loads one banner express ad from the ByteDance open ad SDK, places its view in a host container
 * and turns SDK callbacks into the base adapter's state codes and notifications. loadInternal
 * sends the request with this object as listener, and onNativeExpressAdLoad keeps the returned ad
 * in bannerAd. show reads that ad and releaseInternal destroys it. show reports a failure unless a
 * load has already stored an ad.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;
import com.welnedor.mediation.sdk.distribution.MediationLog;

import java.util.List;

class TiktokBanner extends TiktokAdapter implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener
{
	private TTAdNative ttAdNative;
	private TTNativeExpressAd bannerAd;

	public TiktokBanner(int type, String name, String pid, String appId)
	{
		super(type, name, pid, appId);
	}

	@Override
	public void loadInternal(Context context, String pid)
	{
		ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
		int width = 0;
		int height = 0;
		// Non-string or unparsable values are logged and leave the dimension at 0, so the
		// fallbacks below apply.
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
		// A missing or non-positive width falls back to the screen width in density-independent
		// units. For example, 1080 px at density 3.0 gives 360. If no WindowManager is available,
		// the width stays 0.
		if(width <= 0)
		{
			MediationLog.debug("adapter<%s,%s> width unspecified", name, type);
			WindowManager wm = ContextCompat.getSystemService(context, WindowManager.class);
			if(wm != null)
			{
				Display disp = wm.getDefaultDisplay();
				DisplayMetrics outMetrics = new DisplayMetrics();
				disp.getMetrics(outMetrics);
				width = (int) (outMetrics.widthPixels / outMetrics.density);
			}
		}
		// A height of 0 is passed through unchanged; only negative values are clamped to 0.
		if(height < 0)
		{
			MediationLog.debug("adapter<%s,%s> height unspecified", name, type);
			height = 0;
		}
		AdSlot adSlot = new AdSlot.Builder()
			.setCodeId(pid)
			.setSupportDeepLink(true)
			.setAdCount(1)
			.setExpressViewAcceptedSize(width, height)
			.build();
		// The result comes back to this object through onNativeExpressAdLoad or onError.
		ttAdNative.loadBannerExpressAd(adSlot, this);
	}

	@Override
	public void releaseInternal()
	{
		if(bannerAd != null)
		{
			bannerAd.destroy();
			bannerAd = null;
		}
		ttAdNative = null;
	}

	@Override
	public void show(Activity activity, ViewGroup container)
	{
		setState(18);
		if(activity == null || activity.isFinishing() || activity.isDestroyed())
		{
			setState(66);
			onShowFailure("activity is finishing or destroyed");
			return;
		}
		if(container == null)
		{
			setState(66);
			onShowFailure("container is null");
			return;
		}
		if(bannerAd == null)
		{
			setState(66);
			onShowFailure("adapter<" + name + "," + type + "> has not ready");
			return;
		}
		try
		{
			View bannerView = bannerAd.getExpressAdView();
			// A View can have only one parent, so the ad view is detached from any earlier
			// container before it is added again.
			ViewParent parent = bannerView.getParent();
			if(parent instanceof ViewGroup)
			{
				((ViewGroup) parent).removeView(bannerView);
			}
			MediationFrameLayout layout = new MediationFrameLayout(container.getContext());
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT
			);
			lp.gravity = Gravity.CENTER;
			layout.addView(bannerView, lp);
			container.addView(layout, lp);
			// keep only the layout just added as the last child
			final int childCount = container.getChildCount();
			// Removes index 0 once for each older child. For example, two old children plus the
			// new layout give a count of 3 and two removals, which leaves the new layout at index
			// 0.
			for(int i = 0; i < childCount - 1; ++i)
			{
				container.removeViewAt(0);
			}
			// Choosing a dislike reason clears the whole container and reports a dislike to the
			// base adapter.
			bannerAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback()
			{
				@Override
				public void onShow()
				{

				}

				@Override
				public void onSelected(int position, String value, boolean enforce)
				{
					container.removeAllViews();
					TiktokBanner.this.onDislike();
				}

				@Override
				public void onCancel()
				{

				}
			});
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
		// Destroys any banner from an earlier load before the first ad in the list replaces it.
		if(bannerAd != null)
		{
			bannerAd.destroy();
		}
		bannerAd = ads.get(0);
		bannerAd.setExpressInteractionListener(this);
		// Load success is reported right after render is requested, without waiting for
		// onRenderSuccess. A later render failure is reported as a show failure.
		bannerAd.render();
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
		setState(66);
		onShowFailure(msg);
	}

	@Override
	public void onRenderSuccess(View view, float width, float height)
	{

	}

	@Override
	public void onAdDismiss()
	{
		setState(1058);
		onClosed();
	}
}
