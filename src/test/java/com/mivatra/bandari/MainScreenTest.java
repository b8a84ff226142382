/*
 * Robolectric tests of the main screen: the manifest's launcher and its grid of scene buttons, the
 * ad rotation in AdByView, and reading APPID from manifest meta-data.
 */
package com.mivatra.bandari;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.aldaza.widget.TypeButton;
import com.cn.aldaza.banner.banner.ABanner;
import com.cn.aldaza.banner.service.PhoneService;
import com.lannedor.util.MetaUtil;
import com.lannedor.widget.AdByView;
import com.mt.airad.AirAD;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Test
	public void launcherOpensThirteenSceneButtonsInAdapterOrder() throws Exception {
		// The launcher is looked up from the package's launch intent rather than named, so the
		// manifest entry is tested too.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mivatra.bandari");
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		Activity main = Robolectric.buildActivity(launcher, launch).setup().get();

		assertTrue(main.getApplication() instanceof JamendoApplication);
		GridView grid = (GridView) main.findViewById(R.id.gridView1);
		// Scene keys in grid order; 11 comes before 10, at positions 9 and 10.
		int[] types = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 10, 12, 13 };
		assertEquals(types.length, grid.getAdapter().getCount());
		for (int i = 0; i < types.length; i++) {
			// Each getView call with a null convertView builds a button whose type must match the
			// key at that position.
			assertEquals(types[i], ((TypeButton) grid.getAdapter().getView(i, null, grid)).getType());
		}
	}

	@Test
	public void mainScreenShowsBannerAndRolloverSwapsNetwork() {
		MainUI main = Robolectric.buildActivity(MainUI.class).setup().get();
		AdByView ad = (AdByView) main.findViewById(R.id.adView);
		// One child, the banner; rollover swaps in AirAD and rolloverBy swaps back, each time
		// still one child, so the old view is removed.
		assertEquals(1, ad.getChildCount());
		assertTrue(ad.getChildAt(0) instanceof ABanner);

		ad.rollover();
		assertEquals(1, ad.getChildCount());
		assertTrue(ad.getChildAt(0) instanceof AirAD);

		ad.rolloverBy();
		assertEquals(1, ad.getChildCount());
		assertTrue(ad.getChildAt(0) instanceof ABanner);
	}

	@Test
	public void appIdIsReadFromMetaData() {
		Activity activity = Robolectric.buildActivity(MainUI.class).setup().get();
		Bundle metaData = new Bundle();
		metaData.putString("APPID", "a1b2");
		// The meta-data is set after the activity exists, and both readers must still return it.
		shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.mivatra.bandari")
				.applicationInfo.metaData = metaData;

		assertEquals("a1b2", new PhoneService(activity).getAPKID());
		assertEquals("a1b2", MetaUtil.getMetaByString(activity, "APPID"));
	}
}
