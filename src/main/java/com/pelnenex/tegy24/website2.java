/*
 * Shows a bundled HTML page in a WebView with a banner ad, a full-screen interstitial ad, a
 * floating action menu for sharing or opening a store developer page, and an options menu.
 * onCreate requests the first interstitial, and an ad listener requests a replacement each time
 * one is closed, so one is usually ready. The back key walks the WebView history; once none is
 * left it starts MainActivity and shows the interstitial if it has loaded before finishing.
 * MyWebViewClient keeps followed links inside the WebView, toasts on a fixed set of page
 * addresses, and on a load error swaps in a blank page and shows a dialog. The webView and
 * mInterstitialAd fields are set in onCreate and read by the back handler and the client.
 */
package com.pelnenex.tegy24;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class website2 extends AppCompatActivity {

	/**
	 * Set in onCreate before requestNewInterstitial runs, since that method and the back handler
	 * dereference it directly.
	 */
	InterstitialAd mInterstitialAd;
	//Declare a variable of type webView.
	private WebView webView;
	//Declare a variable and assign 'this' which refer to this particular activity class.
    final Context context = this;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This reuses the web1 layout, so it must contain adView, webView1, fab_share, fab_more,
		// frame_layout and fab_menu, because every findViewById result is used without a null
		// check.
		setContentView(R.layout.web1);

		//banner
		AdView mAdView = findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		// The banner request is built with no extra options and fills in when its load completes.
		mAdView.loadAd(adRequest);

		//interstitial
		mInterstitialAd = new InterstitialAd(this);
		// Defined in res/values/strings.xml
		mInterstitialAd.setAdUnitId(getString(R.string.interestitial_ad_unit_id));
		// Reloading in onAdClosed means that after every showing a new ad starts loading for the
		// next time.
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		// The first load starts here; isLoaded stays false until it completes, so an early back
		// press simply finishes.
		requestNewInterstitial();

        //Prepare the webView
		webView = findViewById(R.id.webView1);
		/*
		 * WebViewClient handles load errors
		* and overrides Url loading.
		*/
		webView.setWebViewClient(new MyWebViewClient());
    	// The client is attached before this load so that a failure of the bundled page also
    	// reaches onReceivedError.
    	webView.loadUrl("file:///android_asset/ANKARASHORT/website2.html");

		//make the webview interactive when running
		webView.getSettings().setJavaScriptEnabled(true);

		findViewById(R.id.fab_share).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Share sends plain text with a subject and a body through ACTION_SEND.
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareSub = "Ankara Short Fashion Styles Styles App for Android ";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
				String shareBody = "Get Ankara Short Fashion Styles Styles App on Google Play Store. Trending with style! - https://play.google.com/store/apps/details?id=com.pelnenex.tegy24";
				sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
				// createChooser makes the user pick a target app each time.
				startActivity(Intent.createChooser(sharingIntent,"Share with friends"));
			}
		});
		findViewById(R.id.fab_more).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The developer page opens in whatever app handles ACTION_VIEW for that address.
				Intent developerPageIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
				startActivity(developerPageIntent);
			}
		});

		final FrameLayout frameLayout = findViewById(R.id.frame_layout);
		// The overlay starts fully transparent at alpha 0 of 255; frame_layout needs a background
		// or getBackground would be null here.
		frameLayout.getBackground().setAlpha(0);

		final FloatingActionsMenu fabMenu = findViewById(R.id.fab_menu);
		fabMenu.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
			@Override
			public void onMenuExpanded() { //When FAM opened, set frame visible
				// 240 of 255 is about 94 percent opaque, which dims the page while the menu is
				// open.
				frameLayout.getBackground().setAlpha(240);
				frameLayout.setOnTouchListener(new View.OnTouchListener() {
					@Override
					public boolean onTouch(View v, MotionEvent event) {
						// A touch on the overlay closes the menu, and returning true consumes the
						// event.
						fabMenu.collapse();
						return true;
					}
				}); }

			@Override
			public void onMenuCollapsed() { //When FAM closed, set frame gone
				frameLayout.getBackground().setAlpha(0);
				// Once the listener is cleared, touches on the closed overlay no longer trigger a
				// collapse.
				frameLayout.setOnTouchListener(null);
			}
		});
		
		//Save and retrieve cached webView data quickly
			webView.getSettings().setAppCacheMaxSize(5 * 1024 * 1024); // 5MB
			// The app cache lives in this app's private cache directory and is capped at 5 * 1024
			// * 1024 = 5,242,880 bytes.
			webView.getSettings().setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());
			webView.getSettings().setAllowFileAccess(true);
			webView.getSettings().setAppCacheEnabled(true);
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
			// This replaces LOAD_DEFAULT, so cached content is used whenever present, even if
			// expired, and the network only when nothing is cached.
			webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

	  }
  
    //Slide into main activity animation
    protected void slideInTransition() {
    	// overridePendingTransition applies only when called right after startActivity or finish.
    	overridePendingTransition(R.anim.slide_in_right, R.anim.fade_back);
    }
    //Slide out animation
    protected void slideOutTransition() {
    	overridePendingTransition(R.anim.fade_forward, R.anim.slide_out_right);
    }
    //Override Back Key for WebView History
	@Override
	public void onBackPressed() {
		if (webView.canGoBack()) {
    		// Unlike the no-history path, stepping back within the page history plays no custom
    		// transition.
    		webView.goBack();  
    	}else{
			// MainActivity is started before the ad is shown, so it is already beneath when this
			// activity finishes.
			startActivity(new Intent(getApplicationContext(), MainActivity.class));
			slideOutTransition();
			//Advert
			if(mInterstitialAd.isLoaded()) {
				mInterstitialAd.show();
			// If the interstitial has loaded, it is shown and this activity finishes straight
			// after; otherwise the activity just finishes.
			finish();
			}else{
				  finish();
			 }
		}		
	}
/**
 * As a non-static inner class, the client can reach the webView field, the activity's toasts and
 * its transition helpers.
 */
public class MyWebViewClient extends WebViewClient
        {
	@SuppressWarnings("deprecation")
	@Override
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

		/*
		 * Replace the failed page with a blank white page.
		 */
		//load webview normal string
		String summary = "<html><body bgcolor='#FFFFFF'></body></html>";
		// A null encoding makes loadData treat the markup as plain characters; the blank white
		// page replaces the WebView's own error page.
		view.loadData(summary, "text/html", null);

		/*
		 * Display alert dialog prompting user of error and the option to reconnect or close.
		 */
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(website2.this);
		alertDialog.setIcon(R.drawable.connect);
		// Non-cancelable means back or an outside tap cannot close the dialog, so the user must
		// press a button.
		alertDialog.setCancelable(false);
		alertDialog.setTitle("CONNECTION ERROR");
		alertDialog.setMessage("You have no internet connection");
		alertDialog.setNegativeButton("RECONNECT", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int which) {
				int duration = Toast.LENGTH_LONG;
				// Reconnect starts a fresh copy of this activity, which reloads the page and
				// requests a new interstitial in onCreate, then finishes this one. The toast uses
				// the application context so it outlives this activity.
				Intent mIntent = new Intent(getApplicationContext(), website2.class);
				startActivity(mIntent);
				finish();
				Toast.makeText(getApplicationContext(), "Requires network connection", duration).show();
			}
		}
		);
	alertDialog.setPositiveButton("CLOSE", new DialogInterface.OnClickListener()
{
	public void onClick(DialogInterface dialog, int which) {
		// Close returns to MainActivity with the slide-out animation and ends this screen.
		Intent mIntent = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(mIntent);
		slideOutTransition();
		finish();
	}
}
);
// A new dialog is built and shown on every call, so several failed loads produce several dialogs.
alertDialog.show();
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// These are separate ifs, but the strings all differ, so at most one toast is shown; any
		// other address gets none.
		if (url.equals("file:///android_asset/ANKARASHORT/website2.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}if (url.equals("http://examplestudio.example/ANKARASHORT/website2i.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}if (url.equals("http://examplestudio.example/ANKARASHORT/website2ii.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}if (url.equals("http://examplestudio.example/ANKARASHORT/website2iii.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}if (url.equals("http://examplestudio.example/ANKARASHORT/website2iv.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}if (url.equals("http://examplestudio.example/ANKARASHORT/website2v.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}if (url.equals("http://examplestudio.example/ANKARASHORT/website2vi.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}if (url.equals("http://examplestudio.example/ANKARASHORT/website2vii.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}if (url.equals("http://examplestudio.example/ANKARASHORT/website2viii.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}if (url.equals("http://examplestudio.example/ANKARASHORT/website2ix.html")) {
			Toast.makeText(website2.this, "Please wait ...loading", Toast.LENGTH_LONG).show();
		}
		// Loading in the same WebView and returning true keeps navigation inside the app instead
		// of handing it to an external browser.
		webView.loadUrl(url);
		return true;
	}
}
		 
  //MENU  
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu;this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
	//list the menu
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	// There is no early return, so after any matching action the superclass handler is still
	// called and its result returned.
	int id = item.getItemId();
	if (id == R.id.action_about) {
		About();
	}
	if (id == R.id.action_home) {
		Home();
	}
	if (id == R.id.action_rate) {
		Rate();
	}
	if (id == R.id.action_exit) {
		Exit();
	}
	if (id == R.id.action_policy) {
		Policy();
 }
	return super.onOptionsItemSelected(item);
	}
	public  void Home(){
		// Home starts MainActivity, plays the slide-out animation and finishes, without showing
		// the interstitial.
		startActivity(new Intent(getApplicationContext(), MainActivity.class));
		slideOutTransition();
		finish();
	}
	public void Policy(){
		// The policy activity replaces this one rather than stacking on top of it.
		startActivity(new Intent(getApplicationContext(), policy.class));
		slideOutTransition();
		finish();
	}
	
	
	public void About(){
		// A new About dialog is built from the about layout on every call.
		final Dialog aboutDialog = new Dialog(this);
		aboutDialog.setContentView(R.layout.about);
		aboutDialog.setTitle("About");
  		aboutDialog.show(); 
	}
	//rate
    public void Rate(){
  	  // Rate does not finish, so coming back from the store lands on this screen.
  	  Intent storePageIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.pelnenex.tegy24"));
     startActivity(storePageIntent);
 	}
//Exit
    public void Exit(){
   // The Exit dialog is built in code: a vertical layout holding a one-row table of three buttons,
   // a thank-you text, and an Exit button.
   final Dialog exitDialog = new Dialog(this);
      exitDialog.setTitle("If you love this App!");      
     //custom layout      
       LinearLayout exitLayout=new LinearLayout(this);
       exitLayout.setOrientation(LinearLayout.VERTICAL);
 
       //Tablelayout with a single row of buttons
    TableLayout buttonTable= new TableLayout(this);
    TableRow buttonRow= new TableRow(this);    
	//Row1      
    //rate
	    final Button rateButton=new Button(this);
	    rateButton.setText("Rate 5 Star");		    
	               rateButton.setOnClickListener(new View.OnClickListener()
	                {
	    	            public void onClick(View v)
	                {
	    	            Intent storePageIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.pelnenex.tegy24"));
	     			   startActivity(storePageIntent);
	    			  // Each store or contact button starts its intent and then dismisses the
	    			  // dialog, leaving this activity running.
	    			  exitDialog.dismiss();	    			
	                }
	                }
	                
	                );
	    buttonRow.addView(rateButton);   
	    //update
	    final Button updateButton=new Button(this);
	    updateButton.setText("Check Update");		   
	       updateButton.setOnClickListener(new View.OnClickListener()
	    {
	     public void onClick(View v)
	    {

			Intent storePageIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=com.pelnenex.tegy24"));
			startActivity(storePageIntent);

			exitDialog.dismiss();	    			
	    }
	 }
	    );
	    
	    buttonRow.addView(updateButton);

	    final Button contactButton=new Button(this);
	    contactButton.setText("Contact Us");     
	       contactButton.setOnClickListener(new View.OnClickListener()
	    {
	     public void onClick(View v)
	    {

		    Intent contactIntent = new Intent(Intent.ACTION_VIEW,Uri.parse("http://examplestudio.example"));
		    startActivity(contactIntent);
	 			   exitDialog.dismiss();	    			
	    }
	 }
	    ); 
	    
	    buttonRow.addView(contactButton);
	    
	     buttonTable.addView(buttonRow);
	     exitLayout.addView(buttonTable);
	     	     
	     //====details	     
	     //text asking you to support us	 	    
	 	    TextView thanksText= new TextView(this);
	        thanksText.setText ("This App was developed by Example Studio.For those using this app, Thanks for your support");
	        // The padding values are raw pixels: 4 on the left and right, 0 on top, 10 at the
	        // bottom.
	        thanksText.setPadding(4, 0, 4, 10);
	        exitLayout.addView(thanksText);
	        
	  //exit    
		    final Button exitButton=new Button(this);
		    exitButton.setText("Exit");
		         
		    exitButton.setOnClickListener(new View.OnClickListener()
	    {
	         public void onClick(View v)
	    {
                exitDialog.dismiss();
                // The dialog is dismissed before finish so its window closes first; this exit path
                // shows no interstitial.
                finish();
	    }
	                
	     }
	    );
		    exitLayout.addView(exitButton);
		         
		    exitDialog.setContentView(exitLayout);
		    	    // The content view must be set before show, or the dialog would appear empty.
		    	    exitDialog.show();
      
      }


 	//interstitial ad
	private void requestNewInterstitial() {
		// A fresh request is built on each call; loading runs asynchronously, and isLoaded turns
		// true only once it completes.
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mInterstitialAd.loadAd(adRequest);
	}
    }
