package com.aldaza.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivatra.bandari.R;

/**
 * Row view with one text line. The message is also kept in a field, so getMessage returns
 * whatever setMessage last set.
 */
public class MusicItem extends LinearLayout {
	private String messsage;
	private TextView textView;
	public MusicItem(Context context) {
		super(context);
		LayoutInflater.from(getContext()).inflate(R.layout.widget_music_item, this);
		textView=(TextView) findViewById(R.id.textView1);
	}

	public void setMessage(String msg){
		messsage=msg;
		textView.setText(msg);
	}

	public String getMessage() {
		return messsage;
	}

}
