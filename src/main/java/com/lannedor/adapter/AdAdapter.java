/*
 * Picks and runs one ad network adapter for an AdByView layout, keeping a single current adapter
 * in a static field shared by every caller. Each static handle call first finishes the current
 * adapter. It then searches the classpath for an ad SDK class and, on a hit, builds the matching
 * adapter class reflectively through its constructor that takes an AdByView. Subclasses supply
 * handle and finish, and reach the layout only through a weak reference.
 */
package com.lannedor.adapter;

import android.util.Log;

import com.lannedor.widget.AdByView;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * 广告适配抽象类
 *
 */
public abstract class AdAdapter {
	
	/**
	 * The one active adapter for the process; it is replaced on every static handle or handleBy
	 * call and left null when no adapter could be built.
	 */
	private static AdAdapter adapter;
	/**
	 * A WeakReference does not by itself keep the layout reachable, so subclasses should expect
	 * get() to return null.
	 */
	protected final WeakReference<AdByView> adMogoLayoutReference;

	public abstract void handle();

	public abstract void finish();

	public AdAdapter(AdByView adMogoLayout) {

		adMogoLayoutReference = new WeakReference<AdByView>(adMogoLayout);
	}

	public static void handle(AdByView adMogoLayout) throws Throwable {

		if (adapter != null) {
			adapter.finish();
		}

		// The old adapter is finished before the new one is looked up, so a failed lookup leaves
		// no adapter running and the exception below reaches the caller.
		adapter = getAdapter(adMogoLayout);

		if (adapter == null) {
			throw new Exception("Invalid adapter");
		}
		Log.d("ada", "初始化适配器成功");
		adapter.handle();
	}
	
	
	/**
	 * Same steps as handle, but it chooses only among the banner SDK.
	 */
	public static void handleBy(AdByView adMogoLayout) throws Throwable {

		if (adapter != null) {
			adapter.finish();
		}

		adapter = getAdapterBy(adMogoLayout);

		if (adapter == null) {
			throw new Exception("Invalid adapter");
		}
		Log.d("ada", "初始化适配器成功");
		adapter.handle();
	}

	/**
	 * 得到AdAdapter
	 * */
	private static AdAdapter getAdapter(AdByView adMogoLayout) {
	

		try {
			// Class.forName either returns a class or throws, so this branch is taken whenever the
			// SDK is on the classpath; the first SDK found in this order wins.
			if (Class.forName("com.mt.airad.AirAD") != null) {
				Log.w("ada", "初始化air广告 成功");
				// The method returns here even when the result is null, so later SDKs are not
				// tried if this adapter class cannot be built.
				return getNetworkAdapter(
						"com.lannedor.adapter.AirAdapter", adMogoLayout);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.e("ada", "初始化air广告失败");
		}
		
		try {
			if (Class.forName("com.adwo.adsdk.AdwoAdView") != null) {
				Log.w("ada", "初始化adwo广告 成功 ");
				return getNetworkAdapter(
						"com.lannedor.adapter.AdwoAdapter", adMogoLayout);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.e("ada", "初始化adwo广告失败");
		}
		
		try {
			if (Class.forName("cn.domob.android.ads.DomobAdView") != null) {
				Log.w("ada", "初始化domod广告 成功 ");
				return getNetworkAdapter(
						"com.lannedor.adapter.DomeAdapter", adMogoLayout);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.e("ada", "初始化domod广告失败");
		}
		
		
		try {
			if (Class.forName("com.dianru.sdk.AdSpace") != null) {
				Log.w("ada", "初始化dianru广告  成功");
				return getNetworkAdapter(
						"com.lannedor.adapter.DianRuAdapter", adMogoLayout);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.e("ada", "初始化dianru广告失败");
		}
		
		
		try {
			if (Class.forName("com.madhouse.android.ads.AdView") != null) {
				Log.w("ada", "初始化Smartmad广告  成功");
				return getNetworkAdapter(
						"com.lannedor.adapter.SmartmadAdapter", adMogoLayout);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.e("ada", "初始化Smartmad广告失败");
		}
		
		
		try {
			if (Class.forName("com.tencent.mobwin.AdView") != null) {
				Log.w("ada", "初始化腾讯广告  成功");
				return getNetworkAdapter(
						"com.lannedor.adapter.MobwinAdapter", adMogoLayout);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
			Log.e("ada", "初始化腾讯广告失败");
		}
		
		return unknownAdNetwork(adMogoLayout);
	}
	
	private static AdAdapter getAdapterBy(AdByView adMogoLayout){
		try {
			if (Class.forName("com.cn.aldaza.banner.banner.ABanner") != null) {
				return getNetworkAdapter(
						"com.lannedor.adapter.BannerAdapter", adMogoLayout);
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return unknownAdNetwork(adMogoLayout);
	}
	
	/**
	 * 初始化网络适配器
	 * */
	private static AdAdapter getNetworkAdapter(String networkAdapter, AdByView adMogoLayout) {

		AdAdapter adMogoAdapter = null;
		try {
			Class<?> network = Class.forName(networkAdapter);
			Constructor<?> cons = network
					.getConstructor(new Class[] { AdByView.class });
			// Any reflection failure, including an exception thrown by the subclass constructor,
			// is swallowed and reported as a null result.
			adMogoAdapter = (AdAdapter) cons.newInstance(new Object[] { adMogoLayout });
		} catch (ClassNotFoundException e) {
		} catch (SecurityException e) {
		} catch (NoSuchMethodException e) {
		} catch (InvocationTargetException e) {
		} catch (IllegalAccessException e) {
		} catch (InstantiationException e) {
		}
		return adMogoAdapter;
	}


	/**
	 * 未知广告
	 * */
	private static AdAdapter unknownAdNetwork(AdByView adMogoLayout) {

		Log.w("ada",
				"找不到适配器 ");
		return null;
	}

}
