/*
 * Layout that hosts an ad. On construction it runs the banner adapter lookup, and rollover or
 * rolloverBy later replace the current adapter through AdAdapter. Lookup failures are printed and
 * not rethrown.
 */
package com.lannedor.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lannedor.adapter.AdAdapter;
import com.lannedor.facotry.AdapterFactory;

import java.lang.ref.WeakReference;

public class AdByView extends LinearLayout {

	private Context context;

	Handler handler;
	AdapterFactory factory;
	private AdAdapter adapter;

	public WeakReference<Activity> activityReference;

	public AdByView(Context context, AttributeSet attrs) {
		super(context, attrs);

		handler = new Handler();
		this.context = context;
		// The cast requires the view to be created with an Activity context; any other Context
		// throws ClassCastException here.
		activityReference = new WeakReference<Activity>((Activity) context);
		try {
			AdAdapter.handleBy(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}
	
	
	public void rolloverBy(){
		try {
			AdAdapter.handleBy(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	public void rollover() {
		try {
			AdAdapter.handle(this);
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

}
