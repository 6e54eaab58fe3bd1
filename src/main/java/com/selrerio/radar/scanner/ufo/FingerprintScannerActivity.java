/*
 * Runs a simulated fingerprint-scanning screen built from timed handlers, touch listeners and
 * looping animations. A background thread posts to malaslika every 300 ms, which jitters a small
 * image and refills text views with random digits. endd runs an outcome sequence keyed by message
 * code, and detail_handle hides a touch-positioned overlay after a delay. Orientation sensor
 * readings feed MyCompassView, and onDestroy stops both the ticker and the listener. From API 14
 * on, onPause finishes the activity, and key handling changes what BACK and HOME do.
 */
package com.selrerio.radar.scanner.ufo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import java.util.List;
import java.util.Random;

public class FingerprintScannerActivity extends Activity {

	/**
	 * Static, so it is shared by every instance; onCreate assigns it and onDestroy unregisters the
	 * listener through it.
	 */
	private static SensorManager mySensorManager;
	static int counter = 0;
	/**
	 * Pixel margins of imageView_mala, seeded to 0..299 in onCreate and walked by malaslika on
	 * each tick; being static, they carry over between instances.
	 */
	public static int x = 0;
	public static int y = 0;
	/**
	 * Sign (+1 or -1) applied to the next step of x and y; malaslika picks new signs after each
	 * step.
	 */
	public static int ax = 1;
	public static int ay = 1;
	RelativeLayout detail_layout;
	RelativeLayout rlayout;
	ImageView img;
	ImageView imgH;
	ImageView imgV;
	ImageView im;

	private MyCompassView myCompassView;
	private boolean sensorRunning;
	private Uri imageUri;
	/**
	 * When true, onKeyDown swallows BACK without calling super, so the default back behaviour does
	 * not run.
	 */
	private boolean disableBACK = true;
	/**
	 * When true, HOME finishes the activity in onKeyDown, and below API 14 onAttachedToWindow
	 * changes the window type.
	 */
	private boolean disableHOME = true;
	/**
	 * When false, a touch down on the frame schedules endd message 1 after 4500 ms; while true, a
	 * touch only starts the scanning effects.
	 */
	boolean locked = true;
	/**
	 * Keeps the ticker thread of onCreate going; onDestroy clears it.
	 */
	private volatile boolean ticking = true;
	/**
	 * Frees each sound's player once it has played.
	 */
	MediaPlayer.OnCompletionListener releaseWhenDone = new MediaPlayer.OnCompletionListener() {

		@Override
		public void onCompletion(MediaPlayer mp) {
			mp.release();
		}
	};
	public final int NUMBER_OF_IMAGES = 53;

	/**
	 * Created in a field initializer during construction on the main thread, so its messages run
	 * there and it may touch views.
	 */
	Handler malaslika = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			// Clamping happens before the step, so a value can end up to 6 px out of range until
			// the next tick, e.g. x = 320, ax = 1, step 6 gives 326, clamped back to 320 next
			// time.
			if (x < 0)
				x = 0;
			if (y < 0)
				y = 0;
			if (x > 320)
				x = 320;
			if (y > 480)
				y = 480;
			Random r = new Random();
			// Step is 0..6 px times the current sign; the signs below apply only to the following
			// tick.
			x += r.nextInt(7) * ax;
			y += r.nextInt(7) * ay;
			if (r.nextInt(2) == 0)
				ax = 1;
			else
				ax = -1;
			if (r.nextInt(2) == 0)
				ay = 1;
			else
				ay = -1;

			// This local im is imageView_mala and shadows the field im, which holds
			// imageView_fingerp.
			ImageView im = (ImageView) findViewById(R.id.imageView_mala);
			// The cast requires the image's parent to be a RelativeLayout; setLayoutParams is what
			// makes the new margins take effect.
			RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) im
					.getLayoutParams();
			params.leftMargin = x;
			params.topMargin = y;
			im.setLayoutParams(params);

			// About 50% of ticks refresh textView2 with four numbers in 0..9,999,999, one per
			// line.
			if (r.nextInt(10) < 5) {
				TextView t = ((TextView) findViewById(R.id.textView2));
				t.setText("" + r.nextInt(10000000) + "\n" + r.nextInt(10000000)
						+ "\n" + r.nextInt(10000000) + "\n"
						+ r.nextInt(10000000));
			}

			// About 70% of ticks refresh TextView03.
			if (r.nextInt(10) < 7) {
				TextView t = ((TextView) findViewById(R.id.TextView03));
				t.setText("" + r.nextInt(10000000) + "\n" + r.nextInt(10000000)
						+ "\n" + r.nextInt(10000000) + "\n"
						+ r.nextInt(10000000));
			}
			// Exactly one of TextView02 (20%) or TextView01 (80%) is refreshed on every tick.
			if (r.nextInt(10) < 2) {
				TextView t = ((TextView) findViewById(R.id.TextView02));
				t.setText("" + r.nextInt(10000000) + "\n" + r.nextInt(10000000)
						+ "\n" + r.nextInt(10000000) + "\n"
						+ r.nextInt(10000000));
			} else {
				TextView t = ((TextView) findViewById(R.id.TextView01));
				t.setText("" + r.nextInt(10000000) + "\n" + r.nextInt(10000000)
						+ "\n" + r.nextInt(10000000) + "\n"
						+ r.nextInt(10000000));
			}

			// Only values 141..149 pass, 9 of 150 (6%); then case 4 changes nothing, so each
			// direction shows on about 1.2% of calls.
			if (r.nextInt(150) > 140) {
				switch (r.nextInt(5)) {
				case 0:
					((TextView) findViewById(R.id.textView_directions))
							.setText("  GO  \nLEFT");
					break;
				case 1:
					((TextView) findViewById(R.id.textView_directions))
							.setText("  GO  \nDOWN");
					break;
				case 2:
					((TextView) findViewById(R.id.textView_directions))
							.setText("  GO  \nRIGHT");
					break;
				case 3:
					((TextView) findViewById(R.id.textView_directions))
							.setText("  GO  \nUP");
					break;

				default:
					break;
				}

			}

		};
	};

	/**
	 * Codes: 0 shows the denial and schedules 2 after 2 s; 1 shows the grant and schedules 3 after
	 * 1.5 s; 2 hides the scan views; 3 hides them and finishes.
	 */
	Handler endd = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Random r = new Random();
			// Only 98 and 99 pass, so about 2% of messages restart the four fades with fresh
			// random durations.
			if (r.nextInt(100) > 97) {
				// Clearing the old animation first makes the new one start from its beginning.
				findViewById(R.id.imageView_topce1)
						.setAnimation(null);
				findViewById(R.id.imageView_topce1)
						.startAnimation(fadeInOut_TOPCINA());

				findViewById(R.id.imageView_topce2)
						.setAnimation(null);
				findViewById(R.id.imageView_topce2)
						.startAnimation(fadeInOut_TOPCINA());

				findViewById(R.id.imageView_topce3)
						.setAnimation(null);
				findViewById(R.id.imageView_topce3)
						.startAnimation(fadeInOut_TOPCINA());

				findViewById(R.id.imageView_topce4)
						.setAnimation(null);
				findViewById(R.id.imageView_topce4)
						.startAnimation(fadeInOut_TOPCINA());
			}
			Log.v("vvv", "se povikva so" + msg.what);
			switch (msg.what) {
			case 0:
				((TextView) findViewById(R.id.textView1))
						.setText("Access denied !");
				((TextView) findViewById(R.id.textView1)).setTextColor(Color.RED);
				endd.sendEmptyMessageDelayed(2, 2000);
				break;
			case 1:
				((TextView) findViewById(R.id.textView1))
						.setText("Access granded !");
				((TextView) findViewById(R.id.textView1)).setTextColor(Color.GREEN);
				findViewById(R.id.textView1).clearAnimation();
				// Creates the player for the welcome sound off the main thread.
				new Thread() {
					public void run() {
						MediaPlayer.create(getBaseContext(),
								R.raw.welcomef);

					};
				}.start();

				// Finishing waits 1.5 s so the green text stays visible first.
				endd.sendEmptyMessageDelayed(3, 1500);
				break;
			case 2:
				findViewById(R.id.imageView_fingerp)
						.setVisibility(View.GONE);
				findViewById(R.id.textView1).clearAnimation();
				imgH.clearAnimation();
				imgV.clearAnimation();
				imgH.setVisibility(View.GONE);
				imgV.setVisibility(View.GONE);
				Log.v("vvv", "aaaaaaaaaaaaaaaaa");
				new Thread() {
					public void run() {
						MediaPlayer.create(
								FingerprintScannerActivity.this, R.raw.beep3);

					};
				}.start();

				break;
			case 3:
				findViewById(R.id.imageView_fingerp)
						.setVisibility(View.GONE);
				findViewById(R.id.textView1).clearAnimation();
				imgH.clearAnimation();
				imgV.clearAnimation();
				imgH.setVisibility(View.GONE);
				imgV.setVisibility(View.GONE);

				// Same cleanup as case 2; finish then closes the screen.
				finish();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Every message hides the overlay whatever its code; the touch handler posts code 0 so that
	 * removeMessages(0) can cancel a pending hide.
	 */
	Handler detail_handle = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			detail_layout.setVisibility(View.GONE);
			switch (msg.what) {
			case 0:

				break;
			default:
				break;
			}

		}
	};

	private SensorEventListener mySensorEventListener = new SensorEventListener() {

		@Override
		public void onAccuracyChanged(Sensor sensor, int accuracy) {
		}

		@Override
		public void onSensorChanged(SensorEvent event) {
			// For TYPE_ORIENTATION, values[0] is the azimuth in degrees.
			myCompassView.updateDirection(event.values[0]);
		}
	};

	RelativeLayout upp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basic_layout);

		// With readAgain false, defaults are written only once, so the fallback values passed to
		// getBoolean later matter only if a key is absent.
		PreferenceManager.setDefaultValues(this, R.xml.preferences1, false);

		Random intr = new Random();
		x = intr.nextInt(300);
		y = intr.nextInt(300);

		imgH = (ImageView) findViewById(R.id.imageView_horesuntal);
		imgV = (ImageView) findViewById(R.id.imageView_vertical);
		im = (ImageView) findViewById(R.id.imageView_fingerp);
		ImageView ramka = (ImageView) findViewById(R.id.imageView1);
		((TextView) findViewById(R.id.textView2)).setText("");
		((TextView) findViewById(R.id.TextView01)).setText("");
		((TextView) findViewById(R.id.TextView02)).setText("");
		((TextView) findViewById(R.id.TextView03)).setText("");

		// Posts through malaslika rather than touching views here, because views may only be
		// changed on the main thread. Exceptions from sleep or send are swallowed so the ticker
		// keeps going until onDestroy stops it.
		new Thread() {
			public void run() {
				while (ticking) {
					try {
						// 300 ms gives about 3.3 ticks per second; a message sent after onDestroy
						// is still delivered to the handler.
						Thread.sleep(300);
						malaslika.sendEmptyMessage(0);
					} catch (Exception e) {
					}

				}
			};
		}.start();

		Animation directions = AnimationUtils.loadAnimation(this,
				R.anim.just_fade);
		findViewById(R.id.textView_directions)
				.startAnimation(directions);

		Animation txt1 = AnimationUtils.loadAnimation(this, R.anim.txt1);
		findViewById(R.id.textView2).startAnimation(txt1);
		Animation txt2 = AnimationUtils.loadAnimation(this, R.anim.txt2);
		findViewById(R.id.TextView01).startAnimation(txt2);
		Animation txt3 = AnimationUtils.loadAnimation(this, R.anim.txt3);
		findViewById(R.id.TextView02).startAnimation(txt3);
		Animation txt4 = AnimationUtils.loadAnimation(this, R.anim.txt4);
		findViewById(R.id.TextView03).startAnimation(txt4);

		Animation rotate = AnimationUtils.loadAnimation(this, R.anim.rotate2);
		findViewById(R.id.imageView2).startAnimation(rotate);
		findViewById(R.id.imageView2)
				.setBackgroundResource(R.drawable.both1);

		// Only ACTION_DOWN acts; returning false does not consume the gesture.
		ramka.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The player frees itself through releaseWhenDone when the sound ends.
					new Thread() {
						public void run() {
							MediaPlayer mp = MediaPlayer.create(
									FingerprintScannerActivity.this,
									R.raw.scanning);
							mp.setOnCompletionListener(releaseWhenDone);
							mp.start();

						};
					}.start();

					// The same Animation instance is later started on imgH too, so both run off
					// one object.
					Animation inout = AnimationUtils.loadAnimation(
							FingerprintScannerActivity.this, R.anim.rotate);
					findViewById(R.id.textView1)
							.startAnimation(inout);
					((TextView) findViewById(R.id.textView1))
							.setTextColor(Color.WHITE);
					((TextView) findViewById(R.id.textView1))
							.setText("Scanning...");
					if (!locked) {
						endd.sendEmptyMessageDelayed(1, 4500);
					}

					Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
					v1.vibrate(120);
					im.setVisibility(View.VISIBLE);
					imgH.setVisibility(View.VISIBLE);
					imgV.setVisibility(View.VISIBLE);
					// Three-stop left-to-right green gradient whose middle stop is more opaque
					// (alpha 0xaa) than its ends (0x55).
					final GradientDrawable gradientHoresuntal = new GradientDrawable(
							Orientation.LEFT_RIGHT, new int[] { 0x5500ff00,
									0xaa00ff00, 0x5500ff00 });
					gradientHoresuntal.setShape(GradientDrawable.RECTANGLE);
					imgH.setBackgroundDrawable(gradientHoresuntal);

					imgH.startAnimation(inout);
				}
				return false;
			}
		});

		myCompassView = (MyCompassView) findViewById(R.id.mycompassview);

		mySensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		List<Sensor> mySensors = mySensorManager
				.getSensorList(Sensor.TYPE_ORIENTATION);
		// The first orientation sensor is used; with none, the screen closes at once.
		if (mySensors.size() > 0) {
			mySensorManager.registerListener(mySensorEventListener,
					mySensors.get(0), SensorManager.SENSOR_DELAY_NORMAL);
			sensorRunning = true;
		} else {
			sensorRunning = false;
			finish();
		}

		ImageView img1 = (ImageView) findViewById(R.id.ImageView01);
		ImageView img2 = (ImageView) findViewById(R.id.ImageView02);
		ImageView img3 = (ImageView) findViewById(R.id.ImageView03);
		ImageView img4 = (ImageView) findViewById(R.id.ImageView04);
		ImageView img5 = (ImageView) findViewById(R.id.ImageView05);

		// One drawable instance is shared as the background of all five bars.
		GradientDrawable gradientHoresuntal = new GradientDrawable(
				Orientation.LEFT_RIGHT, new int[] { 0x5500ff00, 0xaa00ff00,
						0x5500ff00 });
		gradientHoresuntal.setShape(GradientDrawable.RECTANGLE);

		img1.setBackgroundDrawable(gradientHoresuntal);
		img2.setBackgroundDrawable(gradientHoresuntal);
		img3.setBackgroundDrawable(gradientHoresuntal);
		img4.setBackgroundDrawable(gradientHoresuntal);
		img5.setBackgroundDrawable(gradientHoresuntal);

		// Each bar gets its own animation with its own random duration, so the bars drift out of
		// step.
		img1.startAnimation(levoDesno_soRandom());
		img2.startAnimation(levoDesno_soRandom());
		img3.startAnimation(levoDesno_soRandom());
		img4.startAnimation(levoDesno_soRandom());
		img5.startAnimation(levoDesno_soRandom());

		findViewById(R.id.imageView_topce1).setAnimation(null);
		findViewById(R.id.imageView_topce1)
				.startAnimation(fadeInOut_TOPCINA());

		findViewById(R.id.imageView_topce2).setAnimation(null);
		findViewById(R.id.imageView_topce2)
				.startAnimation(fadeInOut_TOPCINA());

		findViewById(R.id.imageView_topce3).setAnimation(null);
		findViewById(R.id.imageView_topce3)
				.startAnimation(fadeInOut_TOPCINA());

		findViewById(R.id.imageView_topce4).setAnimation(null);
		findViewById(R.id.imageView_topce4)
				.startAnimation(fadeInOut_TOPCINA());

		Animation directions1 = AnimationUtils.loadAnimation(this,
				R.anim.just_fade);
		findViewById(R.id.button2).startAnimation(directions1);

		detail_layout = (RelativeLayout) findViewById(R.id.relativeLayout_detail);
		detail_layout.setVisibility(View.GONE);
		upp = (RelativeLayout) findViewById(R.id.relativeLayout1);

		// The overlay is positioned at the touch point, vibration depends on vibrate_on_off
		// (default true), and the loop sound depends on sound_on_off (default false).
		upp.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.v("vvv", "se slucui");
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					detail_layout.setVisibility(View.VISIBLE);
					Animation detailAnim = AnimationUtils.loadAnimation(
							FingerprintScannerActivity.this,
							R.anim.rotate_detail);

					findViewById(R.id.imageView_detail)
							.setAnimation(null);
					findViewById(R.id.imageView_detail)
							.startAnimation(detailAnim);

					Animation rottat = AnimationUtils.loadAnimation(
							FingerprintScannerActivity.this,
							R.anim.rotate_details);

					findViewById(R.id.imageView_detail_rot)
							.setAnimation(null);
					findViewById(R.id.imageView_detail_rot)
							.startAnimation(rottat);

					RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) detail_layout
							.getLayoutParams();
					// Touch coordinates are relative to upp and become detail_layout's margins,
					// which places its top-left corner at the finger.
					params.leftMargin = (int) (event.getX());
					params.topMargin = (int) (event.getY());
					detail_layout.setLayoutParams(params);
					// A new touch restarts the 10 s before the overlay hides.
					detail_handle.removeMessages(0);
					detail_handle.sendEmptyMessageDelayed(0, 10000);
					if (PreferenceManager
							.getDefaultSharedPreferences(getBaseContext())
							.getBoolean("vibrate_on_off", true)) {
						new Thread() {
							@Override
							public void run() {
								try {
									Vibrator v1 = (Vibrator) getSystemService(VIBRATOR_SERVICE);
									v1.vibrate(50);
								} catch (Exception e) {
								}

							}
						}.start();

					}
				}

				// This sound check sits outside the ACTION_DOWN test, so it runs for every event
				// the listener receives.
				if (PreferenceManager
						.getDefaultSharedPreferences(getBaseContext()).getBoolean("sound_on_off", false)) {
					new Thread() {
						@Override
						public void run() {
							try {

								MediaPlayer mp = MediaPlayer.create(
										FingerprintScannerActivity.this,
										R.raw.trackingloop);
								mp.setOnCompletionListener(releaseWhenDone);
								mp.start();

							} catch (Exception e) {
							}

						}
					}.start();

					
				}
				return false;
			}
		});
		
		// Create an ad.
	    AdView adView = new AdView(this, AdSize.BANNER,AppMY.AD_ID);

	    // Add the adView to it.
	    LinearLayout layout = (LinearLayout)findViewById(R.id.linearLayout_down);
	    layout.addView(adView);
	
	    // Initiate a generic request to load it with an ad.
	    adView.loadAd(new AdRequest());
	}

	/**
	 * Alpha 0 to 1 over 1500..4499 ms, repeated 1000 times in REVERSE mode, so each dot pulses at
	 * its own rate.
	 */
	public Animation fadeInOut_TOPCINA() {
		Animation fade = new AlphaAnimation(0f, 1f);

		fade.setDuration(new Random().nextInt(3000) + 1500);
		fade.setRepeatCount(1000);
		fade.setRepeatMode(Animation.REVERSE);
		fade.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {

			}
		});
		return fade;

	}

	/**
	 * Slides vertically from -0.2 to 1.1 of the parent's height over 5400 ms, bouncing in REVERSE
	 * mode; the later setRepeatCount(200) is the one that holds.
	 */
	public Animation goreDolu() {
		Animation slide = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, 0,
				TranslateAnimation.RELATIVE_TO_PARENT, 0,
				TranslateAnimation.RELATIVE_TO_PARENT, -0.2f,
				TranslateAnimation.RELATIVE_TO_PARENT, 1.1f);

		slide.setDuration(5400);
		slide.setRepeatCount(2);
		slide.setRepeatCount(200);
		slide.setRepeatMode(Animation.REVERSE);
		slide.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				// Shows imageView_vertical while running and hides it when the repeats run out.
				findViewById(R.id.imageView_vertical)
						.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				findViewById(R.id.imageView_vertical)
						.setVisibility(View.GONE);
			}
		});
		return slide;

	}

	/**
	 * Horizontal counterpart of goreDolu: -0.2 to 1.1 of the parent's width over 4400 ms, toggling
	 * imageView_horesuntal.
	 */
	public Animation levoDesno() {
		Animation slide = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, -0.2f,
				TranslateAnimation.RELATIVE_TO_PARENT, 1.1f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0,
				TranslateAnimation.RELATIVE_TO_PARENT, 0);

		slide.setDuration(4400);
		slide.setRepeatCount(2);
		slide.setRepeatCount(200);
		slide.setRepeatMode(Animation.REVERSE);
		slide.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				findViewById(R.id.imageView_horesuntal)
						.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				findViewById(R.id.imageView_horesuntal)
						.setVisibility(View.GONE);
			}
		});
		return slide;

	}

	/**
	 * Builds the same horizontal slide as levoDesno, with the same duration, repeats and listener.
	 */
	public Animation rotiraj() {
		Animation slide = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, -0.2f,
				TranslateAnimation.RELATIVE_TO_PARENT, 1.1f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0,
				TranslateAnimation.RELATIVE_TO_PARENT, 0);

		slide.setDuration(4400);
		slide.setRepeatCount(2);
		slide.setRepeatCount(200);
		slide.setRepeatMode(Animation.REVERSE);
		slide.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				findViewById(R.id.imageView_horesuntal)
						.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				findViewById(R.id.imageView_horesuntal)
						.setVisibility(View.GONE);
			}
		});
		return slide;

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ticking = false;
		try {
			mySensorManager.unregisterListener(mySensorEventListener);

		} catch (Exception e) {
		}

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.removeItem(R.id.menu_save);
		menu.removeItem(R.id.menu_set_wallpaper);
		if (AppMY.have_rate == false) {
			menu.removeItem(R.id.menu_rate);
		}
		if (AppMY.have_more == false) {
			menu.removeItem(R.id.menu_more);
		}
		if (AppMY.have_share == false) {
			menu.removeItem(R.id.menu_share);
		}

		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {

		case R.id.menu_prefs: {
			Intent i = new Intent(this, Preferencesss.class);
			startActivity(i);
			break;
		}
		case R.id.menu_share:
			AppMY.startShareIntent(this);
			break;

		case R.id.menu_more:
			AppMY.startMoreApps(this);
			break;

		case R.id.menu_exit:
			finish();
			break;
		case R.id.menu_rate:
			AppMY.startPleaseRateApp(this);
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean returnValue;
		if (keyCode == KeyEvent.KEYCODE_BACK && disableBACK) {
			returnValue = false;
		} else if (keyCode == KeyEvent.KEYCODE_HOME) {
			Log.v("vvv", "p hea");
			if (disableHOME) {
				finish();
				return false;
			}
			int currentapiVersion = android.os.Build.VERSION.SDK_INT;
			Log.v("vvv", "p hea" + currentapiVersion);
			if (currentapiVersion >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				finish();
				returnValue = super.onKeyDown(keyCode, event);
			} else {
				returnValue = super.onKeyDown(keyCode, event);
			}
		} else {
			returnValue = super.onKeyDown(keyCode, event);
		}
		return returnValue;
	}

	@Override
	protected void onPause() {
		super.onPause();

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			finish();
		}

	}

	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		// The window type must be set once the window is attached, before any HOME press can be
		// seen. From API 14 on, a window's type can no longer change once it is added.
		if (disableHOME && Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			// 2004 is WindowManager.LayoutParams.TYPE_KEYGUARD
			this.getWindow().setType(2004);
		}
	}

	/**
	 * Like levoDesno, but with a random 400..3399 ms duration and 90000 repeats; its listener
	 * toggles imageView_horesuntal, not the view the animation is started on.
	 */
	public Animation levoDesno_soRandom() {
		Animation slide = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_PARENT, -0.2f,
				TranslateAnimation.RELATIVE_TO_PARENT, 1.1f,
				TranslateAnimation.RELATIVE_TO_PARENT, 0,
				TranslateAnimation.RELATIVE_TO_PARENT, 0);

		slide.setDuration(new Random().nextInt(3000) + 400);
		slide.setRepeatCount(2);
		slide.setRepeatCount(90000);
		slide.setRepeatMode(Animation.REVERSE);
		slide.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {
				findViewById(R.id.imageView_horesuntal)
						.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				findViewById(R.id.imageView_horesuntal)
						.setVisibility(View.GONE);
			}
		});
		return slide;

	}
}
