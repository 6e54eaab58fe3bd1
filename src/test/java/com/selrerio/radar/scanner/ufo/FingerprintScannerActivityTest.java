/*
 * Runs FingerprintScannerActivity under Robolectric with a shadow orientation sensor that is
 * registered before each test, and checks the ticker, the compass, the touch responses, the sensor
 * check, the lifecycle and the menu. Every media player the screen makes is recorded into sounds
 * and reports a 100 ms length, so sound() can read a player's state by raw resource and a test can
 * move the main looper past a sound's end. Work on the screen's background threads is polled with
 * await; main-looper work runs only when a test calls idle or idleFor.
 */
package com.selrerio.radar.scanner.ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdView;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

/**
 * Jobs 9 to 12 on the scanner screen, on a device with an orientation sensor.
 */
@RunWith(RobolectricTestRunner.class)
public class FingerprintScannerActivityTest {

	final Context app = RuntimeEnvironment.getApplication();
	final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
	/**
	 * A shadow sensor of the deprecated TYPE_ORIENTATION type; device() registers it and
	 * withoutOrientationSensorTheScreenCloses removes it again.
	 */
	final Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
	/** The raw resources of the sounds started, as the host's media player gets them. */
	final List<ShadowMediaPlayer> sounds = new CopyOnWriteArrayList<>();

	@Before
	public void device() {
		// This must happen before open(), because the screen looks for the sensor during setup and
		// finishes when it is missing.
		shadowOf(sensors).addSensor(orientation);
		// The listener fires for every player that is created, so sounds grows in creation order;
		// a copy-on-write list lets await read it on the test thread while other threads may add
		// to it.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
		// each sound plays for 100 ms
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	/**
	 * The ticker thread of a scanner runs on after its test, as it does on a device until the
	 * screen is destroyed. Its messages are dropped from then on, so that none reaches the next
	 * test's host before that host is up.
	 */
	@After
	public void muteTickerAndResetFlags() {
		// JUnit makes a new test instance for each test, so controller is null when the test never
		// called open().
		if (controller != null)
			controller.get().malaslika = muted(new AtomicInteger());
		// The flag is static and would outlive the test; menuFollowsHaveFlags clears it.
		AppMY.have_rate = true;
	}

	/** A ticker handler that counts the ticks sent to it and drops them. */
	static Handler muted(AtomicInteger ticks) {
		// Handler routes its send and post calls through sendMessageAtTime, so this override
		// catches them; returning false reports the message as not queued, and nothing runs.
		return new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
				ticks.incrementAndGet();
				return false;
			}
		};
	}

	ActivityController<FingerprintScannerActivity> controller;

	FingerprintScannerActivity open() {
		// setup() takes the screen through create, start, resume and visible, so its views are
		// laid out before a test reads them.
		controller = Robolectric.buildActivity(FingerprintScannerActivity.class).setup();
		return controller.get();
	}

	static void touch(View view, float x, float y) {
		// A lone ACTION_DOWN with no UP, times 0 and meta state 0: the screen has to react to the
		// down alone.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	/** Waits for a background thread of the screen to do what the check asks. */
	static void await(BooleanSupplier done) throws InterruptedException {
		// Polls every 20 ms up to 250 times, about 5 s, and then asserts once more, so a timeout
		// fails on the final state instead of passing.
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++)
			Thread.sleep(20);
		assertTrue(done.getAsBoolean());
	}

	/** The state of the player of a raw sound, or null while none has been made. */
	ShadowMediaPlayer.State sound(int raw) {
		// Only the first player made for that resource is seen, so a second playback of the same
		// sound is not tracked.
		for (ShadowMediaPlayer sound : sounds)
			if (sound.getSourceResId() == raw)
				return sound.getState();
		return null;
	}

	long vibrated() {
		// The shadow vibrator keeps the length of the last vibration asked for, so 0 means none
		// was asked for in this test.
		return shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	@Test
	public void tickerMovesBlipAndChangesNumbers() throws Exception {
		FingerprintScannerActivity scanner = open();
		assertFalse(scanner.isFinishing());
		TextView[] columns = { scanner.findViewById(R.id.TextView01), scanner.findViewById(R.id.TextView02) };
		String before = columns[0].getText().toString() + columns[1].getText();
		assertNotNull(scanner.findViewById(R.id.imageView2).getAnimation());
		assertTrue(((LinearLayout) scanner.findViewById(R.id.linearLayout_down)).getChildAt(0) instanceof AdView);
		// the window keeps an application type: from API 14 on, 2004 (TYPE_KEYGUARD) can't be set
		assertNotEquals(2004, scanner.getWindow().getAttributes().type);

		ImageView blip = scanner.findViewById(R.id.imageView_mala);
		RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) blip.getLayoutParams();
		Set<String> places = new HashSet<>();
		// Real 350 ms sleeps let the background ticker post its moves; idle() then runs them on
		// the main looper, and the margins change only at that point.
		for (int tick = 0; tick < 4; tick++) {
			Thread.sleep(350);
			shadowOf(Looper.getMainLooper()).idle();
			// the blip stays in its 320 x 480 box, overshooting it by one step (6 px) at most
			assertTrue(at.leftMargin >= -6 && at.leftMargin <= 326 && at.topMargin >= -6 && at.topMargin <= 486);
			places.add(at.leftMargin + "," + at.topMargin);
		}
		// Four ticks must give at least two distinct positions, so a blip that never moves fails.
		assertTrue(places.size() > 1);
		// each tick refreshes one of these two columns with four random numbers
		String after = columns[0].getText().toString() + columns[1].getText();
		assertNotEquals(before, after);
		// The columns are joined with no separator, so "1\n2\n3\n4" and "5\n6\n7\n8" read as
		// "1\n2\n3\n45\n6\n7\n8", which matches as two blocks once the regex backtracks off the 5;
		// a single filled column matches as one block.
		assertTrue(after.matches("((\\d+\n){3}\\d+){1,2}"));
	}

	@Test
	public void tickerStopsWhenTheScreenIsDestroyed() throws Exception {
		FingerprintScannerActivity scanner = open();
		AtomicInteger ticks = new AtomicInteger();
		// From here the ticker's sends are counted on the thread that makes them, with no looper
		// run needed to see them.
		scanner.malaslika = muted(ticks);
		await(() -> ticks.get() > 0);

		controller.pause().stop().destroy();
		int atDestroy = ticks.get();
		Thread.sleep(1200);
		// a tick already asleep at destroy may still come; no other follows
		assertTrue(ticks.get() - atDestroy <= 1);
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void sensorAzimuthTurnsCompass() {
		FingerprintScannerActivity scanner = open();
		MyCompassView compass = scanner.findViewById(R.id.mycompassview);
		// The probes lie halfway along the needle: a width of 300 gives c 150 and tip 75, so up is
		// (150, 75) and left is (75, 150).
		int c = compass.getWidth() / 2;
		int tip = c / 2;
		assertTrue(c > 0);

		Bitmap north = Bitmap.createBitmap(2 * c, 2 * c, Bitmap.Config.ARGB_8888);
		compass.draw(new Canvas(north));
		// The event goes straight to the registered listeners, so the needle turns only if the
		// screen registered for orientation at setup; values[0] of 90 means the device faces east.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(orientation).setValues(new float[] { 90, 0, 0 })
				.setTimestamp(1).setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).build());
		Bitmap east = Bitmap.createBitmap(2 * c, 2 * c, Bitmap.Config.ARGB_8888);
		compass.draw(new Canvas(east));

		// facing north the needle points up; facing east, north lies to the left
		assertEquals(Color.RED, north.getPixel(c, tip));
		assertNotEquals(Color.RED, north.getPixel(tip, c));
		assertEquals(Color.RED, east.getPixel(tip, c));
		assertNotEquals(Color.RED, east.getPixel(c, tip));
	}

	@Test
	public void touchingTheFrameStartsAScan() throws Exception {
		FingerprintScannerActivity scanner = open();
		// Any hit inside imageView1 will do; (5, 5) is near its corner.
		touch(scanner.findViewById(R.id.imageView1), 5, 5);

		TextView status = scanner.findViewById(R.id.textView1);
		assertEquals("Scanning...", status.getText().toString());
		assertEquals(Color.WHITE, status.getCurrentTextColor());
		// A scan asks for 120 ms of vibration, while a radar touch asks for 50 ms.
		assertEquals(120, vibrated());
		for (int id : new int[] { R.id.imageView_fingerp, R.id.imageView_horesuntal, R.id.imageView_vertical })
			assertEquals(View.VISIBLE, scanner.findViewById(id).getVisibility());
		// the scanning sound plays, and its player is released when it ends
		await(() -> sound(R.raw.scanning) == ShadowMediaPlayer.State.STARTED);
		// 200 ms of looper time passes the 100 ms length every sound reports, so the completion
		// callback runs and the released player ends in END.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		assertEquals(ShadowMediaPlayer.State.END, sound(R.raw.scanning));
	}

	@Test
	public void touchingTheRadarShowsOverlayAtThePoint() throws Exception {
		FingerprintScannerActivity scanner = open();
		View detail = scanner.findViewById(R.id.relativeLayout_detail);
		assertEquals(View.GONE, detail.getVisibility());

		touch(scanner.findViewById(R.id.relativeLayout1), 40, 60);
		assertEquals(View.VISIBLE, detail.getVisibility());
		RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) detail.getLayoutParams();
		// The margins equal the touch point, so the overlay's top-left corner sits at (40, 60) in
		// relativeLayout1.
		assertEquals(40, at.leftMargin);
		assertEquals(60, at.topMargin);
		assertNotNull(scanner.findViewById(R.id.imageView_detail_rot).getAnimation());
		await(() -> vibrated() == 50 && sound(R.raw.trackingloop) == ShadowMediaPlayer.State.STARTED);

		// The trackingloop player has reached END by 9 s while the overlay still shows; by 10 s
		// the overlay is GONE, so it hides after more than 9 s and no later than 10 s of looper
		// time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(9000));
		assertEquals(View.VISIBLE, detail.getVisibility());
		assertEquals(ShadowMediaPlayer.State.END, sound(R.raw.trackingloop));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		assertEquals(View.GONE, detail.getVisibility());
	}

	@Test
	public void radarTouchIsSilentAndStillWithSoundAndVibrationOff() throws Exception {
		// commit() writes before open(), so the screen reads both switches as off when it is
		// built.
		PreferenceManager.getDefaultSharedPreferences(app).edit()
				.putBoolean("sound_on_off", false).putBoolean("vibrate_on_off", false).commit();
		FingerprintScannerActivity scanner = open();
		touch(scanner.findViewById(R.id.relativeLayout1), 40, 60);
		assertEquals(View.VISIBLE, scanner.findViewById(R.id.relativeLayout_detail).getVisibility());
		// 300 ms of real time gives the background threads room to vibrate or play before the
		// checks that they did neither; no player is even created.
		Thread.sleep(300);
		assertEquals(0, vibrated());
		assertTrue(sounds.isEmpty());
	}

	@Test
	public void withoutOrientationSensorTheScreenCloses() {
		shadowOf(sensors).removeSensor(orientation);
		assertTrue(open().isFinishing());
	}

	@Test
	public void backKeyIsIgnoredAndPauseCloses() {
		FingerprintScannerActivity scanner = open();
		// Both down and up are sent, so a handler on either phase would be exercised, yet the
		// screen stays open.
		scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		scanner.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(scanner.isFinishing());

		// Pausing alone makes the screen finish.
		controller.pause();
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void menuFollowsHaveFlags() {
		// This is set before open(), so the menu is built with rating off.
		AppMY.have_rate = false;
		Menu menu = StartTest.optionsMenu(open());
		assertNotNull(menu.findItem(R.id.menu_share));
		for (int id : new int[] { R.id.menu_save, R.id.menu_set_wallpaper, R.id.menu_rate })
			assertNull(menu.findItem(id));
	}
}
