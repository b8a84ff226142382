/*
 * handle asks createAdView for a fresh view, adds it to the layout and keeps it so that finish can
 * remove that same view; subclasses change the network by overriding createAdView.
 */
package com.lannedor.adapter;

import android.content.Context;
import android.view.View;

import com.cn.aldaza.banner.banner.ABanner;
import com.lannedor.widget.AdByView;

/**
 * Shows the banner SDK's view in the AdByView; finish takes it out again.
 */
public class BannerAdapter extends AdAdapter {

	private View adView;

	public BannerAdapter(AdByView adMogoLayout) {
		super(adMogoLayout);
	}

	protected View createAdView(Context context) {
		return new ABanner(context);
	}

	@Override
	public void handle() {
		AdByView layout = adMogoLayoutReference.get();
		if (layout != null) {
			adView = createAdView(layout.getContext());
			layout.addView(adView);
		}
	}

	@Override
	public void finish() {
		AdByView layout = adMogoLayoutReference.get();
		// adView is null until handle has added a view, so finish before handle does nothing.
		if (layout != null && adView != null) {
			layout.removeView(adView);
		}
	}
}
