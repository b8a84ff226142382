package com.lannedor.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class MetaUtil {

	/**
	 * The result is the empty string only when the package lookup throws. Otherwise it is whatever
	 * the bundle holds for key, which is null when the key or all meta-data is absent.
	 */
	public static String getMetaByString(Context activity,String key){
		
		String result = "";
	 	 try {
	  		    ApplicationInfo appInfo = activity.getPackageManager().getApplicationInfo(activity.getPackageName(),PackageManager.GET_META_DATA);
	  		    Bundle bundle = appInfo.metaData;
	  		    result = bundle != null ? bundle.getString(key) : null;
	  		} catch (PackageManager.NameNotFoundException e) {
	  		    e.printStackTrace();
	  		}
		return result;
	}
	 
}
