/*
 * Runs once for each row of Kits.all(), opening that kit through its button on page 1 before each
 * test. The pad test taps each of the eight pads near its middle. For each pad it checks that the
 * kit's sound pool played that pad's asset from the cache path and that the pad's overlay showed,
 * then waits until every overlay hides again. The loop test taps each loop button twice. The first
 * tap must leave a looping player in mploopN with the kit's track, the "on" sprite showing and the
 * background alpha moving. The second tap must release that player, clear its field and flag, and
 * let the alpha settle back to 1.
 */
package com.ah.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.Collection;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Each kit's own pad sounds and loop tracks. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class KitPadsAndLoopsTest {
	/** Pad i (sprite_button_os{i+1}) at its top left corner; a pad is 145 x 120. */
	private static final float[][] PADS = {{170, 110}, {10, 240}, {170, 240}, {325, 240}, {10, 370},
			{170, 370}, {325, 370}, {170, 500}};
	/**
	 * These are the top left corners of loop buttons 1 to 4. Taps land 60 units right and 60 down
	 * from each corner; for loop 2 that is (420, 170).
	 */
	private static final float[][] LOOPS = {{10, 110}, {360, 110}, {10, 500}, {360, 500}};

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> kits() {
		return Kits.all();
	}

	private final Class<? extends Activity> kitClass;
	private final int button;
	private final String[] padSounds;
	private final int[] loopTracks;
	private Activity kit;

	/**
	 * The runner passes each row's elements in order: kit class, page 1 button id, the eight pad
	 * sound names, then the four loop resource ids.
	 */
	public KitPadsAndLoopsTest(Class<? extends Activity> kitClass, int button, String[] padSounds, int[] loopTracks) {
		this.kitClass = kitClass;
		this.button = button;
		this.padSounds = padSounds;
		this.loopTracks = loopTracks;
	}

	@Before
	public void openKit() {
		Kits.registerMedia();
		kit = Kits.open(kitClass, button);
	}

	@Test
	public void padTapPlaysItsSoundAndFlashesItsOverlay() throws InterruptedException {
		SoundPool pool = Kits.soundPool(kit);
		for (int pad = 0; pad < PADS.length; pad++) {
			String overlay = "Sprite_anim_dot_g" + (pad + 1);
			assertEquals("overlay " + (pad + 1) + " shows its pad's image",
					Kits.image(kit, "sprite_button_os" + (pad + 1)), Kits.image(kit, overlay));
			// The played list is cleared before each tap, so wasPathPlayed can only match the
			// sound of the pad just tapped.
			shadowOf(pool).clearPlayed();

			// The offsets 72 and 60 put the tap near the centre of a 145 x 120 pad. For pad 1 at
			// (170, 110) the tap lands at (242, 170).
			Kits.tap(kit, PADS[pad][0] + 72, PADS[pad][1] + 60);

			assertTrue("pad " + (pad + 1), shadowOf(pool).wasPathPlayed(Kits.soundPath(kit, padSounds[pad] + ".mp3")));
			assertTrue(Kits.sprite(kit, overlay).isVisible());
		}
		// Hiding is checked only after all eight taps. Kits.await idles the main looper, and that
		// is what lets the kit's posted hide steps run.
		for (int pad = 1; pad <= PADS.length; pad++) {
			Sprite overlay = Kits.sprite(kit, "Sprite_anim_dot_g" + pad);
			Kits.await("overlay " + pad + " hides", () -> !overlay.isVisible());
		}
	}

	@Test
	public void loopButtonTogglesItsTrackAndAnimatesTheBackground() throws InterruptedException {
		Sprite background = Kits.sprite(kit, "sprite_background");
		for (int loop = 1; loop <= LOOPS.length; loop++) {
			Kits.tap(kit, LOOPS[loop - 1][0] + 60, LOOPS[loop - 1][1] + 60);

			MediaPlayer player = ReflectionHelpers.getField(kit, "mploop" + loop);
			assertTrue(player.isPlaying() && player.isLooping());
			// getSourceResId shows which raw track the kit created the player from, so each kit
			// must use its own loop files.
			assertEquals(loopTracks[loop - 1], shadowOf(player).getSourceResId());
			assertTrue(Kits.sprite(kit, "Sprite_loop" + loop + "_on").isVisible());
			assertFalse(Kits.sprite(kit, "Sprite_loop" + loop).isVisible());
			Kits.await("background animates", () -> Kits.alpha(background) != 1);

			Kits.tap(kit, LOOPS[loop - 1][0] + 60, LOOPS[loop - 1][1] + 60);

			// Stopping a loop must release the player (its state reaches END) and null the field,
			// not merely pause it.
			assertNull(ReflectionHelpers.getField(kit, "mploop" + loop));
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
			assertFalse((Boolean) ReflectionHelpers.getField(kit, "isloop" + loop));
			assertTrue(Kits.sprite(kit, "Sprite_loop" + loop).isVisible());
			Kits.await("animation ends", () -> Kits.alpha(background) == 1);
		}
	}
}
