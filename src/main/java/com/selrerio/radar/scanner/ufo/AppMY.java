package com.selrerio.radar.scanner.ufo;

import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Application subclass holding the store flags and links as static state, so every activity reads
 * the same settings.
 */
public class AppMY extends Application {

	/**
	 * Set in onCreate; it stays null until the Application has been created.
	 */
	public static Context application_context;

	public static String AD_ID = "YOUR_AD_UNIT_ID";

	// TODO - central things to set
	public static String PACKAGE_NAME = "com.selrerio.radar.scanner.ufo";
	public static boolean have_rate = true;
	public static boolean have_more = true;
	public static boolean have_share = true;

	public static boolean for_m24 = false;
	public static boolean for_slide_me = false;
	public static boolean for_play = true;

	// -------------- these 3 tell which is "me" now
	public static boolean acc_krste = false;
	public static boolean acc_kiki = false;
	public static boolean acc_vera = true;

	/**
	 * Built once when the class loads, so a later change to PACKAGE_NAME does not update this
	 * link.
	 */
	public static String GOOGLE_LINK_APP = "https://play.google.com/store/apps/details?id="
			+ PACKAGE_NAME;

	// the store links are initialized in initStrings()
	public static String GOOGLE_LINK_USER = "", SLIDEME_LINK_APPLICATION = "",
			SLIDEME_LINK_MORE = "", M24_LINK_APPLICATION = "",
			M24_LINK_MORE = "", NASLOV_NA_SHARE = "Aliens Radar",
			TEXT_BEFORE_APP_LINK = "",
			TEXT_AFTER_APP_LINK = "";

	/**
	 * Inti when application is created (called once)
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		application_context = getApplicationContext();
		initStrings();

	}

	/**
	 * CALL on Rate in our application (pretty Generic)
	 */
	public static void startPleaseRateApp(Context c) {
		// Rebuilt on every call so the links follow the current acc_ flags even if they change
		// after start.
		initStrings();
		// Only the Play branch does anything. With for_play false there is no activity and no
		// toast.
		if (for_play) {
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse("market://details?id=" + PACKAGE_NAME));
			try {
				c.startActivity(i);
			} catch (ActivityNotFoundException e) {
				// No store app takes market links: open the app's page on the web instead.
				c.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(GOOGLE_LINK_APP)));
			}
			Toast.makeText(c, "Please rate my application", Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * CALL on more apps (different pages webs google play) (links are preset on
	 * selected user)
	 */
	public static void startMoreApps(Context c) {
		initStrings();
		if (have_more) {
			// Play takes precedence. Off Play, if both for_slide_me and for_m24 are set, two pages
			// open one after the other.
			if (for_play) {
				Intent i = new Intent(Intent.ACTION_VIEW);
				// If no acc_ branch in initStrings matched, this link keeps its initial value.
				i.setData(Uri.parse(GOOGLE_LINK_USER));
				c.startActivity(i);
			} else {
				if (for_slide_me) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(SLIDEME_LINK_MORE));
					c.startActivity(i);
				}
				if (for_m24) {
					Intent i = new Intent(Intent.ACTION_VIEW);
					i.setData(Uri.parse(M24_LINK_MORE));
					c.startActivity(i);
				}
			}
		}
	}

	/**
	 * CALL on Share (pretty Generic)
	 */
	public static void startShareIntent(Context c) {
		initStrings();

		// make the intent
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		sharingIntent.setType("text/plain");
		// Each putExtra replaces the previous EXTRA_TEXT, so Play wins over for_slide_me, which
		// wins over for_m24. With no flag set, no text is shared.
		if (for_m24)
			sharingIntent.putExtra(Intent.EXTRA_TEXT, M24_LINK_APPLICATION);
		if (for_slide_me)
			sharingIntent.putExtra(Intent.EXTRA_TEXT, SLIDEME_LINK_APPLICATION);
		if (for_play)
			sharingIntent.putExtra(Intent.EXTRA_TEXT, GOOGLE_LINK_APP);
		sharingIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		sharingIntent.putExtra(Intent.EXTRA_SUBJECT, NASLOV_NA_SHARE);
		c.startActivity(Intent.createChooser(sharingIntent, "Share with"));
	}

	/**
	 * Inti Strings, called on application start and before each store action
	 */
	public static void initStrings() {

		// When the first flag is set, every link is left unchanged. Of the other two flags, the
		// one checked first wins.
		if (!acc_krste) {
			if (acc_kiki) {
				GOOGLE_LINK_USER = "https://play.google.com/store/apps/developer?id=ExampleSoftOne";
				SLIDEME_LINK_APPLICATION = "https://slideme.org/user/demo_user_a";
				SLIDEME_LINK_MORE = "https://slideme.org/user/demo_user_a";
				M24_LINK_APPLICATION = "http://www.mobiles24.com/search/user/demo_user_b/free-android-apps";
				M24_LINK_MORE = "http://www.mobiles24.com/search/user/demo_user_b/free-android-apps";
			} else {
				if (acc_vera) {
					GOOGLE_LINK_USER = "https://play.google.com/store/apps/developer?id=Example+Developer";
					SLIDEME_LINK_APPLICATION = "https://slideme.org/user/demo_user_c";
					SLIDEME_LINK_MORE = "https://slideme.org/user/demo_user_c";
					M24_LINK_APPLICATION = "http://www.mobiles24.com/search/user/demo_user_d/free-android-apps";
					M24_LINK_MORE = "http://www.mobiles24.com/search/user/demo_user_d/free-android-apps";
				}
			}
		}
	}

}
