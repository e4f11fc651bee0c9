/*
 * Draws the help screen each frame: a purple background, a header image, the instruction text,
 * then the ad overlay on top. Touches only pass ACTION_DOWN on to the ad overlay.
 */
package ci.tapthetiles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class HelpPage {
	static String text = "Tap   the   tiles   in \nsequential    order   to \n  score   more.";
	public static void draw(Canvas canvas){
		canvas.drawColor(Color.rgb(102, 51, 153));	
		AboutPage.aboutPaint.setColor(Color.WHITE);
		AboutPage.aboutPaint.setTextSize(GameCanvas.width*0.1f);
		AboutPage.aboutPaint.setTypeface(GameCanvas.font);
		AboutPage.aboutPaint.setFilterBitmap(true);
		AboutPage.aboutPaint.setStrokeWidth(0);
		AboutPage.aboutPaint.setStyle(Paint.Style.FILL);
		
		GameCanvas.Draw_Images(GameCanvas.helpbtn, GameCanvas.width*0.35f, GameCanvas.height*0.1f, GameCanvas.width*0.65f,  GameCanvas.height*0.17f, canvas);
		
		// Splitting on newlines gives three lines. Each is centred by subtracting half its
		// measured width, and each steps down by 0.15 of the screen width, so with width 1000 the
		// second line sits 150 pixels below the first.
		String s[]=text.split("\n");
		for(int i=0;i<s.length;i++){
			canvas.drawText(s[i],GameCanvas.width*0.5f-AboutPage.aboutPaint.measureText(s[i])/2, GameCanvas.height*0.25f+ GameCanvas.width*0.15f*i, AboutPage.aboutPaint);
 }
		 AddDisplay.Draw_Add(canvas, 0, 1, GameCanvas.width,GameCanvas.height);
		
	}
	public static void ontouch(MotionEvent ev){
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
		AddDisplay.onTouchEvent(ev,0,1, GameCanvas.width, GameCanvas.height);
	    break;
		}	
	}
	
	
	}
