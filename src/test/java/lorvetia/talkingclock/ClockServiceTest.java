/*
 * Robolectric tests that start and stop ClockService through ClockActivity's buttons and check
 * what it says. They borrow ClockActivityTest's set-up through host and its static helpers, so
 * clips land in the same played list. Looper time is advanced with idleFor to reach the hour
 * boundary, then real time is waited out for the speech thread.
 */
package lorvetia.talkingclock;

import static lorvetia.talkingclock.ClockActivityTest.clip;
import static lorvetia.talkingclock.ClockActivityTest.played;
import static lorvetia.talkingclock.ClockActivityTest.setClock;
import static lorvetia.talkingclock.ClockActivityTest.sleep;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ClockServiceTest {
	private final ClockActivityTest host = new ClockActivityTest();

	@Before
	public void setUp() {
		host.setUp();
	}

	@After
	public void tearDown() {
		host.tearDown();
	}

	/**
	 * Presses the button and runs the service with the intent it sent, as the system would.
	 */
	private static ServiceController<ClockService> start(ClockActivity activity) {
		activity.findViewById(R.id.button1).performClick();
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(ClockService.class.getName(), intent.getComponent().getClassName());
		// The button only records the intent, so the service is created and started here; create
		// posts the first chime.
		return Robolectric.buildService(ClockService.class, intent).create().startCommand(0, 1);
	}

	private static void awaitClips(int count) {
		for (int i = 0; i < 50 && played.size() < count; i++) {
			sleep(100);
		}
		// Covers the 600 ms pause after the last clip, so its thread is done before the next
		// check.
		sleep(700);
	}

	@Test
	public void startSaysEveryHour() {
		setClock(21, 30);
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
		start(activity);
		assertEquals(activity.getString(R.string.serviceOn), ShadowToast.getTextOfLatestToast());

		// At 21:30 and any second, the first delay is at most 1800000 ms, so 30 minutes of looper
		// time always fire the chime.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
		awaitClips(2);
		assertEquals(Arrays.asList(clip(R.raw.h21), clip(R.raw.chas)), played);

		// The chime reposted itself for at most 30 minutes later; moving the clock to 13:30 makes
		// that run say 13, which takes m13 and chasov.
		setClock(13, 30);
		played.clear();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(30));
		awaitClips(2);
		assertEquals(Arrays.asList(clip(R.raw.m13), clip(R.raw.chasov)), played);
	}

	@Test
	public void stopEndsTheSchedule() {
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
		ServiceController<ClockService> service = start(activity);
		activity.findViewById(R.id.button2).performClick();
		assertEquals(ClockService.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
		// Stopping is only recorded, so the service is destroyed here, as the system would.
		service.destroy();
		assertEquals(activity.getString(R.string.serviceOff), ShadowToast.getTextOfLatestToast());

		// Two hours of looper time would fire the chime twice had it stayed posted.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
		sleep(500);
		assertTrue(played.isEmpty());
	}
}
