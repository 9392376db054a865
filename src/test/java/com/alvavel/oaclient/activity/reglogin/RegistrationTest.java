/*
 * Follows a registration from the applicant's form, to an approver's answer, to the applicant's
 * next app start. register fills and submits the form. approve opens the approval screen for a
 * user name, with the real name set to that name plus R, clicks approve or reject, and waits for
 * the screen to finish before reading the toast. Each step relies on server state left by the
 * steps before it: the pending applications, then the login, then the answers, then the splash
 * checks.
 */
package com.alvavel.oaclient.activity.reglogin;

import static com.alvavel.oaclient.activity.reglogin.SplashActivityTest.next;
import static com.alvavel.oaclient.activity.reglogin.SplashActivityTest.splash;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alvavel.TestSupport;
import com.alvavel.bpa.commonutils.others.SharedPreferencesUtil;
import com.alvavel.oaclient.activity.MainXdbActivity;
import com.hantian2018.hantianapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.OaStubServer;

@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

	private static LoginOrRegisterActivity register(String name, String tel, String pwd) {
		LoginOrRegisterActivity a = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
		((EditText) a.findViewById(R.id.reg_user_name)).setText(name);
		((EditText) a.findViewById(R.id.reg_tel)).setText(tel);
		((EditText) a.findViewById(R.id.reg_pwd)).setText(pwd);
		a.findViewById(R.id.register).performClick();
		return a;
	}

	private static void approve(String userName, int button, String toast) {
		Intent in = new Intent(RuntimeEnvironment.getApplication(), RegisterApprovalActivity.class)
				.putExtra("realName", userName + "R").putExtra("mobile", "m").putExtra("userName", userName);
		RegisterApprovalActivity a = Robolectric.buildActivity(RegisterApprovalActivity.class, in).setup().get();
		// The real-name extra must appear in the info text, which shows the screen reads its
		// extras.
		assertTrue(((TextView) a.findViewById(R.id.approval_info)).getText().toString().contains(userName + "R"));
		a.findViewById(button).performClick();
		// The screen finishes once the server has answered, so the toast read next is that answer.
		TestSupport.waitFor("approval answer", a::isFinishing);
		assertEquals(toast, ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void registerWaitApproveThenStatusCheck() {
		OaStubServer server = TestSupport.server();
		SharedPreferencesUtil sp = new SharedPreferencesUtil(RuntimeEnvironment.getApplication());
		register("zhaoliu", "", "pw1");
		// An empty phone number is refused on the form itself, so the toast is read at once.
		assertEquals("请填写用户名、手机号和密码", ShadowToast.getTextOfLatestToast());
		register("zhaoliu", "13800000001", "pw1");
		// This phone number is taken on the server, so the refusal comes with the server's answer
		// and must be awaited.
		TestSupport.waitFor("taken phone", () -> "用户名或手机号已被使用".equals(ShadowToast.getTextOfLatestToast()));

		// An accepted application goes to the waiting screen and keeps the phone number and
		// password for the next start.
		assertEquals(WaitRegisterActivity.class.getName(), next(register("zhaoliu", "13900000011", "pw1")));
		assertEquals("13900000011", sp.getTel());
		assertEquals("pw1", sp.getPwd());
		WaitRegisterActivity w = Robolectric.buildActivity(WaitRegisterActivity.class).setup().get();
		assertTrue(((TextView) w.findViewById(R.id.wait)).getText().toString().contains("zhaoliu"));
		// Both the OK button and back on the waiting screen end the app.
		TestSupport.expectExit(() -> w.findViewById(R.id.ok).performClick());
		TestSupport.expectExit(() -> w.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		// A second pending applicant, used for the rejection below.
		next(register("sunqi", "13900000012", "pw2"));
		// the next start still sees a pending registration
		assertEquals(WaitRegisterActivity.class.getName(), next(Robolectric.buildActivity(SplashActivity.class).setup().get()));

		// an administrator approves one and rejects the other; a second answer is refused
		next(LoginActivityTest.login("zhangsan", "123456"));
		approve("zhaoliu", R.id.approve, "审批通过");
		approve("sunqi", R.id.reject, "审批不通过");
		approve("zhaoliu", R.id.reject, "注册申请不存在");
		// The refused second answer left the first one in place on the server.
		assertEquals("approved", server.statusOf("zhaoliu"));

		// the applicants' next start: approved logs in with the phone, rejected chooses again
		assertEquals(MainXdbActivity.class.getName(), next(splash(s -> {
			s.setTel("13900000011");
			s.setPwd("pw1");
		})));
		assertEquals("13900000011", sp.getAccount());
		// A rejected phone number goes back to login with the rejection toast.
		assertEquals(LoginActivity.class.getName(), next(splash(s -> {
			s.setTel("13900000012");
			s.setPwd("pw2");
		})));
		assertEquals("审核不通过,重新注册!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void guideAndLoginChoiceLeadToLogin() {
		SplashActivity s = splash(sp -> sp.setIsFirstIn(true));
		// goGuide is called directly to check the screen it starts: the guide.
		s.goGuide();
		assertEquals(GuideActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
		GuideActivity g = Robolectric.buildActivity(GuideActivity.class).setup().get();
		g.findViewById(R.id.guide_start).performClick();
		assertEquals(LoginActivity.class.getName(), next(g));
		LoginOrRegisterActivity c = Robolectric.buildActivity(LoginOrRegisterActivity.class).setup().get();
		// On the login-or-register screen, the login choice leads to the login screen.
		c.findViewById(R.id.to_login).performClick();
		assertEquals(LoginActivity.class.getName(), next(c));
	}
}
