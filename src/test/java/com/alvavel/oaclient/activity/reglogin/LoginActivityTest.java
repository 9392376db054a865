/*
 * Tests the login screen's outcomes against the test server. Empty fields and a wrong password
 * stay on the screen with a toast. Correct accounts go to the home screen and store the account
 * and the remember-password choice, and other accounts go to the waiting or register screens.
 * login fills both fields and clicks; the caller waits for any server answer, for example through
 * next. The second test follows a push token from registration at app start, to the server at
 * login, and off the server when the app exits.
 */
package com.alvavel.oaclient.activity.reglogin;

import static com.alvavel.oaclient.activity.reglogin.SplashActivityTest.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.widget.CheckBox;
import android.widget.EditText;

import com.alvavel.TestSupport;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.oaclient.action.LoginAction;
import com.alvavel.oaclient.activity.MainXdbActivity;
import com.alvavel.oaclient.base.MyApplication;
import com.hantian2018.hantianapp.R;
import com.hantian2018.hantianapp.push.NotificationCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import stubserver.OaStubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

	/**
	 * Package-level and static so RegistrationTest can log in with it too.
	 */
	static LoginActivity login(String account, String pwd) {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) a.findViewById(R.id.account)).setText(account);
		((EditText) a.findViewById(R.id.password)).setText(pwd);
		a.findViewById(R.id.login).performClick();
		return a;
	}

	@Test
	public void logsInTwoAccountsAndRefusesMistakes() {
		OaStubServer server = TestSupport.server();
		SharedPreferencesUtil sp = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());

		LoginActivity a = login("", "123456");
		// An empty account is refused before any request, so the toast is there at once with no
		// waiting.
		assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
		// The server field shows the stored server URL, here the test server's.
		assertEquals(server.url(), ((EditText) a.findViewById(R.id.server_url)).getText().toString());
		a = login("lisi", "wrong");
		TestSupport.waitFor("refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A refusal starts nothing, does not finish the screen and leaves the first-run flag set.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertFalse(a.isFinishing());
		assertTrue(sp.getIsFirstIn());

		assertEquals(MainXdbActivity.class.getName(), next(login("zhangsan", "123456")));
		assertFalse(sp.getIsFirstIn());
		// A new login screen is filled from the saved account.
		a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("zhangsan", ((EditText) a.findViewById(R.id.account)).getText().toString());
		((CheckBox) a.findViewById(R.id.remember_pwd)).setChecked(false);
		((EditText) a.findViewById(R.id.account)).setText("13800000002");
		((EditText) a.findViewById(R.id.password)).setText("654321");
		a.findViewById(R.id.login).performClick();
		assertEquals(MainXdbActivity.class.getName(), next(a));
		// A phone number works as the account, and the unchecked box is saved as not remembering
		// the password.
		assertEquals("13800000002", sp.getAccount());
		assertFalse(sp.getIsRememberPwd());

		// a pending registration waits; an unknown user goes to register
		assertEquals(WaitRegisterActivity.class.getName(), next(login("wangwu", "111111")));
		assertEquals(LoginOrRegisterActivity.class.getName(), next(login("nobody", "1")));
		a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		a.findViewById(R.id.to_register).performClick();
		assertEquals(LoginOrRegisterActivity.class.getName(), next(a));
	}

	@Test
	public void pushTokenStoredAtLoginAndClearedOnExit() {
		OaStubServer server = TestSupport.server();
		// The brand is set before onCreate runs, since start-up picks its push setup by brand.
		ReflectionHelpers.setStaticField(Build.class, "BRAND", "xiaomi");
		((MyApplication) RuntimeEnvironment.getApplication()).onCreate();
		TestSupport.waitFor("push registration", NotificationCenter::isRegisterSuccess);
		String token = NotificationCenter.getClientToken();

		next(login("lisi", "654321"));
		// The token from start-up is sent with the login and kept on the server against that
		// account.
		TestSupport.waitFor("token on the server", () -> token.equals(server.tokenOf("lisi")));

		LoginAction action = new LoginAction(RuntimeEnvironment.getApplication());
		// The action is given the token directly, so this is the token the clear removes.
		action.token = token;
		// The waitFor condition never holds, so the lambda ends only through the exit that the
		// clear brings about, which expectExit catches.
		TestSupport.expectExit(() -> {
			action.clearClientAndToken(true);
			TestSupport.waitFor("exit", () -> false);
		});
		assertNull(server.tokenOf("lisi"));
	}
}
