/*
 * Shows the guide layout and opens the login screen when its start button is tapped.
 */
package com.alvavel.oaclient.activity.reglogin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.hantian2018.hantianapp.R;
import com.alvavel.oaclient.base.BaseActivity;

/**
 * Guide shown before the first login; its button goes on to LoginActivity.
 */
public class GuideActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		findViewById(R.id.guide_start).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.guide_start) {
			startActivity(new Intent(GuideActivity.this, LoginActivity.class));
			// Finishing here means back from the login screen does not return to the guide.
			finish();
		}
		super.onClick(v);
	}
}
