/*
 * Adds nothing to LinearLayout; the two-argument constructor is the one XML inflation calls.
 */
package com.alvavel.bpa.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SlidingLinearLayout extends LinearLayout {

	public SlidingLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
