/*
 * Runs a pretend thumb scan. While the user holds the scanner image, a sweep animation runs over
 * it and a sound loops; after six sweeps a chime plays and LastActivity opens. Lifting the finger
 * early vibrates, shows an error and plays an error sound. The touch listener, the animation
 * listener and the completion listeners share animCounter, check, checkStatus, music and media,
 * and media is released and recreated for each sound. Ads work as on the main screen: a banner in
 * adLayout and an interstitial that reloads on close, shown on the info tap, on release and on
 * success.
 */
package com.dornelia.loins.blood.group.detector.prank;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class ScannerActivity extends Activity {

    ImageView scanLine;
    ImageView scanner;
    TextView txt;
    /**
     * These stay null until the first ACTION_DOWN sets them; the animation listener reads check
     * and checkStatus, but the animation is first started by ACTION_DOWN.
     */
    Boolean isScan,check,checkStatus;
    /**
     * Counts sweep starts; ACTION_DOWN resets it to 0, and ACTION_UP sets it to 8 so the end
     * callback skips both the restart and the success path.
     */
    int animCounter=0;
    Handler handle;
    MediaPlayer media;
    ImageView info,relMain;
    /**
     * Read only by the first player's completion listener, to choose between restarting and
     * stopping.
     */
    Boolean music;
    /**
     * Text shown in the info dialog.
     */
    String message="Place your thumb on the scanner for 5 to 10 sec and get your blood pressure.This app is just for the fun. It gives random number.Off course this is prank app and just for the fun use with our friends.";
    int count=0;
    private AdView adview;
    LinearLayout adLayout;
    private InterstitialAd interstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.scanner_activity);

        // ///// Interstetial ads..............
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.adMobInter));
        requestNewInterstitial();

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestNewInterstitial();
            }
        });
        handle = new Handler();
        adLayout = findViewById(R.id.adLayout);
        adview = new AdView(this);
        adview.setAdSize(AdSize.BANNER);

        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout.addView(adview);
        adview.loadAd(new AdRequest.Builder().build());

        if (isOnline()) {
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
       txt=findViewById(R.id.txt);
        scanLine=findViewById(R.id.imgScannerLine);
        scanner=findViewById(R.id.imgScanner);
        info=findViewById(R.id.info);
        relMain=findViewById(R.id.relMain);
        info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }

                // The dialog is made fresh on every info tap, and its OK button just cancels it.
                final AlertDialog alertDialog = new AlertDialog.Builder(ScannerActivity.this).create();
           alertDialog.setTitle("How to Use");
                alertDialog.setMessage(message);
            alertDialog.setButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    alertDialog.cancel();
                }
            });

                alertDialog.show();

            }
        });

        // While music is false, the startup player stops when it finishes instead of looping.
        music=false;
                // A player exists from the start so that the release() on the first ACTION_DOWN
                // has something to release.
                media =MediaPlayer.create(getApplicationContext(),R.raw.ther);
                media.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
                {
                    @Override
                    public void onCompletion(MediaPlayer mp)
                    {
              if(music){
                           media.start();
              }else{
                  media.stop();
              }
                    }
                });
        // Each run of this animation is one sweep of scanLine, and the listener below chains the
        // runs.
        final Animation sweepAnim=AnimationUtils.loadAnimation(this, R.drawable.move_anim);
        sweepAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animCounter++;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                Toast.makeText(getApplicationContext(),"Repeat Method",Toast.LENGTH_SHORT).show();
                Log.e("Repeat Method","Repeat Method");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                Log.e("Animation End","Animation End");
                // Trace: ACTION_DOWN sets the counter to 0; each start adds 1 and each end
                // restarts while it is below 6, so after the sixth sweep ends it is 6 and the else
                // branch runs.
                if(animCounter<6){
                    if(!checkStatus){
                        scanLine.startAnimation(sweepAnim);
                    }

                }else {
                    // check is false only while the finger is still down, so finishing six sweeps
                    // with the finger down marks success.
                    if(!check){

                              checkStatus=true;
                    }

                    // After a release, ACTION_UP has set check true and checkStatus false, so the
                    // end callback caused by clearAnimation skips this block.
                    if(checkStatus){
                        animCounter=0;
                        // The looping player is stopped and released before the chime player
                        // replaces it.
                        media.stop();
                        media.release();
                        media=MediaPlayer.create(getApplicationContext(),R.raw.ding);
                        media.start();

                        Intent i=new Intent(ScannerActivity.this,LastActivity.class);
                        // checkStatus is set true here so that the later ACTION_UP skips the error
                        // branch.
                        checkStatus=true;
                        check=true;
                        startActivity(i);
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                        // The prompt is restored for when the user comes back to this screen.
                        txt.setText("Place Your Thumb For Blood Group");
                    }

                }

            }
        });




        scanner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {

                switch (event.getAction()){
                    // Pressing resets all scan state and starts the first sweep and the looping
                    // sound.
                    case MotionEvent.ACTION_DOWN:
                        scanner.setImageResource(R.drawable.s2);
                        scanLine.startAnimation(sweepAnim);
                        isScan=true;
                        count=0;
                        check=false;
                        checkStatus=false;
                        music=true;
                        // The previous player is released before a new one is created, so only one
                        // player is held at a time.
                        media.release();
                        media=MediaPlayer.create(getApplicationContext(),R.raw.ther);
                        media.start();
                        // This listener replaces the one set in onCreate and always restarts, so
                        // the sound loops for as long as the thumb is held.
                        media.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            public void onCompletion(MediaPlayer mp) {
                                media.start();
                            }
                        });
                        // startAnimation only schedules the animation, so its first
                        // onAnimationStart runs after this reset and brings the count to 1.
                        animCounter=0;
                        txt.setText("Calculating...");

                        break;
                    case MotionEvent.ACTION_UP:
                        Log.e("Action up","Action up");
                        scanner.setImageResource(R.drawable.s1);
                        // checkStatus is still false if the finger lifts before the sixth sweep
                        // ends, which counts as a failed scan.
                        if(!checkStatus){
                            Vibrator v = (Vibrator)
                                    getSystemService(Context.VIBRATOR_SERVICE);
                            // Vibrates for 120 milliseconds.
                            v.vibrate(120);
                            txt.setText("Error, Try Again");
                            music=false;
                            media.stop();
                            media.release();
                            media=MediaPlayer.create(getApplicationContext(),R.raw.error);
                            media.start();
                        }
                        check=true;
                        //anim counter 8 as animation end use every time and check status should be false
                        animCounter=8;
                        // checkStatus is set back to false after the error check, so the next
                        // press starts from the same state.
                        checkStatus=false;
                        isScan=false;
                        relMain.setVisibility(View.GONE);
                        // Clearing the animation can fire onAnimationEnd, and the values set just
                        // above send that callback down the no-op path.
                        scanLine.clearAnimation();

                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }


                        break;
                }
                // Returning true consumes ACTION_DOWN, which is needed for this listener to
                // receive the matching ACTION_UP.
                return true;
            }
        });

    }

    public boolean isOnline() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no network; a connection still being set
        // up counts as online.
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    /**
     * Called at creation and again after every close, so that a fresh interstitial is loading for
     * the next show.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        interstitialAd.loadAd(adRequest);
    }
}
