package com.ah.drumpad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.BooleanSupplier;

import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.entity.sprite.Sprite;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Drives the app as a user does: opens a kit from page 1 and taps its view in scene units. */
final class Kits {
	private Kits() {
	}

	/** Each kit with its page 1 button, its pad sounds (pads 1 to 8) and its loop tracks (loops 1 to 4). */
	static Collection<Object[]> all() {
		return Arrays.asList(new Object[][] {
				{DJBeats_1_Rock.class, R.id.btnRock,
						new String[] {"sa", "sb", "rock_sc", "rock_sd", "rock_se", "rock_sf", "rock_sg", "rock_sh"},
						new int[] {R.raw.rock_loop1, R.raw.rock_loop2, R.raw.rock_loop3, R.raw.rock_loop4}},
				{DJBeats_2_Electric.class, R.id.btnElectric,
						new String[] {"sa", "sb", "sc", "sd", "se", "sf", "sg", "sh"},
						new int[] {R.raw.loop1, R.raw.loop2, R.raw.loop3, R.raw.loop4}},
				{DJBeats_3_Enjoy.class, R.id.btnEnjoy,
						new String[] {"enjoy_sa", "enjoy_sb", "enjoy_sc", "enjoy_sd", "enjoy_se", "enjoy_sf",
								"enjoy_sg", "enjoy_sh"},
						new int[] {R.raw.enjoy_loop1, R.raw.enjoy_loop2, R.raw.enjoy_loop3, R.raw.enjoy_loop4}}});
	}

	/** Host set-up: Robolectric's MediaPlayer needs media info for each data source. */
	static void registerMedia() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	static MainActivity startApp() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Taps the page 1 button and starts the activity that it asks for. */
	static <T extends Activity> T open(Class<T> kit, int buttonId) {
		MainActivity main = startApp();
		main.findViewById(buttonId).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		return Robolectric.buildActivity(kit, intent).setup().get();
	}

	/** A touch on the kit's render view at a point of the 480 x 720 scene. */
	static void tap(Activity kit, float sceneX, float sceneY) {
		View surface = ((ViewGroup) ((ViewGroup) kit.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		long now = SystemClock.uptimeMillis();
		MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
				sceneX * surface.getWidth() / 480f, sceneY * surface.getHeight() / 720f, 0);
		surface.dispatchTouchEvent(down);
		down.recycle();
	}

	/** Runs what the kit's tasks post to the main thread until a job's end shows, for 10 seconds at most. */
	static void await(String what, BooleanSupplier done) throws InterruptedException {
		for (int wait = 0; wait < 1000 && !done.getAsBoolean(); wait++) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(what, done.getAsBoolean());
	}

	static Sprite sprite(Activity kit, String name) {
		return ReflectionHelpers.getField(kit, name);
	}

	/** The image asset that a sprite shows. */
	static String image(Activity kit, String spriteName) {
		return ReflectionHelpers.getField(ReflectionHelpers.getField(sprite(kit, spriteName), "mTextureRegion"), "mAssetPath");
	}

	static float alpha(Sprite sprite) {
		return ReflectionHelpers.<Float>getField(sprite, "mAlpha");
	}

	static SoundPool soundPool(Activity kit) {
		return ReflectionHelpers.<Engine>getField(kit, "mEngine").getSoundManager().getSoundPool();
	}

	/** Where the stand-in SoundFactory loaded a sound asset from. */
	static String soundPath(Activity kit, String asset) {
		return new File(kit.getCacheDir(), "mfx/" + asset).getPath();
	}
}
