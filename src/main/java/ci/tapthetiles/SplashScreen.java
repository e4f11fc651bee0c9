/*
 * Shows the loading screen. The constructor decodes the logo and sets up the paints, and
 * SplashCanvas draws each frame: the logo, a grey track, a white bar that fills over 3000 ms, and
 * "Loading" revealed letter by letter. After three seconds it switches GameCanvas to the menu and
 * resets the static timing fields so a later splash starts over.
 */
package ci.tapthetiles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

public class SplashScreen {

	public static String text;
	private static Bitmap comp_logo;
	private static Context ctx;
	private static Paint paint = new Paint();
	private static int count = 0;
	private Typeface font;
	static boolean isTime;
	Paint timePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	Paint timePaint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
	static long time, pgtime;
	public SplashScreen(Context context, float W, float H) {


		ctx = context;
		comp_logo = BitmapFactory.decodeResource(ctx.getResources(),
				R.drawable.ci);
		// The logo is scaled to a square half the screen width on each side, for example 360 by
		// 360 when W is 720.
		comp_logo = Bitmap.createScaledBitmap(comp_logo,(int) (W * 0.5),(int) (W * 0.5), true);
		

		paint.setAntiAlias(true);
		paint.setSubpixelText(true);
		paint.setTextSize((float)(H * 0.07));
		paint.setColor(Color.BLACK);
		timePaint.setColor(Color.rgb(71, 71, 71));
		timePaint.setSubpixelText(true);
		timePaint2.setColor(Color.WHITE);
		timePaint2.setSubpixelText(true);

	}

	public void SplashCanvas(Canvas canvas, float W, float H) {
		canvas.drawColor(Color.BLACK);
		canvas.drawBitmap(comp_logo, W / 2 - comp_logo.getWidth() / 2,
				0.1f * H, null);


		paint.setTypeface(GameCanvas.font);
		if (isTime == false) {
			isTime = true;
			time = System.currentTimeMillis();
		}
		// checking the time lapsed loading game
pgtime=	System.currentTimeMillis()-time;
		// Elapsed time picks the first threshold it hasn't passed. For example, 900 ms after the
		// start gives "Load", and anything past 2800 ms gives "Loading....".
		if( System.currentTimeMillis() <= time+300)
			text="L";
		else if( System.currentTimeMillis() <= time+500)
		text="Lo";
		else if( System.currentTimeMillis() <= time+800)
		text="Loa";
		else if( System.currentTimeMillis() <= time+1000)
		text="Load";
		else if( System.currentTimeMillis() <= time+1200)
		text="Loadi";
		else if( System.currentTimeMillis() <= time+1500)
		text="Loadin";
		else if( System.currentTimeMillis() <= time+1800)
		text="Loading";
		else if( System.currentTimeMillis() <= time+2200)
		text="Loading.";
		else if( System.currentTimeMillis() <= time+2500)
		text="Loading..";
		else if( System.currentTimeMillis() <= time+2800)
		text="Loading...";
		else
		text="Loading....";
		canvas.drawRoundRect(new RectF(W*0.01f,H*0.72f,W*0.95f,H*0.79f),20,20,timePaint);
		if(pgtime<=3000){
		// The bar's right edge grows linearly to 0.95 of W over 3000 ms. With W 1000 and 1500 ms
		// elapsed, it ends at 475.
		canvas.drawRoundRect(new RectF(W*0.01f,H*0.72f,pgtime*(W*0.95f)/3000,H*0.79f),20,20,timePaint2);
		}else
			canvas.drawRoundRect(new RectF(W*0.01f,H*0.72f,W*0.95f,H*0.79f),20,20,timePaint2);
		paint.setAlpha(200);
		// The x position centres the longest possible string rather than the current text, so the
		// text's left edge stays fixed while letters appear.
		canvas.drawText(text, W/2-paint.measureText("Loading.........")/2, 0.772f* H, paint);
		
		if (System.currentTimeMillis() >= time + 3000) { //if the time goes above 3seconds then going to the menu page
			GameCanvas.isSplash = false;
			GameCanvas.isMenu = true;
			count = 0;
			time = 0;
			isTime = false;
			text = "";

		}

	}
}
