// Stand-in for the ad network's banner: a plain placeholder with the word Ad across the top
// and/or bottom tenth of the screen; touches on it do nothing, and no network is reached.
package ci.tapthetiles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class AddDisplay {
	static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public static void Draw_Add(Canvas canvas, int top, int bottom, float W, float H) {
		if (top == 1)
			banner(canvas, 0, W, H);
		if (bottom == 1)
			banner(canvas, H * 0.9f, W, H);
	}

	private static void banner(Canvas canvas, float y, float W, float H) {
		paint.setColor(Color.LTGRAY);
		canvas.drawRect(0, y, W, y + H * 0.1f, paint);
		paint.setColor(Color.BLACK);
		paint.setTextSize(H * 0.05f);
		canvas.drawText("Ad", W / 2 - paint.measureText("Ad") / 2, y + H * 0.068f, paint);
	}

	public static void onTouchEvent(MotionEvent ev, int top, int bottom, float W, float H) {
	}
}
