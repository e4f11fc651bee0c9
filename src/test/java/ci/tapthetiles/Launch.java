package ci.tapthetiles;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs MainActivity in Robolectric and saves what the screen shows during the splash
 * (target/splash.png) and once it has handed over to the menu (target/menu.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		MainActivity activity = Robolectric.setupActivity(MainActivity.class);
		ViewGroup root = activity.findViewById(android.R.id.content);
		GameCanvas view = (GameCanvas) ((ViewGroup) root.getChildAt(0)).getChildAt(1);
		save(view, "target/splash.png");
		// The splash runs on the wall clock: frames every 100 ms for 3.5 s.
		for (int i = 1; i <= 35; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
			save(view, i <= 15 ? "target/splash.png" : "target/menu.png");
		}
	}

	static void save(GameCanvas view, String file) throws Exception {
		Bitmap bitmap = Bitmap.createBitmap(GameCanvas.width, GameCanvas.height,
				Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
