/*
 * Main menu screen: the buttons and the options menu open the scanner activity and the preferences
 * screen, or call AppMY's rate, more-apps and share helpers, and a banner ad is added at the
 * bottom. Both paths reach the same helpers, and the AppMY static flags decide which entries are
 * shown.
 */
package com.selrerio.radar.scanner.ufo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

public class Start extends Activity {

	private boolean disableBACK = false;
	private boolean disableHOME = false;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.start);

		// With readAgain false the XML defaults are written only once, so stored values are in
		// place before the settings screen is ever opened.
		PreferenceManager.setDefaultValues(this, R.xml.preferences1, false);

		findViewById(R.id.button_start)
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						Intent iss = new Intent(Start.this,
								FingerprintScannerActivity.class);
						startActivity(iss);
					}
				});

		// The button follows for_play because startPleaseRateApp does nothing unless for_play is
		// set; the menu's rate entry is controlled by have_rate instead.
		if (AppMY.for_play)
			findViewById(R.id.button_rate).setVisibility(View.VISIBLE);
		else
			findViewById(R.id.button_rate).setVisibility(View.GONE);
		findViewById(R.id.button_rate)
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						AppMY.startPleaseRateApp(Start.this);
					}
				});
		findViewById(R.id.button_more)
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						AppMY.startMoreApps(Start.this);
					}
				});

		findViewById(R.id.button_prefs)
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {

						Intent iss = new Intent(Start.this, Preferencesss.class);
						startActivity(iss);
					}
				});

		findViewById(R.id.button_share)
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						AppMY.startShareIntent(Start.this);
					}
				});

		findViewById(R.id.button_exit)
				.setOnClickListener(new View.OnClickListener() {

					public void onClick(View v) {
						finish();
					}
				});

		// The banner is built in code with AppMY.AD_ID and appended to linearLayout_down, and
		// loadAd requests an ad right away.
		AdView adView = new AdView(this, AdSize.BANNER, AppMY.AD_ID);
		LinearLayout layout = (LinearLayout) findViewById(R.id.linearLayout_down);
		layout.addView(adView);
		adView.loadAd(new AdRequest());

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {

		// remove options you dont want
		menu.removeItem(R.id.menu_save);
		// Save and set-wallpaper are removed every time the menu is prepared; the other three
		// entries are removed only when their AppMY flag is false.
		menu.removeItem(R.id.menu_set_wallpaper);
		if (!AppMY.have_rate)
			menu.removeItem(R.id.menu_rate);
		if (!AppMY.have_more)
			menu.removeItem(R.id.menu_more);
		if (!AppMY.have_share)
			menu.removeItem(R.id.menu_share);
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
		// True is returned for any item, matched or not, so every selection counts as handled.
		switch (item.getItemId()) {
		case R.id.menu_exit:
			finish();
			break;
		case R.id.menu_prefs:

			Intent iss = new Intent(Start.this, Preferencesss.class);
			startActivity(iss);
			break;
		case R.id.menu_share:
			AppMY.startShareIntent(this);
			break;
		case R.id.menu_rate:
			AppMY.startPleaseRateApp(this);
			break;

		case R.id.menu_more:
			AppMY.startMoreApps(this);
			break;
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Both disable flags start false and are not changed in this class, so every key reaches
		// super.onKeyDown.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && disableBACK) {
			return false;// so button will not do anything
		} else if ((keyCode == KeyEvent.KEYCODE_HOME) && disableHOME) {
			return false;// so button will not do anything
		} else {// use default
			return super.onKeyDown(keyCode, event);// return default stuff
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The window type changes only when disableHOME is true, and it starts false.
		if (disableHOME) {// disable HOME
			// 2004 is the keyguard window type
			getWindow().setType(2004);
		}
	}

}
