/*
 * Shows a trimmer screen where holding one button plays a looping sound, runs a frame animation
 * and vibrates, while another button opens a store page and banner and interstitial ads are loaded
 * at start. onCreate wires the store button and requests both ads. Each lifecycle callback and the
 * back key call displayInterstitial, which shows the interstitial if it is ready and then rebuilds
 * the MediaPlayer and the trimmer button's touch handler. The trimmer button therefore only
 * responds after one of those callbacks has run, such as the onResume that follows onCreate. The
 * fields mp and trimmerAnimation are shared between displayInterstitial and that touch handler.
 */
package com.selvodex.hairtrimmer;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {
	
	
	MediaPlayer mp;
	AnimationDrawable trimmerAnimation;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		
		Button storeButton = findViewById(R.id.button2);

	   	storeButton.setOnTouchListener(new View.OnTouchListener() {

	         @Override
	         public boolean onTouch(View v, MotionEvent event) {

		    		// The store page opens only when the finger lifts. Returning false leaves the
		    		// event unconsumed, so the button's default touch handling still runs.
		    		if (event.getActionMasked() == MotionEvent.ACTION_UP) startActivity(new Intent(Intent.ACTION_VIEW,
		    				Uri.parse("https://play.google.com/store/apps/details?id=com.example.othersimulator")));
	        	 
	             return false;
	         }
	     });

		
		
		
		Toast.makeText(getApplicationContext(), "Increase Device volume to Full", Toast.LENGTH_LONG).show();
		
		
		interstitial = new InterstitialAd(this);
	    // Insert the Ad Unit ID
	    interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

	   
	    AdView adView = findViewById(R.id.adView);
	    // One request is built and reused for both the banner and the interstitial, with the
	    // emulator registered as a test device.
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("")
	    .build();
	    adView.loadAd(adRequest);
	    interstitial.loadAd(adRequest);

	    // Set the AdListener.
	    interstitial.setAdListener(new AdListener() {
	      public void onAdLoaded() {
	    	  
	    	  
	    	  
	        
	      }
	    });
		
		
		
	}
	 private InterstitialAd interstitial;
	 
	 public void displayInterstitial() {
		    if (interstitial.isLoaded()) {
		      interstitial.show();
		    }
		    final Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
			   
			   // The previous player is released before a new one is created, because this method
			   // runs again on every lifecycle callback.
			   if (mp != null) mp.release();
			   mp=MediaPlayer.create(this, R.raw.sound);
			
			 final Button trimmerButton = findViewById(R.id.button1);

			  trimmerButton.setBackgroundResource(R.drawable.ball_animation);

			  trimmerAnimation = (AnimationDrawable) trimmerButton.getBackground();

			trimmerButton.setOnTouchListener(new View.OnTouchListener() {

			    @Override
			    public boolean onTouch(final View v, final MotionEvent event) {
			        switch (event.getActionMasked()) {
			        case MotionEvent.ACTION_DOWN: {
			        	 // A running animation is stopped first so that start() replays it from
			        	 // the beginning.
			        	 if (trimmerAnimation.isRunning()) {
						        trimmerAnimation.stop();
						    }
						    trimmerAnimation.start();
						    
						    mp.setLooping(true);
						    mp.start();
						    // The pattern {0,200,0} waits 0 ms, vibrates for 200 ms and pauses 0
						    // ms. Repeat index 0 loops it until cancel() on release.
						    vibrator.vibrate(new long[] {0,200,0}, 0);
					
					    break;
			        }
			        case MotionEvent.ACTION_UP:
			        case MotionEvent.ACTION_CANCEL:
			        {

					    if (trimmerAnimation.isRunning()) {
					        trimmerAnimation.stop();
					        // Selecting frame 0 puts the button back to its first, idle image.
					        trimmerAnimation.selectDrawable(0);
					    }

					    vibrator.cancel();
					   // Pausing rather than stopping keeps the player prepared, so the next press
					   // can call start() again.
					   mp.pause();
					
					    
			            break;
			        }
			        }

			        return false;
			    }
			});
		  }

		  public void onBackPressed() {
		    displayInterstitial();
		    super.onBackPressed();
		  }
		  protected void onDestroy() {
			    displayInterstitial();
			    // displayInterstitial has just created a fresh player, and that player is released
			    // here before the activity ends.
			    if (mp != null) mp.release();
			    super.onDestroy();
			  }

		  protected void onPause() {
			displayInterstitial();
		    super.onPause();
		  }

		  protected void onResume() {
				displayInterstitial();
			    super.onResume();
			  }

		
		 }
