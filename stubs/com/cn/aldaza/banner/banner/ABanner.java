/*
 * Plain stand-in for the banner ad SDK's view, which is not rebuilt here: a placeholder strip
 * with a word, so that the app's BannerAdapter has a banner to show.
 */
package com.cn.aldaza.banner.banner;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class ABanner extends TextView {

	public ABanner(Context context) {
		super(context);
		setText("广告 Banner");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.rgb(0x1e, 0x5a, 0xa8));
		setPadding(0, 24, 0, 24);
	}
}
