/*
 * Checks the crash handler under Robolectric. init installs the singleton as the default
 * uncaught-exception handler. Given a throwable, the handler writes its stack trace, causes
 * included, to a log file on external storage and then ends the process. TestSupport.expectExit
 * catches that exit, so the test can go on and read the file back.
 */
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

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class CatchHandlerTest {

	@Test
	public void crashIsLoggedToFileThenAppExits() throws Exception {
		// The log is read back from external storage, so the storage state is set to mounted
		// before anything is written.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		CatchHandler handler = CatchHandler.getInstance();
		handler.init(RuntimeEnvironment.getApplication());
		assertSame(handler, Thread.getDefaultUncaughtExceptionHandler());
		// Reading the device info fails here (Robolectric's Build has an instance field a device's
		// lacks), and the crash is saved and the app ends all the same.
		Throwable crash = new IllegalStateException("boom", new RuntimeException("root cause"));
		TestSupport.expectExit(() -> handler.uncaughtException(Thread.currentThread(), crash));
		File log = new File(FileUtils.getFileUtil().getFilePath("139cloudoa/logs/yimioa.txt"));
		String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
		assertTrue(text.contains("STACK_TRACE:java.lang.IllegalStateException: boom"));
		// The cause's message is checked on its own, which shows the whole chain is logged, not
		// only the top exception.
		assertTrue(text.contains("root cause"));
	}
}
