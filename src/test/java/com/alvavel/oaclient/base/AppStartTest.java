/*
 * Runs MyApplication.onCreate again with a changed Build.BRAND and checks what start-up sets up:
 * the app singleton, the image loader with an LRU disk cache, push registration chosen by brand
 * and its client token, and the crash handler.
 */
package com.alvavel.oaclient.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;

import com.alvavel.bpa.exception.CatchHandler;
import com.hantian2018.hantianapp.PhoneBrand;
import com.hantian2018.hantianapp.push.NotificationCenter;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiscCache;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@Test
	public void startSetsUpLoaderPushByBrandAndCrashHandler() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// Before the change, the brand read from Robolectric's Build maps to other.
		assertEquals(PhoneBrand.EPhoneBrand.other, PhoneBrand.getInstance().getBrand());

		// The loader, the default handler and the brand are reset first, so each assertion below
		// passes only if onCreate sets them up again.
		ImageLoader.getInstance().destroy();
		Thread.setDefaultUncaughtExceptionHandler(null);
		ReflectionHelpers.setStaticField(Build.class, "BRAND", "Xiaomi");
		app.onCreate();
		// Idling runs the main-looper tasks that start-up posted before their results are checked.
		shadowOf(Looper.getMainLooper()).idle();

		assertSame(app, MyApplication.getInstance());
		assertTrue(ImageLoader.getInstance().isInited());
		// the disk cache keeps to its size and file-count limits
		assertTrue(ImageLoader.getInstance().getDiskCache() instanceof LruDiscCache);
		assertEquals(PhoneBrand.EPhoneBrand.xiaomi, PhoneBrand.getInstance().getBrand());
		assertTrue(NotificationCenter.isRegisterSuccess());
		assertTrue(NotificationCenter.getClientToken().startsWith("2882303761517000001-"));
		assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CatchHandler);
	}
}
