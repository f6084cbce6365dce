// Stand-in for Google Mobile Ads, an ad service that is not served here: an empty banner view that
// keeps the request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
	private AdRequest request;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Only stores the request; the real AdView loads a banner.
	 */
	public void loadAd(AdRequest adRequest) {
		request = adRequest;
	}

	public AdRequest getRequest() {
		return request;
	}
}
