/*
 * Hosts the game in a full-screen activity that keeps the screen on. onCreate loads the layout and
 * puts the WebView user agent and device identifiers into static fields of Ads, then looks up the
 * advertising id on a background thread. The back key walks GameCanvas's screen flags back to the
 * menu, and on the menu it asks whether to close the app. onPause and onResume stop and start the
 * ad timer, save or reload the best score through this activity's preferences, and set GamePlay's
 * pause and timer flags.
 */
package ci.tapthetiles;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class MainActivity extends Activity {

	Ads objAds = Ads.getInstance();
	AudioManager audio;
		WebView web;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	
		setContentView(R.layout.activity_main);
		Defaultdata.store(getApplicationContext());
		web = findViewById(R.id.webView1);
		// The WebView from the layout supplies the user agent string, so it must be looked up
		// after setContentView.
		Ads.AppUserAgent = web.getSettings().getUserAgentString();
		audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

		Ads.IMEI = telephonyManager.getDeviceId();
		try {
			getIdThread();
		} catch (IllegalStateException e1) {
			e1.printStackTrace();
		}
	}


	/**
	 * Returns true for every key, so no key reaches the default handling. Back goes to
	 * onBackPressed, the volume keys change the music stream and show the system volume UI, and
	 * any other key does nothing.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			onBackPressed();
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		} else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
			audio.adjustStreamVolume(AudioManager.STREAM_MUSIC,
					AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		}
		return true;
	}
	

	/**
	 * The advertising id lookup blocks and may not run on the main thread, so it runs on its own
	 * thread. If the lookup throws, adInfo stays null, and the NullPointerException from getId is
	 * swallowed, leaving Ads.gaid as it was.
	 */
	public void getIdThread() {
		Thread t = null;
		try {
			t = new Thread(new Runnable() {

				AdvertisingIdClient.Info adInfo = null;

				@Override
				public void run() {

					synchronized (this) {

					try {
						this.adInfo = AdvertisingIdClient
								.getAdvertisingIdInfo(getBaseContext());
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (GooglePlayServicesRepairableException e) {
						e.printStackTrace();
					} catch (IOException e1) {

					} catch (GooglePlayServicesNotAvailableException e2) {
					}
					try {
						Ads.gaid = this.adInfo.getId();
					} catch (Exception e1) {
					}
					}
				}
			});
			t.start();
		} catch (Exception e) {
		}
	}

	public void onBackPressed(){
	System.out.println(GameCanvas.isGamePlay+"  "+ GameCanvas.isGameOver+"  "+GameCanvas.isMenu+"  "+GameCanvas.isHelp+"  "+	GameCanvas.isAbout);
		
		// Leaving a running game resets the board, the countdown flags and the score, so the next
		// start begins with an empty matrix. alZero is refilled by putting when play resumes.
		if (GameCanvas.isGamePlay == true&&GameCanvas.isGameOver==false) {
			
			GameCanvas.isGamePlay = false;
			GameCanvas.isMenu=true;
			System.out.println("game play is true");
// before going to the menu page we are reverting all variables to initial state
		GameOver.clean();
		
		
		} else if (GameCanvas.isGamePlay == true&&GameCanvas.isGameOver==true) {
			// isGameOver is cleared here too. GamePlay.draw shows the game-over screen while that
			// flag is set, so leaving it set would end the next game at once.
			System.out.println("game over also true");
			GameCanvas.isGameOver = false;
			GameCanvas.isGamePlay = false;
			GameCanvas.isMenu=true;
			GameOver.clean();
			} 
		else if (GameCanvas.isAbout== true) {
			GameCanvas.isAbout = false;
			GameCanvas.isMenu=true;
			
		} else if (GameCanvas.isHelp== true) {
			GameCanvas.isHelp = false;
			GameCanvas.isMenu=true;
		}else if (GameCanvas.isScore== true) {
			GameCanvas.isScore = false;
			GameCanvas.isMenu=true;
		}
		else if(GameCanvas.isMenu==true){
			
			// Reached only when no other screen flag matched. The dialog can't be dismissed by
			// touching outside it. Yes saves the best score before exiting the process, and Rate
			// It opens Defaultdata.RateUrl.
			AlertDialog.Builder al=new AlertDialog.Builder(this);
			al.setTitle("CLOSE APPLICATION");
			al.setMessage("Want To Close ");
			al.setCancelable(false);
			al.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					save();
					System.exit(0);
					
				}
			});
			al.setNegativeButton("No", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});
			al.setNeutralButton("Rate It", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					Intent l=new Intent(Intent.ACTION_VIEW,Uri.parse(Defaultdata.RateUrl));
					startActivity(l);
				}
			});
			
			al.create().show();
		}
	}
	

	/**
	 * Saving here keeps the best score if the process is killed while in the background. isPause
	 * stops GamePlay.draw from adding tiles.
	 */
	public void onPause() {
		super.onPause();
		objAds.stopTimer();
		this.save();
		GamePlay.isPause=true;
		GamePlay.istime=false;
	}

	/**
	 * istime is cleared so the first frame after resuming takes a fresh time1 instead of counting
	 * the paused time. That stops a tile from appearing at once, because otherwise time1 plus 325
	 * ms would already have passed.
	 */
	public void onResume() {
		super.onResume();
		objAds.startTimer();
		this.get();
		GamePlay.isPause=false;
		GamePlay.istime=false;
	}
	
	public void save() {
		SharedPreferences cb = this.getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor ed = cb.edit();
		// The score is stored as a string; get parses it back. getPreferences(MODE_PRIVATE) is
		// private to this activity.
		ed.putString("bestscore", String.valueOf(GameOver.bestScore));
		System.out.println("high score="+GameOver.bestScore);
		ed.commit();
	}

	public void get() {
		SharedPreferences cb = this.getPreferences(MODE_PRIVATE);
			// On first run nothing is stored and bestScore keeps its current value. The stored
			// string always comes from save, which writes String.valueOf of an int.
			if(cb.contains("bestscore")){
				GameOver.bestScore=Integer.parseInt(cb.getString("bestscore", String.valueOf(0)));
				System.out.println("best score at opening time="+GameOver.bestScore);
			}
	}

	
}
