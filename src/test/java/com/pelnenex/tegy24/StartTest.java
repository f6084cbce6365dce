/*
 * Reaches a screen the way a user does: the package manager's launch intent starts the home
 * activity, a home button is clicked, and the intent it recorded is started in turn. start runs
 * any activity through setup, so onCreate, onStart and onResume have all run before a test touches
 * it.
 */
package com.pelnenex.tegy24;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as Android does: its launcher activity from the manifest, then its buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Launches the app, taps the home button of screen n (1 or 2) and starts what it asks for. */
	static Activity open(int n) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// Resolved from the manifest's launcher entry; if none is declared this gives null, which
		// makes start throw.
		Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity home = start(launcher);
		home.findViewById(n == 1 ? R.id.website1 : R.id.website2).performClick();
		return start(shadowOf(home).getNextStartedActivity());
	}

	static Activity start(Intent intent) throws Exception {
		// The class is loaded by name, so any activity named by the intent works, and asSubclass
		// throws if it is not an Activity.
		Class<?> activity = Class.forName(intent.getComponent().getClassName());
		return Robolectric.buildActivity(activity.asSubclass(Activity.class), intent).setup().get();
	}

	@Test
	public void launcherIsHomeWhoseButtonsStartEachScreen() throws Exception {
		Activity screen1 = open(1);
		Activity screen2 = open(2);
		assertEquals(website1.class, screen1.getClass());
		assertEquals(website2.class, screen2.getClass());
	}
}
