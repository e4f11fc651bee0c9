/*
 * Shows the stored best score on AboutPage's page layout in its own colour.
 */
package ci.tapthetiles;

import android.graphics.Canvas;
import android.graphics.Color;

public class ScorePage {

	public static void draw(Canvas canvas) {
		AboutPage.drawPage(canvas, Color.rgb(0, 128, 96), "BEST SCORE\n" + GameOver.bestScore);
	}
}
