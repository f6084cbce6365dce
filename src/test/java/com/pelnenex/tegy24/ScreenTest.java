/*
 * Robolectric tests that run each check on both style screens, opening every screen through
 * StartTest.open(n) so that it starts exactly as a home button would start it. The static helpers
 * read a screen's WebView, the next activity it asked to start and that activity's class name,
 * while loadError and tap drive the WebView client and dialogs in the same way for every test.
 * Each loop pass opens a fresh screen, so back history, open dialogs and finishing state never
 * carry over from n = 1 to n = 2.
 */
package com.pelnenex.tegy24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdView;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboWebSettings;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWebView;

/** What website1 and website2 share, each run on both screens opened from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ScreenTest {
	/**
	 * Prefix of the bundled start page; the screen number and ".html" are appended, so screen 1
	 * loads START + "1.html".
	 */
	static final String START = "file:///android_asset/ANKARASHORT/website";
	/**
	 * Prefix of the online pages, followed by the screen number and a suffix from i to ix, for
	 * example SITE + "2iv.html".
	 */
	static final String SITE = "http://examplestudio.example/ANKARASHORT/website";
	/**
	 * The store page of this app's own package, expected from the share, rate and update actions.
	 */
	static final String STORE = "https://play.google.com/store/apps/details?id=com.pelnenex.tegy24";

	static WebView web(Activity screen) {
		return screen.findViewById(R.id.webView1);
	}

	/**
	 * getNextStartedActivity removes the intent it returns, so each call sees the following start,
	 * and it gives null once nothing else was started.
	 */
	static Intent next(Activity screen) {
		return shadowOf(screen).getNextStartedActivity();
	}

	/**
	 * Throws NullPointerException when nothing was started, which fails the calling test.
	 */
	static String startedClass(Activity screen) {
		return next(screen).getComponent().getClassName();
	}

	@Test
	public void opensItsBundledStartPageWithJavaScriptAndLoadsABanner() throws Exception {
		for (int n = 1; n <= 2; n++) {
			Activity screen = StartTest.open(n);
			assertEquals(START + n + ".html", shadowOf(web(screen)).getLastLoadedUrl());
			assertTrue(web(screen).getSettings().getJavaScriptEnabled());
			InputStream page = screen.getAssets().open("ANKARASHORT/website" + n + ".html");
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// asset as one string.
			String html = new Scanner(page).useDelimiter("\\A").next();
			// The bundled start page must link to that screen's ninth online page, for example
			// SITE + "1ix.html".
			assertTrue(html.contains(SITE + n + "ix.html"));
			assertNotNull(((AdView) screen.findViewById(R.id.adView)).getRequest());
		}
	}

	@Test
	public void cacheSettingsReachTheShownWebView() throws Exception {
		for (int n = 1; n <= 2; n++) {
			// The cast holds only under Robolectric, where WebView settings are RoboWebSettings,
			// and it gives access to the app-cache flag.
			RoboWebSettings settings = (RoboWebSettings) web(StartTest.open(n)).getSettings();
			assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, settings.getCacheMode());
			assertTrue(settings.getAppCacheEnabled());
		}
	}

	@Test
	public void everyLinkLoadsInTheSameWebViewAndOnlyListedPagesToast() throws Exception {
		for (int n = 1; n <= 2; n++) {
			WebView web = web(StartTest.open(n));
			WebViewClient client = shadowOf(web).getWebViewClient();
			// Ten pages per screen, its start page and its nine online pages: the client must load
			// each itself (shouldOverrideUrlLoading returns true) and show the loading toast for
			// each.
			for (String page : new String[] {START + n, SITE + n + "i", SITE + n + "ii", SITE + n + "iii",
					SITE + n + "iv", SITE + n + "v", SITE + n + "vi", SITE + n + "vii", SITE + n + "viii", SITE + n + "ix"}) {
				// Reset so that the toast read below can only come from this URL.
				ShadowToast.reset();
				assertTrue(client.shouldOverrideUrlLoading(web, page + ".html"));
				assertEquals(page + ".html", shadowOf(web).getLastLoadedUrl());
				assertEquals("Please wait ...loading", ShadowToast.getTextOfLatestToast());
			}
			ShadowToast.reset();
			// For n = 1 this is SITE + "2i.html", a page of the other screen, which must still
			// load in this WebView but show no toast.
			String otherScreens = SITE + (3 - n) + "i.html";
			assertTrue(client.shouldOverrideUrlLoading(web, otherScreens));
			assertEquals(otherScreens, shadowOf(web).getLastLoadedUrl());
			assertEquals(0, ShadowToast.shownToastCount());
		}
	}

	/**
	 * Reports a failed host lookup through the four-argument onReceivedError, then returns the
	 * dialog the client showed for it. The failing URL is the same for both screens.
	 */
	static AlertDialog loadError(Activity screen) {
		WebView web = web(screen);
		shadowOf(web).getWebViewClient().onReceivedError(web, WebViewClient.ERROR_HOST_LOOKUP, "no host", SITE + "1i.html");
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void loadErrorShowsBlankPageAndDialogWhoseReconnectRestartsTheScreen() throws Exception {
		for (int n = 1; n <= 2; n++) {
			Activity screen = StartTest.open(n);
			AlertDialog dialog = loadError(screen);
			ShadowWebView.LoadData blank = shadowOf(web(screen)).getLastLoadData();
			// The failed page is replaced with blank white HTML.
			assertEquals("<html><body bgcolor='#FFFFFF'></body></html>", blank.data);
			assertEquals("CONNECTION ERROR", shadowOf(dialog).getTitle());
			assertFalse(shadowOf(dialog).isCancelable());
			assertEquals(R.drawable.connect, shadowOf(dialog).getIconId());
			// Dialog buttons post their click handling to the main looper, so idling it runs that
			// handling before the started intent and finishing state are checked.
			dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Reconnect starts the same screen class again and finishes this one.
			assertEquals(screen.getClass().getName(), startedClass(screen));
			assertTrue(screen.isFinishing());
			assertEquals("Requires network connection", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void loadErrorCloseGoesHome() throws Exception {
		for (int n = 1; n <= 2; n++) {
			Activity screen = StartTest.open(n);
			// The positive button must lead back to MainActivity and finish this screen.
			loadError(screen).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(MainActivity.class.getName(), startedClass(screen));
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void backWalksHistoryThenGoesHome() throws Exception {
		for (int n = 1; n <= 2; n++) {
			Activity screen = StartTest.open(n);
			// canGoBack is forced on the shadow because no real history exists, so the first back
			// must step back in the WebView without leaving the screen.
			shadowOf(web(screen)).setCanGoBack(true);
			screen.onBackPressed();
			assertEquals(1, shadowOf(web(screen)).getGoBackInvocations());
			assertFalse(screen.isFinishing());
			shadowOf(web(screen)).setCanGoBack(false);
			// With no history left, back leaves for the home screen.
			screen.onBackPressed();
			assertEquals(MainActivity.class.getName(), startedClass(screen));
			assertTrue(screen.isFinishing());
		}
	}

	@Test
	public void floatingButtonsShareTheAppAndOpenTheDeveloperPage() throws Exception {
		for (int n = 1; n <= 2; n++) {
			Activity screen = StartTest.open(n);
			screen.findViewById(R.id.fab_share).performClick();
			// Share wraps an ACTION_SEND intent in a chooser, and the inner intent travels as
			// EXTRA_INTENT.
			Intent chooser = next(screen);
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			assertEquals("Share with friends", chooser.getStringExtra(Intent.EXTRA_TITLE));
			Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, share.getAction());
			assertEquals("text/plain", share.getType());
			assertEquals("Ankara Short Fashion Styles Styles App for Android ", share.getStringExtra(Intent.EXTRA_SUBJECT));
			// Only the ending is checked, so the text before " - " may change freely.
			assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" - " + STORE));
			screen.findViewById(R.id.fab_more).performClick();
			// next() already took the chooser, so this reads the developer-page intent.
			Intent more = next(screen);
			assertEquals(Intent.ACTION_VIEW, more.getAction());
			assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio", more.getDataString());
		}
	}

	@Test
	public void openMenuDimsTheOverlayAndATouchOnItClosesIt() throws Exception {
		for (int n = 1; n <= 2; n++) {
			Activity screen = StartTest.open(n);
			FrameLayout overlay = screen.findViewById(R.id.frame_layout);
			FloatingActionsMenu menu = screen.findViewById(R.id.fab_menu);
			// The overlay's background alpha follows the menu: 0 while closed, 240 while open.
			assertEquals(0, overlay.getBackground().getAlpha());
			menu.expand();
			assertEquals(240, overlay.getBackground().getAlpha());
			long now = SystemClock.uptimeMillis();
			// One ACTION_DOWN at (1,1) is enough: the overlay's listener must consume it, collapse
			// the menu, clear the dim and then remove itself.
			assertTrue(overlay.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0)));
			assertFalse(menu.isExpanded());
			assertEquals(0, overlay.getBackground().getAlpha());
			assertNull(shadowOf(overlay).getOnTouchListener());
		}
	}

	@Test
	public void optionsMenuAboutHomeRateAndPolicy() throws Exception {
		for (int n = 1; n <= 2; n++) {
			Activity screen = StartTest.open(n);
			shadowOf(screen).clickMenuItem(R.id.action_about);
			Dialog about = ShadowDialog.getLatestDialog();
			assertTrue(about.isShowing());
			assertTrue(ShadowView.innerText(about.getWindow().getDecorView()).contains("by Example Studio"));
			shadowOf(screen).clickMenuItem(R.id.action_rate);
			assertEquals(STORE, next(screen).getDataString());
			shadowOf(screen).clickMenuItem(R.id.action_home);
			assertEquals(MainActivity.class.getName(), startedClass(screen));
			assertTrue(screen.isFinishing());

			// Home finished the first screen, so a fresh one is opened for the policy check.
			screen = StartTest.open(n);
			shadowOf(screen).clickMenuItem(R.id.action_policy);
			// Robolectric only records started intents and doesn't run them, so the policy
			// activity is started here by hand.
			Activity policy = StartTest.start(next(screen));
			assertTrue(screen.isFinishing());
			// A class literal takes a type, so policy.class names the activity class, while
			// policy.getClass() is called on the local variable.
			assertEquals(policy.class, policy.getClass());
			assertTrue(ShadowView.innerText(policy.findViewById(android.R.id.content)).startsWith("Privacy Policy"));
		}
	}

	/**
	 * Collects the views in the dialog whose text contains text (ignoring case) and clicks the
	 * first in tree order; if none matches, get(0) throws IndexOutOfBoundsException.
	 */
	static void tap(Dialog dialog, String text) {
		ArrayList<View> found = new ArrayList<>();
		dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}

	@Test
	public void exitDialogRatesUpdatesContactsAndExits() throws Exception {
		for (int n = 1; n <= 2; n++) {
			Activity screen = StartTest.open(n);
			shadowOf(screen).clickMenuItem(R.id.action_exit);
			Dialog exit = ShadowDialog.getLatestDialog();
			tap(exit, "Rate 5 Star");
			assertEquals(STORE, next(screen).getDataString());
			tap(exit, "Check Update");
			assertEquals(STORE, next(screen).getDataString());
			tap(exit, "Contact Us");
			assertEquals("http://examplestudio.example", next(screen).getDataString());
			// Rate, update and contact only start viewers, and the screen stays open until Exit.
			assertFalse(screen.isFinishing());
			tap(exit, "Exit");
			assertTrue(screen.isFinishing());
		}
	}
}
