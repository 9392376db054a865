/*
 * Swaps one fragment into main_content for each tab tap, building a new fragment every time, so no
 * tab keeps its state. The activity is also the item-click listener for both application views and
 * opens the chosen module's web page. Back-key presses go to the messages fragment first.
 */
package com.alvavel.oaclient.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;

import com.hantian2018.hantianapp.R;
import com.alvavel.oaclient.activity.module.ModuleWebviewActivity;
import com.alvavel.oaclient.base.BaseActivity;
import com.alvavel.oaclient.base.MyApplication;
import com.alvavel.oaclient.bean.IconModule;
import com.alvavel.oaclient.fragment.AddFragment;
import com.alvavel.oaclient.fragment.ApplicationFragment;
import com.alvavel.oaclient.fragment.ApplicationGridFragment;
import com.alvavel.oaclient.fragment.XddFragment;

/**
 * The home screen: the messages page, my applications and adding applications, one tab each.
 */
public class MainXdbActivity extends BaseActivity implements ApplicationFragment.MyAppModuleListItemClick,
		ApplicationGridFragment.MyAppModuleListItemClick {
	private XddFragment xddFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main_xdb);
		findViewById(R.id.tab_xdd).setOnClickListener(this);
		findViewById(R.id.tab_application).setOnClickListener(this);
		findViewById(R.id.tab_add).setOnClickListener(this);
		// Showing the messages tab here also sets xddFragment, which onKeyDown reads on every key
		// press.
		showXdd();
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			case R.id.tab_xdd:
				showXdd();
				break;
			case R.id.tab_application:
				showApplications();
				break;
			case R.id.tab_add:
				show(new AddFragment());
				break;
		}
	}

	private void showXdd() {
		xddFragment = new XddFragment();
		show(xddFragment);
	}

	private void showApplications() {
		Bundle bundle = new Bundle();
		bundle.putSerializable("application_ser_key", MyApplication.getInstance().applicationModule);
		Fragment fragment;
		// The stored grid-or-list setting picks the view. The listener is attached before show so
		// taps work as soon as the fragment is live.
		if (MyApplication.getInstance().isGrid()) {
			ApplicationGridFragment grid = new ApplicationGridFragment();
			grid.setMyAppModuleListItemClick(this);
			fragment = grid;
		} else {
			ApplicationFragment list = new ApplicationFragment();
			list.setMyAppModuleListItemClick(this);
			fragment = list;
		}
		fragment.setArguments(bundle);
		show(fragment);
	}

	private void show(Fragment fragment) {
		// commitNow applies the replace at once rather than queuing it, so the fragment is
		// attached when show returns.
		getSupportFragmentManager().beginTransaction().replace(R.id.main_content, fragment).commitNow();
	}

	/** A chosen application opens its module page. */
	@Override
	public void ModuleListItem(IconModule iconModule) {
		Intent intent = new Intent(this, ModuleWebviewActivity.class);
		intent.putExtra("moduleId", iconModule.getId());
		startActivity(intent);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The messages page steps back through its history first.
		if (xddFragment.isVisible() && xddFragment.onKeyDownChild(keyCode, event)) return true;
		// Every other case, including when another tab is shown, falls through to default key
		// handling.
		return super.onKeyDown(keyCode, event);
	}
}
