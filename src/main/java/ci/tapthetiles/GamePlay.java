package ci.tapthetiles;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Random;

/**
 * All game state is static. alOne holds the "rc" keys of shown tiles, oldest first, and alcounter
 * holds each tile's sequence number at the same index, so both lists are always added to and
 * removed from together.
 */
public class GamePlay {
	/**
	 * These sizes are fixed when the class loads, so GameCanvas.width and height must be set
	 * before GamePlay is first used. Example: height 1000 gives inh 100 and blockh 160, so the
	 * board spans 100 to 900.
	 */
	static float inh = GameCanvas.height * 0.1f;
	static float blockw = GameCanvas.width / 4.0f;
	static float blockh = GameCanvas.height * 0.8f / 5.0f;
	public static boolean isstart, isReady,isPause;
	public static int score;
	static Paint scorePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	static Paint rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	public static int startcounter = 30, counter, countingGiven, arraycounter;
	static float ex, ey;
	static long time1, time2, start1;
	static Random random = new Random();
	static ArrayList<String> alOne = new ArrayList<String>();
	static ArrayList<Integer> alcounter = new ArrayList<Integer>();
	static ArrayList<String> alZero = new ArrayList<String>();
	/**
	 * Five rows of four cells; 1 means a tile is shown there, 0 means free.
	 */
	static int matrix[][] = { new int[4], new int[4], new int[4],
			new int[4], new int[4], };
	public static boolean istime;

	static {
		scorePaint.setColor(Color.WHITE);
		scorePaint.setTextSize(GameCanvas.width * 0.12f);
		scorePaint.setTypeface(GameCanvas.font);
		linePaint.setTypeface(GameCanvas.font);
		rectPaint.setColor(Color.WHITE);
		putting();
	}

	public static void draw(Canvas canvas) {

		// Spawning takes two frames: one frame arms time1, and a later frame fires once 325 ms
		// have passed, so tiles come at most every 325 ms.
		if (istime == false) {
			if (isReady == true && isPause == false&&GameCanvas.isGameOver==false) {
				// start the timer only when isReady == true
				
				time1 = System.currentTimeMillis();
				istime = true;
				// putting refills alZero from the current matrix; matrixUpdate empties it after
				// each pick, so it has to be refilled before every update.
				putting();
			}
		} else if (istime == true) {

			// If the game is not ready, is paused or is over, istime stays true and the check
			// repeats on the next frame.
			if (System.currentTimeMillis() >= time1 + 325) {
				if (isReady == true && isPause == false&&GameCanvas.isGameOver==false) {
					// add a new tile each time 325 ms have passed
					matrixUpdate();
					// reinitialising the time1 value
					time1 = 0;
					istime = false;
				}
			}
		}
		 canvas.drawColor(Color.BLACK);
		 AddDisplay.Draw_Add(canvas, 1, 0, GameCanvas.width,GameCanvas.height);
		scorePaint.setColor(Color.WHITE);
		scorePaint.setTextSize(GameCanvas.width * 0.12f);
		scorePaint.setTypeface(GameCanvas.font);

		// setting up the boolean value to check the start of game
		if (isstart == false) {
			isstart = true;
			// initialzing the start variable to the time in millisecs
			start1 = System.currentTimeMillis();
		} else if (isstart == true) {
			// countdown during the first 1.5 seconds
			if (System.currentTimeMillis() <= start1 + 1500) {
				// first 500 millisecs: display text 3
				if (System.currentTimeMillis() < start1 + 500) {
					canvas.drawText("3", GameCanvas.width * 0.5f,
							GameCanvas.height * 0.5f, scorePaint);
				}
				// 500 to 1000 millisecs: display text 2
				else if (System.currentTimeMillis() >= start1 + 500
						&& System.currentTimeMillis() < start1 + 1000) {
					canvas.drawText("2", GameCanvas.width * 0.5f,
							GameCanvas.height * 0.5f, scorePaint);
				}
				// 1000 to 1450 millisecs: display text 1
				else if (System.currentTimeMillis() >= start1 + 1000
						&& System.currentTimeMillis() < start1 + 1450) {
					canvas.drawText("1", GameCanvas.width * 0.5f,
							GameCanvas.height * 0.5f, scorePaint);
				}
				startcounter--;
			} else if (System.currentTimeMillis() > start1 + 1500) {
				isReady = true;
			}
		}

		// displaying the score
		if (isReady == true) {
			canvas.drawText("SCORE ", GameCanvas.width * 0.05f,
					GameCanvas.height * 0.96f, scorePaint);
			canvas.drawText("" + score, GameCanvas.width * 0.45f,
					GameCanvas.height * 0.96f, scorePaint);
		}

		counter = 0;
		for (int r = 0; r < 5; r++) {
			for (int c = 0; c < 4; c++) {
				if (matrix[r][c] == 1) {
					if (alOne.contains(r + "" + c)) {

						rectPaint.setColor(Color.WHITE);
						canvas.drawRoundRect(new RectF(
								blockw * c, inh + blockh * r, blockw * c + blockw * 0.96f,
								inh
										+ (blockh) * r + blockh * 0.96f), 10f,
								10f, rectPaint);
						 linePaint.setColor(Color.RED);
						linePaint.setTextSize(GameCanvas.width * 0.12f);
						int q = alOne.indexOf(r + "" + c);
						int k = alcounter.get(q);
						// the horizontal offset depends on the number of digits
						if (k > 0 && k <= 9) {

							canvas.drawText(
									"" + k,
									c * blockw + blockw * 0.475f
											- linePaint.measureText(counter
													+ "") / 2, inh + r * blockh
											+ blockh * 0.65f
											- linePaint.measureText(counter
													+ "") / 2, linePaint);
						} else if (k > 9 && k <= 19) {

							canvas.drawText(
									"" + k,
									c * blockw + blockw * 0.425f
											- linePaint.measureText(counter
													+ "") / 2, inh + r * blockh
											+ blockh * 0.65f
											- linePaint.measureText(counter
													+ "") / 2, linePaint);
						}

						else if (k >= 20 && k <= 99) {
							canvas.drawText(
									"" + k,
									c * blockw + blockw * 0.36f
											- linePaint.measureText(counter
													+ "") / 2, inh + r * blockh
											+ blockh * 0.65f
											- linePaint.measureText(counter
													+ "") / 2, linePaint);
						} else if (k >= 100 && k < 200) {
							canvas.drawText(
									"" + k,
									c * blockw + blockw * 0.3f
											- linePaint.measureText(counter
													+ "") / 2, inh + r * blockh
											+ blockh * 0.65f
											- linePaint.measureText(counter
													+ "") / 2, linePaint);
						} else if (k >= 200) {
							canvas.drawText(
									"" + k,
									c * blockw + blockw * 0.2f
											- linePaint.measureText(counter
													+ "") / 2, inh + r * blockh
											+ blockh * 0.65f
											- linePaint.measureText(counter
													+ "") / 2, linePaint);
						}
					}
				}
			}
		}

		// The board has 20 cells, so a 21st entry only comes from the overflow branch of
		// matrixUpdate. The game therefore ends on the first spawn after the board is full.
		if (alOne.size()>20||GameCanvas.isGameOver) {
		
			
			GameCanvas.isGameOver=true;
			
			if(score>=GameOver.bestScore){
				GameOver.bestScore=score;
			}
			GameOver.draw(canvas);	
		}
			
		
	}

	/**
	 * ACTION_DOWN goes to the ad overlay; taps on the board are judged on ACTION_UP, once the
	 * countdown is over.
	 */
	public static void ontouch(MotionEvent ev) {
		ex = ev.getX();
		ey = ev.getY();
		switch (ev.getAction()) {

		case MotionEvent.ACTION_DOWN:
			AddDisplay.onTouchEvent(ev, 1, 0, GameCanvas.width, GameCanvas.height);
			
			break;
		case MotionEvent.ACTION_UP:
			int c = 0;
			if (GameCanvas.isGameOver == false && isReady == true) {
				for (int r = 0; r < 5; r++) {
					for (int i = 0; i < 4; i++) {
						c++;
						// Only 96% of each block counts, so a tap in the gap between tiles or off
						// the board matches no cell and is ignored.
						if (ex >= i * blockw
								&& ex <= i * blockw + blockw * 0.96f

								&& ey >= r * blockh + inh
								&& ey <= r * blockh + blockh * 0.96f + inh) {
							SoundManager.playSound(2, 1);
							// only the oldest tile may be tapped, any other tap ends the game
									if (matrix[r][i] == 1
											&& alOne.contains(r + "" + i) &&
											alOne.get(0).equals(r+""+i)
											){
										alOne.remove(0);
										alcounter.remove(0);
										matrix[r][i] = 0;
										score++;
									}

									
									else {
										GameCanvas.isGameOver = true;
										// saving the current score as the high score
										if(score>=GameOver.bestScore){
											GameOver.bestScore=score;
										}
									}

								}
							}
						

					}

				}
			else if(GameCanvas.isGameOver){
				GameOver.ontouch(ev);
			}
			break;
		}
	}

/**
 * Adds every free cell's key without clearing alZero first; matrixUpdate clears it after each
 * pick.
 */
public static void putting() {
	for (int r = 0; r < 5; r++) {
		for (int c = 0; c < 4; c++) {
			if(matrix[r][c]==0)
			alZero.add(r+""+c);
		}
	}
	}


public static void matrixUpdate() {
	
	// places one new tile on a randomly chosen free cell
		int counter=0;
		if(alZero.size()>0){
		int rnd=random.nextInt(alZero.size());
		String value=alZero.get(rnd);
		for (int i = 0; i < 5;i++)
		{
			if(counter==1){
				break;
			}
			for (int j =0;j<4;j++){
				// Keys are unique because r and c are both single digits on a 5x4 board.
				if(matrix[i][j]==0&&(i+""+j).equals(value)){
					matrix[i][j]=1;
					alOne.add(i+""+j);
					countingGiven++;
					alcounter.add(countingGiven);
					counter=1;
					 break;
				}
				
			}
		  }
		  alZero.clear();
		}

		else
		if(alZero.size()==0){
			// no free cell left: grow the list so the board overflows
			alOne.add("00");
			alcounter.add(0);
		}
	}

}
