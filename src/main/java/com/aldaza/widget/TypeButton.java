/*
 * An ImageView that carries an int scene key, set by whoever builds the grid and read back on a
 * tap; it stays 0 until setType runs.
 */
package com.aldaza.widget;

import android.content.Context;
import android.widget.ImageView;

/**
 * A scene button of the main grid; its type is the scene key. An ImageView, not a focusable
 * button, so that the grid's item click reaches its listener.
 */
public class TypeButton extends ImageView {

	private int type;

	public TypeButton(Context context) {
		super(context);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
}
