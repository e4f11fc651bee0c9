/*
 * Loads the game's two sounds into one SoundPool and plays them by a small integer index.
 */
package ci.tapthetiles;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {
	static SoundPool soundPool;
	static HashMap<Integer, Integer> sounds = new HashMap<Integer, Integer>();

	/**
	 * Sound 1 is the button click, sound 2 the tile tap.
	 */
	public static void loadSounds(Context context) {
		soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
		sounds.put(1, soundPool.load(context, R.raw.button, 1));
		sounds.put(2, soundPool.load(context, R.raw.tile, 1));
	}

	public static void playSound(int index, float speed) {
		// index must be 1 or 2, since another gives null and fails on unboxing; speed is the
		// playback rate, which SoundPool takes from 0.5 to 2.0.
		soundPool.play(sounds.get(index), 1f, 1f, 1, 0, speed);
	}
}
