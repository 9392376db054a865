/*
 * Drives the home screen through its three tabs. The skey is preset and the app's list of added
 * modules is cleared first, so counts start from zero. The messages tab loads a web page; its
 * settings, asked for by script when the page finishes, control the back button. The add tab lists
 * six modules that can be added by item click. The application tab lists what was added, in list
 * or grid form depending on the grid flag, and starts the module web screen with the chosen
 * moduleId.
 */
package com.alvavel.oaclient.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;

import com.alvavel.TestSupport;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.oaclient.TopBar;
import com.alvavel.oaclient.activity.module.ModuleWebviewActivity;
import com.alvavel.oaclient.base.MyApplication;
import com.alvavel.oaclient.bean.IconModule;
import com.alvavel.oaclient.webview.MyWebViewClient;
import com.hantian2018.hantianapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	@Test
	public void messagesPageThenTwoModulesAddedAndOpened() {
		String server = TestSupport.server().url();
		// The skey stored here is the one the page address must carry, hence skey=k1 below.
		new SharedPreferencesUtil(RuntimeEnvironment.getApplication()).setSkey("k1");
		MyApplication.getInstance().applicationModule.clear();
		MainXdbActivity home = Robolectric.buildActivity(MainXdbActivity.class).setup().get();

		// The messages page: its address, its settings (back button shown), back through its history
		WebView wv = home.findViewById(R.id.wv);
		ShadowWebView page = shadowOf(wv);
		assertEquals(server + "/weixin/message/msg_new_list.jsp?skey=k1&refer=new", page.getLastLoadedUrl());
		// onPageFinished is called by hand, since Robolectric's WebView loads no page; the call is
		// what makes the client ask the page for its settings.
		page.getWebViewClient().onPageFinished(wv, page.getLastLoadedUrl());
		assertEquals(MyWebViewClient.JS_GET_SETTINGS, page.getLastEvaluatedJavascript());
		// The page's answer to that script; btnBackShow 1 makes the top bar's left button visible.
		page.getLastEvaluatedJavascriptCallback().onReceiveValue("{\"btnBackShow\":1}");
		assertEquals(View.VISIBLE, ((TopBar) home.findViewById(R.id.topbar_xdd)).getLeftBtn().getVisibility());
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// With history present, back goes back inside the page, and onKeyDown reports the key as
		// handled.
		page.setCanGoBack(true);
		assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals(1, page.getGoBackInvocations());

		// Adding: notice chosen twice and flow once give two applications
		home.findViewById(R.id.tab_add).performClick();
		AdapterView<?> add = home.findViewById(R.id.gv_main);
		assertEquals(6, add.getAdapter().getCount());
		assertEquals(server + "/images/team.png", ((IconModule) add.getAdapter().getItem(3)).getIcon());
		add.performItemClick(null, 3, 3);
		add.performItemClick(null, 3, 3);
		add.performItemClick(null, 4, 4);
		// the same page's view made again lists the six entries once
		Fragment addPage = home.getSupportFragmentManager().findFragmentById(R.id.main_content);
		// Detach then attach rebuilds the fragment's view. commitNow applies each change at once,
		// so the grid can be looked up right after.
		home.getSupportFragmentManager().beginTransaction().detach(addPage).commitNow();
		home.getSupportFragmentManager().beginTransaction().attach(addPage).commitNow();
		assertEquals(6, ((AdapterView<?>) home.findViewById(R.id.gv_main)).getAdapter().getCount());

		home.findViewById(R.id.tab_application).performClick();
		AdapterView<?> list = home.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		list.performItemClick(null, 1, 1);
		// peek leaves the intent queued, so the following get, which checks moduleId, reads the
		// same intent.
		assertEquals(ModuleWebviewActivity.class.getName(),
				shadowOf(home).peekNextStartedActivity().getComponent().getClassName());
		assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("moduleId", 0));

		// The grid form lists the same applications
		MyApplication.getInstance().setGrid(true);
		home.findViewById(R.id.tab_application).performClick();
		AdapterView<?> grid = home.findViewById(R.id.gview);
		grid.performItemClick(null, 0, 0);
		assertEquals(1, shadowOf(home).getNextStartedActivity().getIntExtra("moduleId", 0));
		// Set back to list form so the setting is not left on.
		MyApplication.getInstance().setGrid(false);
	}
}
