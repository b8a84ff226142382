/*
 * Reads device and app facts: the constructor keeps the context and looks up the telephony manager
 * once, then the getters read the device ID from it, the model from build constants, and an APPID
 * entry from this package's manifest meta-data.
 */
package com.cn.aldaza.banner.service;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;

/**
 * 
 * 应用程序直接可以取得的一些手机的信息
 */
public class PhoneService
{

	private Context				   context	= null;
	// 取得手机的管理对象句柄
	private TelephonyManager	   telephonyManager	= null;
	
	public PhoneService(Context context)
	{
		this.context	= context;
		this.telephonyManager	= (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
	}

	/**
	 * 获取到设备的唯一型号 根据IMEI号 (international mobile equipment identity)
	 * 
	 * @return IMEI号
	 */
	public String getPhoneDeviceID()
	{
		return telephonyManager.getDeviceId();
	}
	
	/**
	 * 获取到手机的型号
	 * 
	 * @return 手机型号
	 */
	public String getPhoneType()
	{
		return Build.MODEL;
	}

	public String getAPKID()
	{
		// Concatenating with an empty string turns a missing key into the text "null" and a
		// numeric meta-data value into its digits.
		return  "" + readKey(context, "APPID");
	}
	/**
	 * 取得AndroiManifest.xml中设置的参数
	 * 
	 * @param mContext 上下文
	 * @param key 参数名
	 * @return 参数值，取不到时为 null
	 */
	private static Object readKey(Context mContext, String key)
	{
		Object value = null;
		try
		{
			ApplicationInfo mInfo = mContext.getPackageManager()
					.getApplicationInfo(mContext.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle mBundle = mInfo.metaData;
			// The meta-data bundle is null when the manifest declares no meta-data entries.
			if (mBundle != null)
			{
				value = mBundle.get(key);
			}
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		return value;
	}
}
