/*
 * Inflates the main layout and lets ButtonsAdapter both supply the grid's scene buttons and answer
 * their taps, so one object owns the buttons and what they do.
 */
package com.mivatra.bandari;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

import com.aldaza.adapter.ButtonsAdapter;

/**
 * The main screen: the scene buttons and the ad banner.
 */
public class MainUI extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		GridView grid = (GridView) findViewById(R.id.gridView1);
		ButtonsAdapter adapter = new ButtonsAdapter(this);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(adapter);
	}
}
