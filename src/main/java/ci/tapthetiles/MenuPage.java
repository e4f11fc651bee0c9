/*
 * Draws the main menu background and the ad overlay. On touch, ACTION_DOWN goes to the ad overlay,
 * and ACTION_UP is hit-tested against five screen-fraction rectangles in order: play, about, help,
 * an external link, and scores. Each rectangle test uses strict bounds, so a tap exactly on an
 * edge selects nothing. A match clears isMenu and sets the target screen flag, except the link,
 * which opens a browser and stays on the menu.
 */
package ci.tapthetiles;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

public class MenuPage {
	static float ex, ey;

	public static void draw(Canvas canvas) {
		GameCanvas.Draw_Images(GameCanvas.menubg, 0, 0, GameCanvas.width, GameCanvas.height,
							canvas);
		
		AddDisplay.Draw_Add(canvas, 1, 1, GameCanvas.width, GameCanvas.height);
		
	}

	public static void ontouch(MotionEvent ev) {
		ex = ev.getX();
		ey = ev.getY();
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:	
		AddDisplay.onTouchEvent(ev,1,1, GameCanvas.width, GameCanvas.height);
		break;
		
		case MotionEvent.ACTION_UP:
			if (ex>GameCanvas.width*0.12f&&ex<GameCanvas.width*0.48f&&ey>GameCanvas.height*0.31f&&ey<GameCanvas.height*0.4f) {
				SoundManager.playSound(1, 1);

				GameCanvas.isMenu = false;
				GameCanvas.isGamePlay = true;
			}
						 
						 else if(ex>GameCanvas.width*0.46f&&ex<GameCanvas.width*0.82f&&ey>GameCanvas.height*0.4f&&ey<GameCanvas.height*0.48f){
							 SoundManager.playSound(1, 1);
								GameCanvas.isMenu = false;
								GameCanvas.isAbout = true;
							 
						 }
						 else if(ex>GameCanvas.width*0.2f&&ex<GameCanvas.width*0.57f&&ey>GameCanvas.height*0.52f&&ey<GameCanvas.height*0.63f){
							 SoundManager.playSound(1, 1);
							 GameCanvas.isMenu = false;
								GameCanvas.isHelp = true;
							 
						 }
						 else if(ex>GameCanvas.width*0.53f&&ex<GameCanvas.width*0.89f&&ey>GameCanvas.height*0.59f&&ey<GameCanvas.height*0.68f){
							 SoundManager.playSound(1, 1);
							 Intent viewIntent = new Intent(
										Intent.ACTION_VIEW, Uri
												.parse(Defaultdata.defaultUrl));
										GameCanvas.context.startActivity(viewIntent);
						 }
						 else if(ex>GameCanvas.width*0.29f&&ex<GameCanvas.width*0.66f&&ey>GameCanvas.height*0.75f&&ey<GameCanvas.height*0.84f){
							 
							GameCanvas.isMenu = false;
							GameCanvas.isScore=true;
							 
							 
						 }
			break;

		}
	}
}
