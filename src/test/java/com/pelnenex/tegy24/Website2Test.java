/*
 * Tests website2's interstitial through its mInterstitialAd field, which the tests read and
 * replace directly. With the stub ad, show() clears the loaded flag and fires onAdClosed, so
 * isLoaded being true afterwards proves that the close listener asked for a new ad.
 */
package com.pelnenex.tegy24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** website2's own part: its interstitial ad. */
@RunWith(RobolectricTestRunner.class)
public class Website2Test {

	@Test
	public void interstitialIsRequestedAtCreationAndAgainWhenClosed() throws Exception {
		website2 screen = (website2) StartTest.open(2);
		assertTrue(screen.mInterstitialAd.isLoaded());
		screen.mInterstitialAd.show();
		assertTrue(screen.mInterstitialAd.isLoaded());
	}

	@Test
	public void backShowsTheInterstitialOnlyWhenLoadedAndFinishesEitherWay() throws Exception {
		for (boolean loaded : new boolean[] {true, false}) {
			website2 screen = (website2) StartTest.open(2);
			final int[] shown = {0};
			// The show override only counts calls, so the activity's own isLoaded check alone
			// decides whether show is reached.
			screen.mInterstitialAd = new InterstitialAd(screen) {
				@Override
				public void show() {
					shown[0]++;
				}
			};
			if (loaded) {
				// Without loadAd the replacement stays unloaded, which tests the path where back
				// skips the ad.
				screen.mInterstitialAd.loadAd(new AdRequest.Builder().build());
			}
			screen.onBackPressed();
			assertEquals(loaded ? 1 : 0, shown[0]);
			assertTrue(screen.isFinishing());
		}
	}
}
