package com.alvavel.oaclient;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar at the top of a screen: a back button on the left and the title.
 */
public class TopBar extends LinearLayout {
	private Button leftBtn;
	private TextView title;

	public TopBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		leftBtn = new Button(context);
		leftBtn.setText("返回");
		title = new TextView(context);
		title.setGravity(Gravity.CENTER);
		addView(leftBtn);
		addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
	}

	public TextView getTitle() {
		return title;
	}

	public Button getLeftBtn() {
		return leftBtn;
	}
}
