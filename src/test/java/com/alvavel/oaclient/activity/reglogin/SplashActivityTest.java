package com.alvavel.oaclient.activity.reglogin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvavel.TestSupport;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.oaclient.action.LoginAction;
import com.alvavel.oaclient.activity.MainXdbActivity;
import com.hantian2018.hantianapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	/** Waits for the latest started screen (not a permission request), returns its class, clears the rest. */
	static String next(Activity a) {
		TestSupport.waitFor("next screen", () -> {
			Intent in = shadowOf(a).peekNextStartedActivity();
			return in != null && in.getComponent() != null;
		});
		String name = shadowOf(a).getNextStartedActivity().getComponent().getClassName();
		shadowOf(a).clearNextStartedActivities();
		return name;
	}

	/** Starts the splash screen on fresh settings past the first run, changed by prefs. */
	static SplashActivity splash(Consumer<SharedPreferencesUtil> prefs) {
		Context app = RuntimeEnvironment.getApplication();
		app.getSharedPreferences("login_user_info", Context.MODE_PRIVATE).edit().clear().commit();
		TestSupport.server();
		SharedPreferencesUtil sp = new SharedPreferencesUtil(app);
		sp.setIsFirstIn(false);
		prefs.accept(sp);
		return Robolectric.buildActivity(SplashActivity.class).setup().get();
	}

	@Test
	public void routesOnStoredState() {
		assertEquals(LoginActivity.class.getName(), next(splash(sp -> sp.setIsFirstIn(true))));
		// nothing stored on a first login: the choice to log in or register
		assertEquals(LoginActivity.class.getName(), next(splash(sp -> { })));
		assertEquals(MainXdbActivity.class.getName(), next(splash(sp -> {
			sp.setAccount("zhangsan");
			sp.setPwd("123456");
		})));
		assertEquals(WaitRegisterActivity.class.getName(), next(splash(sp -> sp.setTel("13800000003"))));
		// a phone number the server does not know: its message, then the choice to log in or register
		assertEquals(LoginActivity.class.getName(), next(splash(sp -> sp.setTel("13900000099"))));
		assertEquals("手机号未注册", ShadowToast.getTextOfLatestToast());
		// a stored password that is not remembered means logging in by hand
		assertEquals(LoginActivity.class.getName(), next(splash(sp -> {
			sp.setAccount("zhangsan");
			sp.setPwd("123456");
			sp.setIsRememberPwd(false);
		})));
	}

	@Test
	public void unreachableServerToastsFailure() {
		SplashActivity a = splash(sp -> {
			sp.setServerUrl("http://127.0.0.1:1/yimioa");
			sp.setAccount("zhangsan");
			sp.setPwd("123456");
		});
		assertEquals(LoginActivity.class.getName(), next(a));
		assertEquals(a.getString(R.string.request_failure), ShadowToast.getTextOfLatestToast());
		// an interrupted permission request comes back with no results
		a.onRequestPermissionsResult(102, new String[0], new int[0]);
	}

	@Test
	public void chargedLicencePicksFreeSplash() {
		try {
			TestSupport.server().setLiscenseType("BIZ");
			Context app = RuntimeEnvironment.getApplication();
			new LoginAction(app).LiscenseByType();
			SharedPreferencesUtil sp = new SharedPreferencesUtil(app);
			TestSupport.waitFor("charged flag", sp::isChargeLiscense);
			SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
			TextView content = (TextView) ((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0);
			assertEquals(0xFF1565C0, content.getCurrentTextColor());
		} finally {
			TestSupport.server().setLiscenseType("FREE");
		}
	}
}
