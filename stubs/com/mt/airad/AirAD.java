/*
 * Plain stand-in for the AirAD network's ad view, which is not rebuilt here: a placeholder strip
 * with a word, so that the app's AirAdapter has an ad to show.
 */
package com.mt.airad;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AirAD extends TextView {

	public AirAD(Context context) {
		super(context);
		setText("广告 AirAD");
		setGravity(Gravity.CENTER);
		setTextColor(Color.BLACK);
		setBackgroundColor(Color.rgb(0xf2, 0xb1, 0x34));
		setPadding(0, 24, 0, 24);
	}
}
