package ci.tapthetiles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;

public class AboutPage {
	static Paint aboutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static String text = "Tap The Tiles\nVersion 1.0\nby ci";

	public static void draw(Canvas canvas) {
		drawPage(canvas, Color.rgb(0, 102, 153), text);
	}

	/**
	 * A page in the help page's manner: its background, the lines centred from a quarter of the
	 * height down, and the bottom ad banner. The score page draws through it too.
	 */
	static void drawPage(Canvas canvas, int color, String lines) {
		canvas.drawColor(color);
		aboutPaint.setColor(Color.WHITE);
		aboutPaint.setTextSize(GameCanvas.width * 0.1f);
		aboutPaint.setTypeface(GameCanvas.font);
		String s[] = lines.split("\n");
		for (int i = 0; i < s.length; i++) {
			canvas.drawText(s[i], GameCanvas.width * 0.5f - aboutPaint.measureText(s[i]) / 2,
					GameCanvas.height * 0.25f + GameCanvas.width * 0.15f * i, aboutPaint);
		}
		AddDisplay.Draw_Add(canvas, 0, 1, GameCanvas.width, GameCanvas.height);
	}

	public static void ontouch(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			AddDisplay.onTouchEvent(ev, 0, 1, GameCanvas.width, GameCanvas.height);
			break;
		}
	}
}
