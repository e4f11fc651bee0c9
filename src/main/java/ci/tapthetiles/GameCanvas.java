/*
 * Holds the screen size, font, context and page flags as statics that the page classes read, and
 * loads the shared bitmaps, the splash and the sounds once when the view is built. Each frame
 * draws the page of the first flag set in a fixed order. Touches reach the menu, game, help or
 * about page through a similar chain. Nothing here changes a flag after isSplash starts true.
 */
package ci.tapthetiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

/**
 * The one view of the game: it draws the page whose flag is set and hands touches to it.
 */
public class GameCanvas extends View {
	public static int width, height;
	public static Typeface font = Typeface.DEFAULT_BOLD;
	public static Context context;
	public static boolean isSplash = true, isMenu, isGamePlay, isAbout, isHelp, isScore,
			isGameOver;
	public static Bitmap menubg, helpbtn;
	SplashScreen splash;

	/**
	 * width and height come from the display here, as GamePlay fixes its sizes when it loads.
	 */
	public GameCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		GameCanvas.context = context;
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		width = metrics.widthPixels;
		height = metrics.heightPixels;
		menubg = BitmapFactory.decodeResource(getResources(), R.drawable.menubg);
		helpbtn = BitmapFactory.decodeResource(getResources(), R.drawable.helpbtn);
		splash = new SplashScreen(context, width, height);
		SoundManager.loadSounds(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (isSplash)
			splash.SplashCanvas(canvas, width, height);
		else if (isMenu)
			MenuPage.draw(canvas);
		else if (isGamePlay)
			GamePlay.draw(canvas);
		else if (isHelp)
			HelpPage.draw(canvas);
		else if (isAbout)
			AboutPage.draw(canvas);
		else if (isScore)
			ScorePage.draw(canvas);
		// The next draw is requested straight away, so frames keep running for as long as the view
		// is shown.
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isMenu)
			MenuPage.ontouch(ev);
		else if (isGamePlay)
			GamePlay.ontouch(ev);
		else if (isHelp)
			HelpPage.ontouch(ev);
		else if (isAbout)
			AboutPage.ontouch(ev);
		// Returning true claims the touch, so the view also receives the rest of its gesture.
		return true;
	}

	public static void Draw_Images(Bitmap bitmap, float left, float top, float right,
			float bottom, Canvas canvas) {
		canvas.drawBitmap(bitmap, null, new RectF(left, top, right, bottom), null);
	}
}
