/*
 * Runs the first screen, where the user taps one of two gender images and then a next button that
 * opens ScannerActivity. onCreate sets up a full-screen window, the StartApp splash and SDK, a
 * banner inside adLayout, and an interstitial that reloads itself after each close. Each of the
 * three taps shows that interstitial first if one is loaded. The startAppAd object made in initAds
 * receives the back, pause and resume events, so initAds must run in onCreate before any of those
 * callbacks.
 */
package com.dornelia.loins.blood.group.detector.prank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.StartAppSDK;

public class MainActivity extends Activity implements View.OnClickListener {

	private LinearLayout adLayout;
	private AdView adview;
	private ImageView male, female, next;
	private TextView select;
	private StartAppAd startAppAd;
	private InterstitialAd interstitialAd;
	private Typeface tf;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features have to be requested before setContentView, which is why this comes
		// ahead of the layout being set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		StartAppAd.showSplash(this, savedInstanceState);
		StartAppSDK.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");

		initAds();
		setContentView(R.layout.activity_main);

		// /// Interstitial ads
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.adMobInter));
		// The first load starts here so an ad may already be ready by the user's first tap.
		requestNewInterstitial();

		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				// A shown interstitial cannot be shown again, so a new one is loaded each time one
				// closes.
				requestNewInterstitial();
			}
		});

		adLayout = findViewById(R.id.adLayout);
		adview = new AdView(this);
		adview.setAdSize(AdSize.BANNER);
		adview.setAdUnitId(getString(R.string.adMobId));
		adLayout.addView(adview);
		adview.loadAd(new AdRequest.Builder().build());

		// The banner request is sent either way; connectivity, checked once at creation, only
		// decides whether its container is visible.
		if (isOnline()) {
			adLayout.setVisibility(View.VISIBLE);
		} else {
			adLayout.setVisibility(View.GONE);
		}

		male = findViewById(R.id.male_pic);
		female = findViewById(R.id.female_pic);
		next = findViewById(R.id.next_button);

		male.setOnClickListener(this);
		female.setOnClickListener(this);
		next.setOnClickListener(this);
		// setOnClickListener makes a view clickable, so this must come after it to keep next
		// disabled until a gender image is tapped.
		next.setClickable(false);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.male_pic:
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			// One image gets its pressed drawable and the other its normal one, so only the latest
			// choice looks selected.
			male.setImageResource(R.drawable.male_press);
			female.setImageResource(R.drawable.female);
			next.setClickable(true);
			break;

		case R.id.female_pic:
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
			male.setImageResource(R.drawable.male);
			female.setImageResource(R.drawable.female_press);
			next.setClickable(true);
			break;
		case R.id.next_button:
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
            // No extra is added, so ScannerActivity is not told which image was chosen.
            Intent i=new Intent(this,ScannerActivity.class);
            startActivity(i);
			break;
		}
	}

	public boolean isOnline() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();
		// getActiveNetworkInfo returns null when there is no network; a connection still being set
		// up counts as online.
		return netInfo != null && netInfo.isConnectedOrConnecting();
	}

	private void initAds() {
		startAppAd = new StartAppAd(this);
		// onResume is called at once, during onCreate, as well as in each later onResume.
		startAppAd.onResume();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startAppAd.onBackPressed();
	}

	@Override
	protected void onPause() {
		super.onPause();
		startAppAd.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();

		startAppAd.onResume();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();

		interstitialAd.loadAd(adRequest);
	}

}
