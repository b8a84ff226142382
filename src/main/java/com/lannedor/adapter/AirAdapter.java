/*
 * Overrides only createAdView, so BannerAdapter's handle and finish add and remove an AirAD view
 * in place of the banner.
 */
package com.lannedor.adapter;

import android.content.Context;
import android.view.View;

import com.lannedor.widget.AdByView;
import com.mt.airad.AirAD;

/**
 * Shows the AirAD network's view in the AdByView, as BannerAdapter does the banner's.
 */
public class AirAdapter extends BannerAdapter {

	public AirAdapter(AdByView adMogoLayout) {
		super(adMogoLayout);
	}

	@Override
	protected View createAdView(Context context) {
		return new AirAD(context);
	}
}
