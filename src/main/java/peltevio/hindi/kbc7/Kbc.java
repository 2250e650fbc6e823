/*
 * Main menu screen: it goes fullscreen, plays a looping tone when the sound setting allows, slides
 * its four buttons in, and routes them to help, play, share and quit. Every way out through Quit
 * or back passes through onBackPressed. Until the user picks the rating button, that shows a
 * rating dialog; after that it shows an interstitial ad and finishes. The tone is stopped on each
 * way out and released in onDestroy.
 */
package peltevio.hindi.kbc7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.Toast;

import com.searchboxsdk.android.StartAppSearch;
import com.startapp.android.publish.StartAppAd;

public class Kbc extends Activity {
	
	 private static  String Link_Url = "http://quizapp.example/";
	Kbc_Play kbcplay;
	MediaPlayer mp;
	Button btnQuite, btnPlay, btnShare, btnHelp;
	String val;
	String soundKey = "sound";
	public SharedPreferences mPreferences = null;
	private StartAppAd startAppAd = new StartAppAd(this);	
	AlertDialog.Builder Quite;
	Animation myAnimation;
	Animation myAnimation1;

	private SharedPreferences mPreferences_sound;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.kbc);
		StartAppSearch.init(this);
		startAppAd.loadAd();

		// Share starts left_to_right, and its start callback chains Quit onto the same animation
		// and Help and Play onto right_to_left.
		myAnimation = AnimationUtils.loadAnimation(this, R.anim.left_to_right);
		myAnimation1 = AnimationUtils.loadAnimation(this, R.anim.right_to_left);

		btnPlay = (Button) findViewById(R.id.Play);
		btnQuite = (Button) findViewById(R.id.Quit);
		btnHelp = (Button) findViewById(R.id.Help);
		btnShare = (Button) findViewById(R.id.Share);
		btnShare.startAnimation(myAnimation);

		// Buttons stay unclickable while the intro animation runs
		myAnimation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				btnQuite.startAnimation(myAnimation);

				btnHelp.startAnimation(myAnimation1);
				btnPlay.startAnimation(myAnimation1);

				btnPlay.setClickable(false);
				btnQuite.setClickable(false);
				btnHelp.setClickable(false);
				btnShare.setClickable(false);

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				btnPlay.setClickable(true);
				btnQuite.setClickable(true);
				btnHelp.setClickable(true);
				btnShare.setClickable(true);
			}
		});

		// There are two preference files: "KBC2013" holds the rateApp flag and "kbc_pref" holds
		// the sound flag, which counts as on when it has never been written.
		mPreferences = getSharedPreferences("KBC2013",
				Context.MODE_PRIVATE);
		mPreferences_sound = getSharedPreferences("kbc_pref",
				Context.MODE_PRIVATE);

		mp = MediaPlayer.create(Kbc.this, R.raw.kbc_tone);
		if (mPreferences_sound.getBoolean(soundKey, true)) {
			if (mp != null) {
				mp.start();
			}
		}
		mp.setLooping(true);
		btnHelp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent Help = new Intent(Kbc.this, Kbc_Help.class);
				startActivity(Help);
			}
		});

		// Quit stops the tone and then reuses the back path, so it gets the same rating prompt or
		// the ad-and-finish exit.
		btnQuite.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (mp != null) {
					Log.d("Media Player", "Start");
					mp.stop();
				}
                onBackPressed();
			}
		});

		btnPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A stopped MediaPlayer needs prepare() before it can start again, and nothing
				// here calls it, so once Play or Quit stops the tone it stays silent for the rest
				// of this activity's life.
				if (mp != null) {
					Log.d("Media Player", "Start");
					mp.stop();
				}
				Intent play = new Intent(Kbc.this, Kbc_Play.class);
				startActivity(play);

			}
		});
		btnShare.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				// The shared text ends with a store link built from this app's package name.
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "Best KBC App in android Market Click below link to download app \n\n https://play.google.com/store/apps/details?id="+getPackageName());
				try 
				{
					   startActivity(Intent.createChooser(sharingIntent, "Share this App..."));
				} catch (ActivityNotFoundException ex)
				{
				        Toast.makeText(Kbc.this, "There are no email clients installed.", Toast.LENGTH_SHORT).show();
				}
			}
		});
	}

	@Override
	protected void onUserLeaveHint() {
		if (mp != null) {
			mp.stop();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// On platform level 4 or lower, a first back press with no repeat is sent to onBackPressed
		// here. The event still goes on to super.
		if (Build.VERSION.SDK_INT <= 4) {
			if (keyCode == KeyEvent.KEYCODE_BACK
					&& event.getRepeatCount() == 0) {
				onBackPressed();
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onBackPressed() {
			// Ask for a rating until the user has chosen to rate the app
			if (!mPreferences.getBoolean("rateApp", false)){				
				RateApp_dialog();
				if (mp != null) {
					mp.stop();
				}
			}
			else {				
					if (mp != null) {
						mp.stop();
					}	
				// After the user has chosen to rate, back shows the interstitial and then closes.
				startAppAd.showAd();
				finish();
			}		
	}	
	 
	private void RateApp_dialog(){
		 
		   AlertDialog.Builder alertbox = new AlertDialog.Builder(Kbc.this); 
		   alertbox.setTitle("Message");       
		   alertbox.setMessage("If you enjoy this App please take a moment to rate it. Thanks for your support!");
		   alertbox.setPositiveButton("Rate this App", new DialogInterface.OnClickListener() {

			   @Override
			   public void onClick(DialogInterface dialog, int which) {
				   
				   mPreferences.edit().putBoolean("rateApp", true).commit(); 
				   Intent intent = new Intent(Intent.ACTION_VIEW);
				   Uri uri = Uri.parse("market://details?id=" + getPackageName());
				   intent.setData(uri);
				   try {
					   startActivity(intent);
				   } catch (ActivityNotFoundException ex) {
					   Toast.makeText(Kbc.this, "There is no app store installed.", Toast.LENGTH_SHORT).show();
				   }
			       
			   }     
		   });
		   
		   alertbox.setNegativeButton("Remind me later", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					finishActivity();
				}
			});
		   
		   alertbox.show();
	}
	 
	/**
	 * Shows the ad first, then finishes.
	 */
	public void finishActivity(){
		startAppAd.showAd();
	    finish();
	}
	 
	@Override
	public void onPause() { 
		// The ad object gets the pause before the activity's own pause runs.
		startAppAd.onPause();
	    super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (mp != null) {
			// stop() alone does not free the player; release() does, once the activity is gone.
			mp.release();
		}
		super.onDestroy();
	}
}
