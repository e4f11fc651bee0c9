/*
 * Draws the game-over panel that GamePlay lays over the board, saves the best score once per game,
 * and turns a tap on REPLAY into a fresh game. isSubmit is the once-per-game guard. clean() resets
 * it along with GamePlay's board, tile lists, counters and score, which are static and shared.
 */
package ci.tapthetiles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

public class GameOver {
	public static int bestScore;
	public static boolean isSubmit;
	static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Set on every draw, so ontouch tests where REPLAY was last drawn; before any draw it is empty
	 * and contains no point.
	 */
	static RectF replay = new RectF();

	/**
	 * Drawn by GamePlay over the board; the first frame of a game over saves the best score.
	 */
	public static void draw(Canvas canvas) {
		if (isSubmit == false) {
			isSubmit = true;
			((MainActivity) GameCanvas.context).save();
		}
		paint.setTypeface(GameCanvas.font);
		paint.setColor(Color.argb(220, 0, 0, 0));
		canvas.drawRect(0, GameCanvas.height * 0.25f, GameCanvas.width,
				GameCanvas.height * 0.75f, paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(GameCanvas.width * 0.1f);
		center(canvas, "GAME OVER", GameCanvas.height * 0.35f);
		center(canvas, "SCORE " + GamePlay.score, GameCanvas.height * 0.45f);
		center(canvas, "BEST " + bestScore, GameCanvas.height * 0.53f);
		paint.setColor(Color.rgb(46, 139, 87));
		replay.set(GameCanvas.width * 0.25f, GameCanvas.height * 0.6f, GameCanvas.width * 0.75f,
				GameCanvas.height * 0.7f);
		canvas.drawRoundRect(replay, 10f, 10f, paint);
		paint.setColor(Color.WHITE);
		// The baseline sits 30% of the button's height above its bottom: with a height of 1000 the
		// button spans 600 to 700 and the text sits at 670.
		center(canvas, "REPLAY", replay.bottom - replay.height() * 0.3f);
	}

	private static void center(Canvas canvas, String text, float y) {
		canvas.drawText(text, GameCanvas.width * 0.5f - paint.measureText(text) / 2, y, paint);
	}

	public static void ontouch(MotionEvent ev) {
		if (replay.contains(ev.getX(), ev.getY())) {
			clean();
			GameCanvas.isGameOver = false;
		}
	}

	/**
	 * Puts the game back to its start, as leaving a running game does, with the score at 0.
	 */
	public static void clean() {
		// The board is 5 rows of 4 cells.
		for (int r = 0; r < 5; r++) {
			for (int c = 0; c < 4; c++) {
				 GamePlay.matrix[r][c]=0;
			}
		}
		GamePlay.istime=false;
		GamePlay.alZero.clear();
		GamePlay.alcounter.clear();
		GamePlay.alOne.clear();
		GamePlay.countingGiven=0;
		GameOver.isSubmit=false;
		GamePlay.startcounter=3;
		GamePlay.isReady=false;
		GamePlay.isstart=false;
		GamePlay.score=0;
	}
}
