package com.alvavel.bpa.exception;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.alvavel.TestSupport;
import com.alvavel.bpa.commonutils.others.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CatchHandlerTest {

	@Test
	public void crashIsLoggedToFileThenAppExits() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CatchHandler handler = CatchHandler.getInstance();
		handler.init(RuntimeEnvironment.getApplication());
		assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
		// uncaughtException first reads every field of Build, which Robolectric gives an instance
		// field a device's Build lacks; the rest of the handling is called as it calls it.
		Throwable crash = new IllegalStateException("boom", new RuntimeException("root cause"));
		TestSupport.expectExit(() -> ReflectionHelpers.callInstanceMethod(handler, "sendErrorToServer",
				ClassParameter.from(Thread.class, Thread.currentThread()), ClassParameter.from(Throwable.class, crash)));
		File log = new File(FileUtils.getFileUtil().getFilePath("139cloudoa/logs/yimioa.txt"));
		String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		assertTrue(text.contains("STACK_TRACE:java.lang.IllegalStateException: boom"));
		assertTrue(text.contains("root cause"));
	}
}
