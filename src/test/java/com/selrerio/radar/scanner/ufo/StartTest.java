/*
 * Builds Start under Robolectric from a launcher intent and checks its buttons, its options menu,
 * its store, share and settings intents, and the Preferencesss screen it opens. Started activities
 * are read back from Start's shadow rather than run, and toasts come from ShadowToast. Behaviour
 * is switched through static AppMY flags, set before launch() or between clicks, and resetFlags
 * restores the defaults after each test because static fields outlive the test instance.
 */
package com.selrerio.radar.scanner.ufo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.preference.CheckBoxPreference;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.google.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 1 to 8 on the main screen, with Start built as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Same action and category as the home screen uses, limited to this package, so the manifest's
	 * launcher filter decides which activity resolves.
	 */
	static final Intent LAUNCHER = new Intent(Intent.ACTION_MAIN)
			.addCategory(Intent.CATEGORY_LAUNCHER)
			.setPackage("com.selrerio.radar.scanner.ufo");

	@After
	public void resetFlags() {
		// Tests that change no flags rely on these defaults: a Play build with rate, more and
		// share shown.
		AppMY.for_play = true;
		AppMY.for_slide_me = false;
		AppMY.for_m24 = false;
		AppMY.have_rate = true;
		AppMY.have_more = true;
		AppMY.have_share = true;
	}

	static Start launch() {
		return Robolectric.buildActivity(Start.class, LAUNCHER).setup().get();
	}

	/** Builds the options menu through the calls the window makes. */
	static Menu optionsMenu(Activity activity) {
		// onCreatePanelMenu and onPreparePanel call the activity's onCreateOptionsMenu and
		// onPrepareOptionsMenu, so an item removed in either step is absent from the returned
		// menu.
		Menu menu = new RoboMenu(activity);
		activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
		activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
		return menu;
	}

	static void click(Start start, int id) {
		// performClick runs the view's click listener directly on the test thread, with no touch
		// events.
		start.findViewById(id).performClick();
	}

	@Test
	public void launcherOpensMainScreenWithButtonsAndBanner() {
		ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(LAUNCHER, 0);
		// This checks the manifest rather than Start: the package manager must resolve LAUNCHER to
		// Start.
		assertEquals(Start.class.getName(), launcher.activityInfo.name);
		Start start = launch();

		assertTrue(RuntimeEnvironment.getApplication() instanceof AppMY);
		assertEquals(RuntimeEnvironment.getApplication(), AppMY.application_context);
		assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer",
				AppMY.GOOGLE_LINK_USER);
		for (int id : new int[] { R.id.button_start, R.id.button_rate, R.id.button_more,
				R.id.button_prefs, R.id.button_share, R.id.button_exit })
			assertEquals(View.VISIBLE, start.findViewById(id).getVisibility());
		LinearLayout down = start.findViewById(R.id.linearLayout_down);
		// The banner is the first child of linearLayout_down, as it is on the scanner screen.
		assertTrue(down.getChildAt(0) instanceof AdView);
	}

	@Test
	public void startButtonOpensScanner() {
		Start start = launch();
		click(start, R.id.button_start);
		assertEquals(FingerprintScannerActivity.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void rateOpensMarketWithToast() {
		Start start = launch();
		click(start, R.id.button_rate);
		Intent rate = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("market://details?id=com.selrerio.radar.scanner.ufo"), rate.getData());
		assertEquals("Please rate my application", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void rateWithoutStoreAppOpensWebPage() {
		Start start = launch();
		// With activity checks on, startActivity throws for an intent that no activity resolves,
		// so the market intent fails and Start has to fall back; here only the web intent has a
		// resolver.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Intent web = new Intent(Intent.ACTION_VIEW,
				Uri.parse("https://play.google.com/store/apps/details?id=com.selrerio.radar.scanner.ufo"));
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "browser.Browser";
		shadowOf(start.getPackageManager()).addResolveInfoForIntent(web, browser);

		click(start, R.id.button_rate);
		// Only the fallback's data is compared; the toast still shows on this path.
		assertEquals(web.getData(), shadowOf(start).getNextStartedActivity().getData());
		assertEquals("Please rate my application", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void offPlayRateIsHiddenAndDoesNothing() {
		AppMY.for_play = false;
		Start start = launch();
		assertEquals(View.GONE, start.findViewById(R.id.button_rate).getVisibility());
		// The button is GONE, so the menu item is clicked instead; it starts nothing and shows no
		// toast.
		shadowOf(start).clickMenuItem(R.id.menu_rate);
		assertNull(shadowOf(start).getNextStartedActivity());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void moreOpensDeveloperPage() {
		Start start = launch();
		click(start, R.id.button_more);
		Intent more = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, more.getAction());
		assertEquals(Uri.parse(AppMY.GOOGLE_LINK_USER), more.getData());
	}

	@Test
	public void moreOffPlayOpensSlideMeThenM24AndNothingWithoutHaveMore() {
		AppMY.for_play = false;
		AppMY.for_slide_me = true;
		AppMY.for_m24 = true;
		Start start = launch();
		ShadowActivity shadow = shadowOf(start);
		// One menu click starts two activities, the first store page and then the second.
		shadow.clickMenuItem(R.id.menu_more);
		// the latest started comes first
		assertEquals(Uri.parse("http://www.mobiles24.com/search/user/demo_user_d/free-android-apps"),
				shadow.getNextStartedActivity().getData());
		assertEquals(Uri.parse("https://slideme.org/user/demo_user_c"),
				shadow.getNextStartedActivity().getData());

		// have_more is read at click time: cleared after launch, it still stops the button from
		// starting anything.
		AppMY.have_more = false;
		click(start, R.id.button_more);
		assertNull(shadow.getNextStartedActivity());
	}

	@Test
	public void shareOffersStoreLinkInChooser() {
		Start start = launch();
		click(start, R.id.button_share);
		Intent chooser = shadowOf(start).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The SEND intent is nested in the chooser's EXTRA_INTENT; the title sits on the outer
		// intent, and the type, text and subject on the inner one.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("https://play.google.com/store/apps/details?id=com.selrerio.radar.scanner.ufo",
				send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("Aliens Radar", send.getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void settingsSummariesFollowTheSwitches() {
		Start start = launch();
		click(start, R.id.button_prefs);
		Intent prefs = shadowOf(start).getNextStartedActivity();
		assertEquals(Preferencesss.class.getName(), prefs.getComponent().getClassName());

		// Built from the very intent Start sent, as the system would start it.
		Preferencesss settings = Robolectric.buildActivity(Preferencesss.class, prefs).setup().get();
		CheckBoxPreference sound = (CheckBoxPreference) settings.findPreference("sound_on_off");
		CheckBoxPreference vibrate = (CheckBoxPreference) settings.findPreference("vibrate_on_off");
		assertTrue(sound.isChecked() && vibrate.isChecked());
		assertEquals("Sound is on", sound.getSummary());
		assertEquals("Vibrations are on", vibrate.getSummary());

		// a tap on the first row of the list, as a user turns the sound off
		settings.getListView().performItemClick(null, 0, 0);
		assertFalse(sound.isChecked());
		assertEquals("Sound is off", sound.getSummary());
		// The tap also updates the static Preferencesss.sound, not just the checkbox.
		assertFalse(Preferencesss.sound);
		// A direct setChecked skips the tap path, yet the summary and vib still follow it, and in
		// both directions.
		vibrate.setChecked(false);
		assertEquals("Vibrations are off", vibrate.getSummary());
		assertFalse(Preferencesss.vib);
		vibrate.setChecked(true);
		assertTrue(Preferencesss.vib);
	}

	@Test
	public void exitFinishes() {
		Start start = launch();
		click(start, R.id.button_exit);
		assertTrue(start.isFinishing());
	}

	@Test
	public void menuFollowsHaveFlags() {
		AppMY.have_more = false;
		AppMY.have_share = false;
		Start start = launch();
		Menu menu = optionsMenu(start);
		assertTrue(menu.findItem(R.id.menu_prefs) != null && menu.findItem(R.id.menu_rate) != null
				&& menu.findItem(R.id.menu_exit) != null);
		for (int id : new int[] { R.id.menu_save, R.id.menu_set_wallpaper, R.id.menu_more,
				R.id.menu_share })
			assertNull(menu.findItem(id));

		shadowOf(start).clickMenuItem(R.id.menu_prefs);
		assertEquals(Preferencesss.class.getName(),
				shadowOf(start).getNextStartedActivity().getComponent().getClassName());
		// clickMenuItem calls onOptionsItemSelected with the id directly, so it reaches the share
		// action although the prepared menu holds no share item, and the chooser still starts with
		// have_share off.
		shadowOf(start).clickMenuItem(R.id.menu_share);
		assertEquals(Intent.ACTION_CHOOSER, shadowOf(start).getNextStartedActivity().getAction());
		shadowOf(start).clickMenuItem(R.id.menu_exit);
		assertTrue(start.isFinishing());
	}
}
