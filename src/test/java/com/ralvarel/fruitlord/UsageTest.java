package com.ralvarel.fruitlord;

import static org.junit.Assert.assertTrue;

import com.a.CrashHandler;
import com.ralvarel.fruitlord.game.GameScreen;

import device.Phone;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The usage records keep the session, each level reached and a crash's trace. */
@RunWith(RobolectricTestRunner.class)
public class UsageTest {
	@Test
	public void recordsSessionLevelAndCrash() throws Exception {
		Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
		// The crash handler hands each crash on to the handler it replaced: a no-op here, so the test JVM lives.
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {});
		try {
			Phone phone = new Phone();
			phone.waitFor(4);
			phone.tap(240, 380);
			phone.waitFor(2);
			phone.tap(phone.actors("LevelButtonListener").get(0));
			phone.waitFor(2);
			assertTrue(phone.screen() instanceof GameScreen);

			Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
			assertTrue(handler instanceof CrashHandler);
			handler.uncaughtException(Thread.currentThread(), new IllegalStateException("usage test"));

			List<String> lines = Files.readAllLines(new File(phone.activity.getFilesDir(), "usage.log").toPath());
			assertTrue(lines.toString(), lines.contains("session"));
			assertTrue(lines.toString(), lines.contains("text reachLevel-1"));
			assertTrue(lines.toString(), lines.stream().anyMatch(line -> line.startsWith("crash java.lang.IllegalStateException: usage test ")
					&& line.contains("UsageTest.recordsSessionLevelAndCrash")));
		} finally {
			Thread.setDefaultUncaughtExceptionHandler(before);
		}
	}
}
