/*
 * Shows the current time as HH:MM, refreshes it every second from a background ticker, and speaks
 * it as four audio clips when the screen is touched or the device is shaken twice. speak() copies
 * the time into spokenTime and starts a worker thread that calls chasH, chasS, minutM and minutS
 * in that order. Each of those picks a raw clip from the hour or minute string, stores it in the
 * shared mediaPlayer field and starts it; the worker waits a fixed time and releases it before the
 * next one. The noplay flag keeps a second sequence from starting while one runs. Buttons start
 * and stop ClockService, and onCreate and the options menu open dialogs built in onCreateDialog.
 */
package lorvetia.talkingclock;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.Calendar;

/**
 * Acts as the touch listener for both the promote layout and the time label, and as the
 * accelerometer listener for shake detection.
 */
public class ClockActivity extends Activity implements OnTouchListener, SensorEventListener{
	TextView timeView;
	/**
	 * Shared by the speech worker thread and the four clip methods: each clip method overwrites it
	 * with a new started player, and the worker releases it and sets it to null before the next
	 * clip is created.
	 */
	MediaPlayer mediaPlayer;
	/**
	 * True while no speech sequence runs; speak sets it false before starting the worker, and the
	 * worker sets it back to true only after the last clip is released.
	 */
	boolean noplay = true;
	private boolean shakenOnce = false;
	private SensorManager sensorManager;
	/**
	 * Time in milliseconds of the last counted shake. It is set in onCreate, so a strong reading
	 * in the first 200 ms after creation is dropped.
	 */
	private long lastUpdate;
	/**
	 * Keeps this activity's ticker thread running; cleared in onDestroy.
	 */
	private volatile boolean ticking = true;
	/**
	 * The time being said, read once when speech is requested, so that all four clips name the
	 * same hour and minute even if the minute turns while they play.
	 */
	Calendar spokenTime;
    /**
     * Publisher id handed to the banner AdView that onCreate builds.
     */
    private static final String ADMOB_PUBLISHER_ID = "YOUR_ADMOB_PUBLISHER_ID";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_clock);	
	
		// The banner is 320 by 50 and is added in code to the layout with id ad_layout; the
		// request is sent right away.
		LinearLayout adLayout= this.findViewById(R.id.ad_layout);
	    AdView adView= new AdView(this, new AdSize(320, 50), ADMOB_PUBLISHER_ID);
	    adLayout.addView(adView);
	    AdRequest adRequest= new AdRequest();
	    adView.loadAd(adRequest);
		
		RelativeLayout rltvLayoutPromote = findViewById(R.id.rltvLayoutPromote); 
		// A press on either view goes to onTouch, which refreshes the label and asks for speech.
		rltvLayoutPromote.setOnTouchListener(this);
		timeView = findViewById(R.id.textView1);
		timeView.setOnTouchListener(this);
		timeView.setGravity(Gravity.CENTER);
		// Set at once, because the ticker sleeps a full second before its first update.
		timeView.setText(getCurrentTimeFull());
		// Ticker thread that refreshes the label once a second until onDestroy. The text only shows
		// minutes, so a change appears at most about a second late.
		new Thread() {
			@Override
			public void run() {
				
				// ticking is volatile, so the false written by onDestroy on the UI thread is seen
				// here, and the loop ends after at most one more sleep.
				while (ticking) {
					try {
						Thread.sleep(1000); 
					} catch (InterruptedException e) {
						
						// An interrupt is only printed; the loop goes on, and only ticking ends
						// it.
						e.printStackTrace();
					}
					// TextView may only be changed on the UI thread, so the update is posted
					// there. Each update reads a fresh time through getCurrentTimeFull.
					runOnUiThread(new Runnable() {
						public void run() {
							timeView.setText(getCurrentTimeFull());						
						}
					});
				}
			}

		}.start();
				
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
	    sensorManager.registerListener(this,
	            sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
	            SensorManager.SENSOR_DELAY_NORMAL);
	    // Starting point for the 200 ms gap checked in onSensorChanged.
	    lastUpdate = System.currentTimeMillis();
	    
	    Button btnStart = findViewById(R.id.button1);
	    Button btnStop = findViewById(R.id.button2);
	    
	    // Start and Stop build an explicit intent for the same ClockService class, so Stop ends
	    // the service that Start launched.
	    OnClickListener oclBtnStart = new OnClickListener(){
			public void onClick(View v){
				ClockActivity.this.startService(new Intent(ClockActivity.this, ClockService.class));
			}
		};
		btnStart.setOnClickListener(oclBtnStart);
		
		OnClickListener oclBtnStop = new OnClickListener(){
			public void onClick(View v){			
			    ClockActivity.this.stopService(new Intent(ClockActivity.this, ClockService.class));
			}
		};
		btnStop.setOnClickListener(oclBtnStop);
		
		// showDialog has the platform call onCreateDialog(2) the first time this id is shown for
		// this activity, and reuse that dialog afterwards.
		showDialog(2);
	}

	/**
	 * Only ACTION_DOWN acts, so one tap speaks once, not again on each move or up event. Returning
	 * true consumes the whole gesture for both views.
	 */
	public boolean onTouch(View view, MotionEvent motion){
		switch (motion.getAction()) {		
		
		case MotionEvent.ACTION_DOWN:
			timeView.setText(getCurrentTimeFull());
			// If a sequence is already playing, speak does nothing, so repeated taps do not pile
			// up.
			speak();
			
		}
		return true;
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Other sensor types are ignored; only the accelerometer is registered.
		if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
	        float x = event.values[0] * event.values[0];
	        float y = event.values[1] * event.values[1];
	        float z = event.values[2] * event.values[2];
	        // About 96.2 (m/s²)².
	        float gravitySquared = SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH; 
	        // Squared acceleration relative to gravity squared. A phone lying still reads about
	        // 1.0, and the threshold of 2 means a total acceleration of at least √2·g, about
	        // 13.9 m/s² (a sum of squares of about 192.4).
	        float gForceSquared = (x + y + z) / gravitySquared;
	        long actualTime = System.currentTimeMillis();
	        // A reading of (10, 10, 5) m/s² gives 100 + 100 + 25 = 225; divided by about 96.2,
	        // that is about 2.34, so it counts. A phone at rest, at about 1.0, never does.
	        if (gForceSquared >= 2)  
	        {
	            // Readings within 200 ms of the last counted shake are dropped without updating
	            // lastUpdate or toggling shakenOnce, so one long jolt counts only once every 200 ms.
	            if (actualTime - lastUpdate < 200) {
	                return;
	            }
	            // Updated only for counted shakes, so the 200 ms gap is measured from the last
	            // shake that counted.
	            lastUpdate = actualTime;             
	            // Speech fires on every second counted shake: shakenOnce starts false, so the first
	            // shake only flips it and the second one speaks.
	            if (shakenOnce) {
	                // shakenOnce toggles even when speak ignores this call because a sequence is
	                // still playing.
	                speak();
	            }
	            shakenOnce = !shakenOnce;              
	        } 
	    }
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
		
	}
	
	@Override
	protected void onResume() {
	    super.onResume();
	    // Registers again after onPause unregistered, so shake detection works again whenever the
	    // activity returns to the foreground.
	    sensorManager.registerListener(this,
	    		sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
	            SensorManager.SENSOR_DELAY_NORMAL);
	 }
	
	@Override
	protected void onPause() {
	    super.onPause();
	    // Stops shake readings while the activity is not in the foreground; a speech thread
	    // already started still plays to the end.
	    sensorManager.unregisterListener(this);
	 }
	
	@Override
	protected void onDestroy() {
		// Ends this activity's ticker; an activity created again, e.g. on rotation, starts its own.
		ticking = false;
		super.onDestroy();
	}
	
	/**
	 * Reads a fresh Calendar, not spokenTime, and gives 24-hour, zero-padded text; 7:05 in the
	 * evening becomes "19:05" and 7:05 in the morning "07:05".
	 */
	public String getCurrentTimeFull() {
		Calendar cal = Calendar.getInstance();
		int h = cal.get(Calendar.HOUR_OF_DAY);
		int m = cal.get(Calendar.MINUTE);
		return String.format("%02d:%02d", h, m);	
	}
	
	/**
	 * The clips get fixed waits of 900, 600, 900 and 900 ms, so a sequence takes about 3.3 s
	 * before noplay is true again. The next clip starts after that wait, not when the previous
	 * clip completes. Calls made during that time return at once.
	 */
	public void speak() {
		if (noplay) {
			noplay = false;
			spokenTime = Calendar.getInstance();
			Thread speechThread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					
					chasH();
					try {
						Thread.sleep(900);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} 
					// Frees the player of the clip just played before the next clip method assigns
					// a new player to the same field.
					mediaPlayer.release();
					mediaPlayer = null;
					chasS();
					try {
						Thread.sleep(600);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} 
					mediaPlayer.release();
					mediaPlayer = null;
					minutM();
					try {
						Thread.sleep(900);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} 
					mediaPlayer.release();
					mediaPlayer = null;
					minutS();
					try {
						Thread.sleep(900);
					} catch (InterruptedException e) {
						e.printStackTrace();
					} 
					mediaPlayer.release();
					mediaPlayer = null;						    
					// Reset only after the fourth release, so a new sequence cannot create a
					// player while this one still holds one.
					noplay = true;					
				}
			});		
			speechThread.start();
		}
		
		
	}	
	
	/**
	 * Hour of spokenTime, in "%d" with no zero padding. chasH, chasS, minutM and minutS compare
	 * against unpadded strings such as "7" and take the last character as the units digit. With
	 * padding ("07"), no branch would match and mediaPlayer would stay null before the release() in
	 * speak.
	 */
	public String getCurrentTimeH() {
		int h = spokenTime.get(Calendar.HOUR_OF_DAY);
		return String.format("%d", h);
		
	}

	/**
	 * Unpadded minute from spokenTime, "0" to "59"; minute 5 gives "5", which is the form minutM
	 * and minutS compare against. It needs spokenTime, which only speak sets.
	 */
	public String getCurrentTimeM() {
		int m = spokenTime.get(Calendar.MINUTE);
		return String.format("%d", m);		
	}
	
	/**
	 * Calendar.MONTH counts from zero, hence the +1; day 3 with MONTH 2 gives "03.03." followed by
	 * the year. %02d pads but never cuts, so a four-digit year prints whole.
	 */
	public String getCurrentDate() {
		Calendar cal = Calendar.getInstance();		
		int d = cal.get(Calendar.DATE);
		int month = cal.get(Calendar.MONTH);
		int y = cal.get(Calendar.YEAR);
		return String.format("%02d.%02d.%02d", d, month + 1, y);	
	}
	
	/**
	 * Each hour string from "0" to "23" has its own if, and at most one matches, so one clip is
	 * created and started. Hours 1, 2, 21 and 22 use h1, h2, h21 and h22; every other hour uses
	 * the same m clip that minutM plays for that number.
	 */
	public void chasH(){
		 if (getCurrentTimeH().equals("0")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m0); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("1")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.h1); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("2")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.h2); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("3")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m3); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("4")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m4); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("5")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m5); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("6")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m6); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("7")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m7); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("8")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m8); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("9")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m9); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("10")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m10); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("11")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m11); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("12")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m12); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("13")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m13); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("14")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m14); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("15")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m15); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("16")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m16); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("17")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m17); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("18")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m18); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("19")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m19); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("20")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m20); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("21")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.h21); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("22")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.h22); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeH().equals("23")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m23); 
				mediaPlayer.start();
		    }				
	}
	
	public void chasS(){
		// Takes the last character of the unpadded hour as its units digit: "23" gives 3, and a
		// one-digit hour such as "7" gives itself.
		int i = Integer.parseInt("" + getCurrentTimeH().charAt(getCurrentTimeH().length() - 1));
		// The four ifs cover every hour 0 to 23 with exactly one match. A units digit of 0 or 5–9
		// plays chasov, 1 plays chas, 2–4 play chasa, and 11–14 always play chasov. For example,
		// "21" gives chas, "12" skips the third if and matches the fourth, and "0" gives chasov.
		if (i == 0 || i == 5 || i == 6 || i == 7 || i == 8 || i == 9){
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chasov); 
			mediaPlayer.start();
		}
		if (i == 1 && !(getCurrentTimeH().equals("11"))){
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chas); 
			mediaPlayer.start();
		}
		if ((i == 2 || i == 3 || i == 4) && !(getCurrentTimeH().equals("12")) && !(getCurrentTimeH().equals("13")) && !(getCurrentTimeH().equals("14"))){
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chasa); 
			mediaPlayer.start();
		}
		if (getCurrentTimeH().equals("11") || getCurrentTimeH().equals("12") || getCurrentTimeH().equals("13") || getCurrentTimeH().equals("14")){
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.chasov); 
			mediaPlayer.start();
		}		
	}
	/**
	 * One if for each minute from "0" to "59", and exactly one matches; minute n plays the clip
	 * mn, for example "42" plays m42.
	 */
	public void minutM(){
		 if (getCurrentTimeM().equals("0")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m0); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("1")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m1); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("2")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m2); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("3")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m3); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("4")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m4); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("5")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m5); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("6")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m6); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("7")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m7); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("8")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m8); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("9")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m9); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("10")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m10); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("11")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m11); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("12")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m12); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("13")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m13); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("14")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m14); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("15")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m15); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("16")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m16); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("17")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m17); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("18")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m18); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("19")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m19); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("20")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m20); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("21")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m21); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("22")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m22); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("23")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m23); 
				mediaPlayer.start();
		    } 
		 if (getCurrentTimeM().equals("24")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m24); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("25")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m25); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("26")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m26); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("27")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m27); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("28")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m28); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("29")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m29); 
				mediaPlayer.start();
		    } 
		 if (getCurrentTimeM().equals("30")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m30); 
				mediaPlayer.start();
		    } 
		 if (getCurrentTimeM().equals("31")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m31); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("32")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m32); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("33")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m33); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("34")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m34); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("35")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m35); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("36")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m36); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("37")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m37); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("38")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m38); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("39")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m39); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("40")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m40); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("41")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m41); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("42")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m42); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("43")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m43); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("44")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m44); 
				mediaPlayer.start();
		    } 
		 if (getCurrentTimeM().equals("45")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m45); 
				mediaPlayer.start();
		    } 
		 if (getCurrentTimeM().equals("46")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m46); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("47")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m47); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("48")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m48); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("49")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m49); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("50")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m50); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("51")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m51); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("52")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m52); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("53")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m53); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("54")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m54); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("55")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m55); 
				mediaPlayer.start();
		    } 
		 if (getCurrentTimeM().equals("56")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m56); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("57")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m57); 
				mediaPlayer.start();
		    }
		 if (getCurrentTimeM().equals("58")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m58); 
				mediaPlayer.start();
		    } 
		 if (getCurrentTimeM().equals("59")) {
		    	mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.m59); 
				mediaPlayer.start();
		    } 		 		 
	}
	
	public void minutS(){
		// The same units-digit rule as chasS, applied to the minute: "31" gives 1 and plays
		// minuta, "42" gives 2 and plays minuti, "12" matches only the last if and plays minut,
		// and "0" plays minut.
		int i = Integer.parseInt("" + getCurrentTimeM().charAt(getCurrentTimeM().length() - 1));
		if (i == 0 || i == 5 || i == 6 || i == 7 || i == 8 || i == 9){
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.minut); 
			mediaPlayer.start();
		}
		if (i == 1 && !(getCurrentTimeM().equals("11"))){
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.minuta); 
			mediaPlayer.start();
		}
		if ((i == 2 || i == 3 || i == 4) && !(getCurrentTimeM().equals("12")) && !(getCurrentTimeM().equals("13")) && !(getCurrentTimeM().equals("14"))){
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.minuti); 
			mediaPlayer.start();
		}
		if (getCurrentTimeM().equals("11") || getCurrentTimeM().equals("12") || getCurrentTimeM().equals("13") || getCurrentTimeM().equals("14")){
			mediaPlayer = MediaPlayer.create(getApplicationContext(), R.raw.minut); 
			mediaPlayer.start();
		}		
	}	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Returning true lets the inflated menu be shown.
		getMenuInflater().inflate(R.menu.activity_clock, menu);
		return true;
	}
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    boolean result;
	 
	    // Only menu_settings is handled here; it opens the about dialog, and every other item goes
	    // to the superclass.
	    switch (item.getItemId()) {
	      
	    case R.id.menu_settings:
	        about();	 
	        result = true;
	        break;
	    default:
	        result = super.onOptionsItemSelected(item);
	        
        }
        return result;
        }
	
	public void about() {
	    // Shows dialog 1, which onCreateDialog builds the first time and the platform reuses
	    // afterwards.
	    showDialog(1);
	 
	}

	/**
	 * Builds the dialog for an id passed to showDialog: 1 is the about box, 2 is the dialog shown
	 * on start, and any other id yields an empty alert dialog.
	 */
	protected Dialog onCreateDialog(int id) {
	    // диалоговое окно
	    Dialog adb = null;
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	    switch(id) {
	 
	    case 1: 
	        // The message joins the author string resource, a fixed name and the about text, with
	        // a blank line before the about text.
	        builder.setMessage(getString(R.string.author) + " Example Author\n\n" + getString(R.string.about_text));
	        // заголовок
	        builder.setTitle(getString(R.string.menu_settings));
	        // кнопка нейтрального ответа
	        builder.setNeutralButton("ОК", new DialogInterface.OnClickListener() {
	            // Left empty on purpose: an AlertDialog button dismisses the dialog by itself.
	            public void onClick(DialogInterface dialog, int id) {
	            }
	        });
	 
	        // создаем диалоговое окно
	        adb = builder.create();
	        break;  
	    case 2: 
	        builder.setMessage(getString(R.string.thx_mess));
	        // заголовок
	        builder.setTitle(getString(R.string.thx));
	        
	        builder.setPositiveButton(getString(R.string.buy), new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int id) {
	            	// Opens a store details page through an ACTION_VIEW intent with a market: URI.
	            	Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.talkingclockpro"));
	            	startActivity(intent);
	            	// Closes the clock after handing off to the store page; onDestroy then stops
	            	// the ticker.
	            	finish();	             
	            }
	        });
	       
	        builder.setNegativeButton(getString(R.string.cont), new DialogInterface.OnClickListener() {
	            // Left empty: the dialog closes and the clock stays open.
	            public void onClick(DialogInterface dialog, int id) {	              
	            }
	        });	                
	 
	        // создаем диалоговое окно
	        adb = builder.create();
	        break;
	    default:
	        // An unknown id still returns a dialog, built from the empty builder.
	        adb = builder.create();
	        break;
	        
	    }
	 
	    return adb;
	}
	
}
