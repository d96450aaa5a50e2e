package com.bumptech.glide;

import android.content.Context;
import android.os.Build;
import android.widget.OverScroller;
import android.widget.Scroller;

import brinoria.tamil.talretec.trees.plants.forest.Fragment.TouchImageView;

/**
 * Scroller of a TouchImageView fling: a Scroller (b) before Gingerbread, an OverScroller (c) after.
 */
public final class CompatScroller {
	public final boolean a;
	public final Scroller b;
	public final OverScroller c;

	public CompatScroller(TouchImageView view, Context context) {
		a = Build.VERSION.SDK_INT < Build.VERSION_CODES.GINGERBREAD;
		if (a) {
			b = new Scroller(context);
			c = null;
		} else {
			b = null;
			c = new OverScroller(context);
		}
	}
}
