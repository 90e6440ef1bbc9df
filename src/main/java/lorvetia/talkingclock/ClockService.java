/*
 * Keeps one self-rescheduling task on a main-thread Handler: onCreate posts it for the next hour
 * boundary, each run starts a short-lived thread that plays the hour number and then the hour word
 * and reposts itself, and onDestroy removes the pending post. The Handler is the only state these
 * calls share.
 */
package lorvetia.talkingclock;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Says the hour aloud at the start of every hour while started from ClockActivity's Start button,
 * until its Stop button stops it.
 */
public class ClockService extends Service {
	private final Handler handler = new Handler();
	/**
	 * Runs at the start of every hour: says the hour on its own thread, because the clips are
	 * paced with sleeps, and schedules the next run.
	 */
	private final Runnable chime = new Runnable() {
		public void run() {
			new Thread() {
				@Override
				public void run() {
					sayHour();
				}
			}.start();
			// The delay is recomputed on every run, so lateness does not build up: a run at
			// 21:00:00.050 waits 3599950 ms.
			handler.postDelayed(this, untilNextHour());
		}
	};

	@Override
	public IBinder onBind(Intent intent) {
		// Not bound; the buttons only start and stop it.
		return null;
	}

	/**
	 * Called once per running service, so repeated Start presses add no second schedule.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		Toast.makeText(this, R.string.serviceOn, Toast.LENGTH_SHORT).show();
		handler.postDelayed(chime, untilNextHour());
	}

	@Override
	public void onDestroy() {
		// Removes only the pending post; a speech thread already started still finishes its clips.
		handler.removeCallbacks(chime);
		Toast.makeText(this, R.string.serviceOff, Toast.LENGTH_SHORT).show();
		super.onDestroy();
	}

	/**
	 * Milliseconds from now to the start of the next hour.
	 */
	private long untilNextHour() {
		Calendar cal = Calendar.getInstance();
		// At 21:30:15.250 this is 3600000 - 1815250 = 1784750; exactly on the hour it gives a full
		// 3600000, never 0.
		return 3600000 - (cal.get(Calendar.MINUTE) * 60000 + cal.get(Calendar.SECOND) * 1000 + cal.get(Calendar.MILLISECOND));
	}

	/**
	 * Plays the hour number as ClockActivity.chasH picks it (h1, h2, h21, h22, else mN), then the
	 * hour word by the rule of ClockActivity.chasS, paced as ClockActivity.speak paces them.
	 */
	void sayHour() {
		int h = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int i = h % 10;
		// For 13 this gives "m13" then chasov, since 12 to 14 are kept out of chasa; for 21, "h21"
		// then chas; for 11, chasov.
		String number = (h == 1 || h == 2 || h == 21 || h == 22 ? "h" : "m") + h;
		int word = i == 1 && h != 11 ? R.raw.chas : (i == 2 || i == 3 || i == 4) && (h < 12 || h > 14) ? R.raw.chasa : R.raw.chasov;
		play(getResources().getIdentifier(number, "raw", getPackageName()), 900);
		play(word, 600);
	}

	/**
	 * Plays one clip and releases its player after the given pause.
	 */
	private void play(int clip, long pause) {
		MediaPlayer mediaPlayer = MediaPlayer.create(getApplicationContext(), clip);
		mediaPlayer.start();
		try {
			Thread.sleep(pause);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		mediaPlayer.release();
	}
}
