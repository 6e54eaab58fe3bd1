/*
 * Shows the settings screen built from preferences1 and mirrors the sound and vibration switches
 * into static flags that other code can read without this activity. onCreate loads the screen,
 * registers the activity as a change listener and calls updateSummary once, and each later change
 * to a stored preference calls updateSummary again, so the flags and summary texts follow the
 * stored values.
 */
package com.selrerio.radar.scanner.ufo;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

public class Preferencesss extends PreferenceActivity implements
		SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Both stay true until updateSummary first runs, matching the defaults it passes to
	 * getBoolean.
	 */
	public static boolean vib = true, sound = true;

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

		updateSummary();

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		addPreferencesFromResource(R.xml.preferences1);
		getPreferenceScreen().getSharedPreferences()
				.registerOnSharedPreferenceChangeListener(this);

		updateSummary();
	}

	public void updateSummary() {
		// A key that has never been stored reads as true, so a fresh install counts as sound and
		// vibration on.
		sound = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getBoolean("sound_on_off", true);
		vib = PreferenceManager.getDefaultSharedPreferences(getBaseContext())
				.getBoolean("vibrate_on_off", true);

		if (sound)
			getPreferenceScreen().findPreference("sound_on_off").setSummary(
					"Sound is on");
		else
			getPreferenceScreen().findPreference("sound_on_off").setSummary(
					"Sound is off");

		if (vib)
			getPreferenceScreen().findPreference("vibrate_on_off").setSummary(
					"Vibrations are on");
		else
			getPreferenceScreen().findPreference("vibrate_on_off").setSummary(
					"Vibrations are off");

	}

}
