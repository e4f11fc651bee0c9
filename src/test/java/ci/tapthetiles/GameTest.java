/*
 * Drives the whole app through Robolectric with native graphics. Each test starts at the menu,
 * taps fractions of the screen, draws frames into a bitmap to read pixels back, and checks the
 * static page flags, GamePlay's tile lists and the saved best score. Timers are only checked when
 * a frame is drawn, so the helpers shift a clock and then draw. Sounds, started intents and
 * dialogs are read through Robolectric shadows.
 */
package ci.tapthetiles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Each job of the game from MainActivity, with touches sent to its GameCanvas and keys to the
 * activity. The game runs on the wall clock, so its own time fields are set back instead of
 * waiting.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameTest {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	GameCanvas view;
	Bitmap screen;

	/**
	 * The page flags, scores and ad fields are static and outlive an activity, so each test sets
	 * them back before opening a new one.
	 */
	@Before
	public void start() {
		GameCanvas.isSplash = true;
		GameCanvas.isMenu = GameCanvas.isGamePlay = GameCanvas.isGameOver = false;
		GameCanvas.isHelp = GameCanvas.isAbout = GameCanvas.isScore = false;
		SplashScreen.isTime = false;
		GameOver.bestScore = 0;
		Ads.gaid = null;
		open();
		// The first frame starts the splash clock; setting it back 3000 ms lets the second frame
		// hand over to the menu.
		frame();
		SplashScreen.time -= 3000;
		frame();
		// Leaves an empty board, zero score and cleared tile lists for the test.
		GameOver.clean();
	}

	void open() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		ViewGroup root = activity.findViewById(android.R.id.content);
		// The GameCanvas is the second child of the layout's root group.
		view = (GameCanvas) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
	}

	void frame() {
		// A fresh bitmap of the screen size each time, so pixel() reads only the latest frame.
		screen = Bitmap.createBitmap(GameCanvas.width, GameCanvas.height, Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(screen));
	}

	int pixel(float x, float y) {
		// x and y are fractions of the screen width and height.
		return screen.getPixel((int) (x * GameCanvas.width), (int) (y * GameCanvas.height));
	}

	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Down and up at the same point with the same timestamps.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
	}

	void tapMenu(float x, float y) {
		tap(x * GameCanvas.width, y * GameCanvas.height);
	}

	/** Taps the middle of the cell named by an "rc" key. */
	void tapCell(String key) {
		int r = key.charAt(0) - '0', c = key.charAt(1) - '0';
		// 0.48 of a cell keeps the tap inside it, clear of the gap; for "12" with blockw 100 and
		// blockh 200 that is x 248 and y inh + 296.
		tap(GamePlay.blockw * (c + 0.48f), GamePlay.inh + GamePlay.blockh * (r + 0.48f));
	}

	void back() {
		// Called on the activity directly, so the key skips the view.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	/** From the menu into a game past its countdown. */
	void play() {
		tapMenu(0.3f, 0.35f);
		countdown();
	}

	void countdown() {
		frame();
		assertFalse("the countdown runs first", GamePlay.isReady);
		// Putting the countdown's start 1600 ms back lets the next frame finish it.
		GamePlay.start1 -= 1600;
		frame();
		assertTrue(GamePlay.isReady);
	}

	/** One frame arms the spawn timer, the next, 325 ms on, places a tile. */
	void spawn() {
		frame();
		GamePlay.time1 -= 400;
		frame();
	}

	@Test
	public void splashDrawsLogoAndBarThenHandsOverToMenu() throws Exception {
		GameCanvas.isMenu = false;
		GameCanvas.isSplash = true;
		frame();
		// Black background with the logo colour above; the splash flag still holds after one
		// frame.
		assertEquals(Color.BLACK, pixel(0.02f, 0.02f));
		assertEquals(Color.rgb(255, 140, 0), pixel(0.5f, 0.15f));
		assertTrue(GameCanvas.isSplash);
		SplashScreen.time -= 3000;
		frame();
		// White at this point belongs to the menu drawn after the handover.
		assertEquals(Color.WHITE, pixel(0.9f, 0.75f));
		assertTrue(GameCanvas.isMenu);
		assertFalse(GameCanvas.isSplash);
		assertTrue(Ads.getInstance().timerRunning);
		assertNotNull(Ads.AppUserAgent);
		// gaid is filled off the main thread, so this waits up to 50 × 20 ms.
		for (int i = 0; i < 50 && Ads.gaid == null; i++)
			Thread.sleep(20);
		assertNotNull(Ads.gaid);
	}

	@Test
	public void menuRegionsOpenTheirPagesAndRateOpensTheStore() {
		frame();
		// The play button's colour, where the last step of this test taps.
		assertEquals(Color.rgb(46, 139, 87), pixel(0.3f, 0.35f));
		tapMenu(0.6f, 0.44f);
		assertTrue(GameCanvas.isAbout);
		back();
		tapMenu(0.3f, 0.57f);
		assertTrue(GameCanvas.isHelp);
		back();
		tapMenu(0.45f, 0.8f);
		assertTrue(GameCanvas.isScore);
		back();
		// This point lies in both the help and the rate regions.
		tapMenu(0.55f, 0.61f);
		assertTrue("Help wins where it overlaps Rate", GameCanvas.isHelp);
		back();
		tapMenu(0.8f, 0.65f);
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=ci.tapthetiles", rate.getDataString());
		// A tap outside every region changes no page and starts nothing.
		tapMenu(0.9f, 0.2f);
		assertTrue(GameCanvas.isMenu);
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Only the four page openings clicked; the rate tap and the empty tap played no sound.
		assertEquals(4, shadowOf(SoundManager.soundPool).getResourcePlaybacks(R.raw.button).size());
		tapMenu(0.3f, 0.35f);
		assertTrue(GameCanvas.isGamePlay);
	}

	@Test
	public void oldestTileScoresAndAnyOtherCellEndsTheGame() {
		tapMenu(0.3f, 0.35f);
		frame();
		// The tile check is skipped until the countdown ends.
		tapCell("00");
		assertFalse("taps during the countdown are ignored", GameCanvas.isGameOver);
		countdown();
		spawn();
		spawn();
		// Each spawned tile is counted in order, starting from 1.
		assertEquals(Arrays.asList(1, 2), GamePlay.alcounter);
		// alOne holds tile keys oldest first.
		String first = GamePlay.alOne.get(0);
		tapCell(first);
		assertEquals(1, GamePlay.score);
		assertFalse(GamePlay.alOne.contains(first));
		assertTrue(shadowOf(SoundManager.soundPool).wasResourcePlayed(R.raw.tile));
		// 0.98 of the first column's width falls in the gap; the next tap is above the board, at
		// half of inh.
		tap(GamePlay.blockw * 0.98f, GamePlay.inh + GamePlay.blockh * 0.5f);
		tap(GamePlay.blockw, GamePlay.inh * 0.5f);
		assertFalse("taps in a gap or off the board are ignored", GameCanvas.isGameOver);
		spawn();
		// After the spawn, index 1 is the newest tile, not the oldest, so this tap loses.
		tapCell(GamePlay.alOne.get(1));
		assertTrue(GameCanvas.isGameOver);
		// A game over with score 1 raises the best from 0.
		assertEquals(1, GameOver.bestScore);
	}

	@Test
	public void aSpawnOnAFullBoardEndsTheGame() {
		play();
		for (int i = 0; i < 20; i++)
			spawn();
		// Twenty spawns fill all 5 × 4 cells without ending the game; the next spawn has no room.
		assertEquals(20, GamePlay.alOne.size());
		assertFalse(GameCanvas.isGameOver);
		spawn();
		assertTrue(GameCanvas.isGameOver);
	}

	@Test
	public void gameOverShowsReplayWhichStartsANewGameAndBackLeavesForTheMenu() {
		play();
		spawn();
		String first = GamePlay.alOne.get(0);
		tapCell(first);
		// The second tap meets a cell already cleared, which ends the game.
		tapCell(first);
		frame();
		assertTrue(GameCanvas.isGameOver);
		assertEquals(Color.rgb(46, 139, 87), pixel(0.3f, 0.62f));
		// The best score is saved as a string under "bestscore" in the activity's preferences.
		assertEquals("1", activity.getPreferences(0).getString("bestscore", null));
		// Inside REPLAY, which spans 0.25–0.75 of the width and 0.6–0.7 of the height.
		tapMenu(0.5f, 0.65f);
		assertFalse(GameCanvas.isGameOver);
		assertEquals(0, GamePlay.score);
		countdown();
		spawn();
		spawn();
		// clean() emptied the counter list, so numbering starts again at 1.
		assertEquals(Arrays.asList(1, 2), GamePlay.alcounter);
		// Ends this second game, so back is pressed from the game-over panel.
		tapCell(GamePlay.alOne.get(1));
		back();
		assertTrue(GameCanvas.isMenu);
		assertFalse(GameCanvas.isGameOver || GameCanvas.isGamePlay);
		assertTrue(GamePlay.alOne.isEmpty());
	}

	@Test
	public void bestScoreIsSavedOnPauseAndReadBackOnResume() {
		GameOver.bestScore = 7;
		// Tearing the activity down must write the 7 out, and the next open must read it back.
		controller.pause().stop().destroy();
		GameOver.bestScore = 0;
		open();
		assertEquals(7, GameOver.bestScore);
		tapMenu(0.45f, 0.8f);
		frame();
		// The score page's background fills the left edge.
		assertEquals(Color.rgb(0, 128, 96), pixel(0.05f, 0.5f));
	}

	@Test
	public void helpAndAboutPagesDraw() {
		tapMenu(0.3f, 0.57f);
		frame();
		assertEquals(Color.rgb(102, 51, 153), pixel(0.05f, 0.5f));
		assertEquals(Color.rgb(214, 137, 16), pixel(0.37f, 0.11f));
		// The bottom tenth holds the ad banner.
		assertEquals(Color.LTGRAY, pixel(0.02f, 0.98f));
		back();
		tapMenu(0.6f, 0.44f);
		frame();
		assertEquals(Color.rgb(0, 102, 153), pixel(0.05f, 0.5f));
		assertEquals(Color.LTGRAY, pixel(0.02f, 0.98f));
	}

	@Test
	public void backKeyLeavesARunningGameClearedAndAsksBeforeClosing() {
		play();
		spawn();
		tapCell(GamePlay.alOne.get(0));
		spawn();
		back();
		assertTrue(GameCanvas.isMenu);
		assertFalse(GameCanvas.isGamePlay);
		assertEquals(0, GamePlay.score);
		assertTrue(GamePlay.alOne.isEmpty());
		assertFalse(GamePlay.isReady || GamePlay.isstart);
		// Back on the menu asks before closing.
		back();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		back();
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// The neutral button opens the rate link.
		assertEquals(Defaultdata.RateUrl, shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void volumeKeysMoveTheMusicStream() {
		AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// A null event is enough; each volume key moves the stream by one step.
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, null);
		assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		activity.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, null);
		assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void pauseStopsSpawningAndResumeRearmsIt() {
		play();
		frame();
		controller.pause();
		assertFalse(Ads.getInstance().timerRunning);
		// Even with the spawn clock well past due, no tile appears while paused.
		GamePlay.time1 -= 400;
		spawn();
		assertTrue(GamePlay.alOne.isEmpty());
		controller.resume();
		assertTrue(Ads.getInstance().timerRunning);
		spawn();
		// Resuming restarts the ad timer and spawning, so the next spawn places one tile.
		assertEquals(1, GamePlay.alOne.size());
	}
}
