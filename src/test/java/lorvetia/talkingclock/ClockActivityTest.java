/*
 * Robolectric tests of ClockActivity that observe it from outside. The clock is moved by shifting
 * the JVM default time zone. Every MediaPlayer the app creates appends its clip to played through
 * the media info provider, and a shadow accelerometer lets tests feed shake readings. Speech and
 * the label ticker run on other threads, so tests wait in real time with sleep and polling before
 * checking played or the views. ClockServiceTest reuses setUp, tearDown and the static helpers.
 */
package lorvetia.talkingclock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {
	/**
	 * Clips in the order their players were created, filled by the media info provider.
	 */
	static final List<DataSource> played = Collections.synchronizedList(new ArrayList<DataSource>());
	/**
	 * Saved before any setClock so tearDown can undo the zone change, which would otherwise carry
	 * into later tests in the same JVM.
	 */
	private TimeZone zone;
	private SensorManager sensorManager;

	@Before
	public void setUp() {
		zone = TimeZone.getDefault();
		// played is static and shared with ClockServiceTest, so it is emptied for every test.
		played.clear();
		// The host's set-up: every clip is playable and lasts 300 ms.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> {
			// Runs on whatever thread gives a player its clip, often a speech thread, hence the
			// synchronized list.
			played.add(dataSource);
			return new MediaInfo(300, 0);
		});
		sensorManager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Gives getDefaultSensor an accelerometer to return, both to the activity and to shake.
		shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	/**
	 * Puts the default clock at the given hour and minute, first waiting out a minute that is
	 * about to turn.
	 */
	static void setClock(int hour, int minute) {
		int second = Calendar.getInstance().get(Calendar.SECOND);
		// At second 55 this sleeps 6000 ms and resumes near second 1, leaving most of a minute
		// before the set minute turns under the test.
		if (second >= 50) {
			sleep((61 - second) * 1000);
		}
		Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
		// Minutes to add to UTC, folded into -720..719; the +2160 keeps the left side of %
		// non-negative. For 09:05 with UTC at 22:30: 545 - 1350 + 2160 = 1355, and 1355 % 1440 -
		// 720 = 635, so GMT+10:35.
		int offset = (hour * 60 + minute - utc.get(Calendar.HOUR_OF_DAY) * 60 - utc.get(Calendar.MINUTE) + 2160) % 1440 - 720;
		// A custom GMT id takes a sign and two-digit parts, so -95 becomes GMT-01:35.
		TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%s%02d:%02d", offset < 0 ? "-" : "+", Math.abs(offset) / 60, Math.abs(offset) % 60)));
	}

	static DataSource clip(int id) {
		// The form in which played holds a raw clip, so expected lists compare to it with equals.
		return DataSource.toDataSource("android.resource://lorvetia.talkingclock/" + id);
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	private static void awaitSpeechEnd(ClockActivity activity) {
		// Polls at most 100 times at 100 ms, about 10 s, for noplay to turn true.
		for (int i = 0; i < 100 && !activity.noplay; i++) {
			sleep(100);
		}
		assertTrue(activity.noplay);
	}

	private static void touch(View view) {
		// Only a down event is sent; the tests rely on it alone to start speech.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
	}

	private void shake(float x, float y, float z) {
		Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] {x, y, z}).build());
	}

	private static AlertDialog startDialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void startShowsTimeAdAndStartDialog() {
		setClock(9, 5);
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);

		assertEquals("09:05", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
		ViewGroup adLayout = activity.findViewById(R.id.ad_layout);
		assertTrue(adLayout.getChildAt(adLayout.getChildCount() - 1) instanceof AdView);
		assertTrue(startDialog().isShowing());
		assertEquals(activity.getString(R.string.thx), shadowOf(startDialog()).getTitle());
	}

	@Test
	public void labelFollowsTheClock() {
		setClock(9, 5);
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
		setClock(17, 42);
		// Waits over a second of real time for the ticker to see the new minute, then runs what it
		// posted to the main looper.
		sleep(1200);
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("17:42", ((TextView) activity.findViewById(R.id.textView1)).getText().toString());
	}

	/**
	 * Live ticker threads, the threads that ClockActivity's onCreate starts.
	 */
	private static Set<Thread> tickers() {
		Set<Thread> tickers = new HashSet<Thread>();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// Any thread whose class is declared inside ClockActivity counts; callers subtract
			// before to ignore threads left by earlier tests.
			if (thread.getClass().getEnclosingClass() == ClockActivity.class) {
				tickers.add(thread);
			}
		}
		return tickers;
	}

	@Test
	public void recreatedActivityKeepsOneTicker() throws InterruptedException {
		Set<Thread> before = tickers();
		ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class).setup();
		Set<Thread> first = tickers();
		first.removeAll(before);
		assertEquals(1, first.size());

		// As on a screen rotation: the old activity's ticker ends and the new one has its own.
		controller.recreate();
		Thread old = first.iterator().next();
		// Gives the old ticker up to 3 s to end after recreate.
		old.join(3000);
		assertFalse(old.isAlive());
		Set<Thread> now = tickers();
		now.removeAll(before);
		assertEquals(1, now.size());
	}

	@Test
	public void touchSaysTimeOnceAtATime() {
		setClock(21, 45);
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
		// Expected for 21:45: the hour, its word, the minutes, their word.
		List<DataSource> sequence = Arrays.asList(clip(R.raw.h21), clip(R.raw.chas), clip(R.raw.m45), clip(R.raw.minut));

		touch(activity.findViewById(R.id.textView1));
		// A touch while the time is being said starts no second sequence.
		touch(activity.findViewById(R.id.rltvLayoutPromote));
		awaitSpeechEnd(activity);
		assertEquals(sequence, played);

		touch(activity.findViewById(R.id.rltvLayoutPromote));
		awaitSpeechEnd(activity);
		assertEquals(8, played.size());
		assertEquals(sequence, played.subList(4, 8));
	}

	@Test
	public void secondShakeSaysTime() {
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
		float g = SensorManager.GRAVITY_EARTH;
		// The 200 ms window between counted readings passes in real time, so the test spaces
		// readings with sleep.
		sleep(250);

		shake(g, g, 0);
		// A weaker reading and a strong one within 200 ms of the last shake do not count.
		shake(g, 0, 0);
		shake(2 * g, 0, 0);
		sleep(100);
		assertTrue(played.isEmpty());

		sleep(150);
		// 250 ms after the first counted reading, this one is the second and starts the four
		// clips.
		shake(0, g, g);
		awaitSpeechEnd(activity);
		assertEquals(4, played.size());
	}

	@Test
	public void pausedActivityIgnoresShakes() {
		ClockActivity activity = Robolectric.buildActivity(ClockActivity.class).setup().pause().get();
		sleep(250);
		shake(2 * SensorManager.GRAVITY_EARTH, 0, 0);
		sleep(250);
		shake(2 * SensorManager.GRAVITY_EARTH, 0, 0);
		sleep(200);

		// Pausing removes the activity as a listener, so the two readings, spaced as in
		// secondShakeSaysTime, reach nothing.
		assertFalse(shadowOf(sensorManager).hasListener(activity));
		assertTrue(played.isEmpty());
	}

	@Test
	public void menuShowsAbout() {
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
		shadowOf(activity).clickMenuItem(R.id.menu_settings);

		AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(about.isShowing());
		assertEquals(activity.getString(R.string.menu_settings), shadowOf(about).getTitle());
		String message = shadowOf(about).getMessage().toString();
		assertTrue(message.startsWith(activity.getString(R.string.author)));
		assertTrue(message.endsWith(activity.getString(R.string.about_text)));
	}

	@Test
	public void buyOpensMarketAndFinishes() {
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
		// The positive button is the buy choice; idling runs the work the click posted.
		startDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		Intent market = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market", market.getData().getScheme());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void continueKeepsRunning() {
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
		startDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		assertFalse(startDialog().isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void currentDateIsToday() {
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);

		assertEquals(new SimpleDateFormat("dd.MM.yyyy").format(new Date()), activity.getCurrentDate());
	}

	@Test
	public void clipsFollowTheNumberRules() {
		ClockActivity activity = Robolectric.setupActivity(ClockActivity.class);
		// Hours 1 and 21 use h clips, 13 and 23 use m clips. 13 takes chasov because 12 to 14 are
		// kept out of chasa, while 23 ends in 3 outside that range and takes chasa. Minutes 1, 22,
		// 12 and 45 take minuta, minuti, minut and minut.
		int[][] cases = {
			// hour, minute, then the clips chasH, chasS, minutM and minutS play
			{1, 1, R.raw.h1, R.raw.chas, R.raw.m1, R.raw.minuta},
			{21, 12, R.raw.h21, R.raw.chas, R.raw.m12, R.raw.minut},
			{13, 22, R.raw.m13, R.raw.chasov, R.raw.m22, R.raw.minuti},
			{23, 45, R.raw.m23, R.raw.chasa, R.raw.m45, R.raw.minut},
		};
		for (int[] c : cases) {
			setClock(c[0], c[1]);
			// spokenTime is set by hand to the time just set, and the four methods, called
			// directly on the test thread, fill played before the assertion without any wait.
			activity.spokenTime = Calendar.getInstance();
			played.clear();
			activity.chasH();
			activity.chasS();
			activity.minutM();
			activity.minutS();
			assertEquals("at " + c[0] + ":" + c[1], Arrays.asList(clip(c[2]), clip(c[3]), clip(c[4]), clip(c[5])), played);
		}
	}
}
