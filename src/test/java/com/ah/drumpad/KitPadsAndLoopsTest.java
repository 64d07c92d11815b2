package com.ah.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.SoundPool;

import java.util.Arrays;
import java.util.Collection;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 6 and 7 on each kit: its own pad sounds and loop tracks. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class KitPadsAndLoopsTest {
	/** Pad i (sprite_button_os{i+1}) at its top left corner; a pad is 145 x 120. */
	private static final float[][] PADS = {{170, 110}, {10, 240}, {170, 240}, {325, 240}, {10, 370},
			{170, 370}, {325, 370}, {170, 500}};
	private static final float[][] LOOPS = {{10, 110}, {360, 110}, {10, 500}, {360, 500}};

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> kits() {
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

	private final Class<? extends Activity> kitClass;
	private final int button;
	private final String[] padSounds;
	private final int[] loopTracks;
	private Activity kit;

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

	@After
	public void finishTasks() throws InterruptedException {
		Kits.finishTasks();
	}

	@Test
	public void padTapPlaysItsSoundAndFlashesItsOverlay() throws InterruptedException {
		SoundPool pool = Kits.soundPool(kit);
		for (int pad = 0; pad < PADS.length; pad++) {
			String overlay = "Sprite_anim_dot_g" + (pad + 1);
			assertEquals("overlay " + (pad + 1) + " shows its pad's image",
					Kits.image(kit, "sprite_button_os" + (pad + 1)), Kits.image(kit, overlay));
			shadowOf(pool).clearPlayed();

			Kits.tap(kit, PADS[pad][0] + 72, PADS[pad][1] + 60);

			assertTrue("pad " + (pad + 1), shadowOf(pool).wasPathPlayed(Kits.soundPath(kit, padSounds[pad] + ".mp3")));
			assertTrue(Kits.sprite(kit, overlay).isVisible());
		}
		Kits.finishTasks();
		for (int pad = 1; pad <= PADS.length; pad++) {
			assertFalse(Kits.sprite(kit, "Sprite_anim_dot_g" + pad).isVisible());
		}
	}

	@Test
	public void loopButtonTogglesItsTrackAndAnimatesTheBackground() throws InterruptedException {
		Sprite background = Kits.sprite(kit, "sprite_background");
		for (int loop = 1; loop <= LOOPS.length; loop++) {
			Kits.tap(kit, LOOPS[loop - 1][0] + 60, LOOPS[loop - 1][1] + 60);

			MediaPlayer player = ReflectionHelpers.getField(kit, "mploop" + loop);
			assertTrue(player.isPlaying() && player.isLooping());
			assertEquals(loopTracks[loop - 1], shadowOf(player).getSourceResId());
			assertTrue(Kits.sprite(kit, "Sprite_loop" + loop + "_on").isVisible());
			assertFalse(Kits.sprite(kit, "Sprite_loop" + loop).isVisible());
			for (int wait = 0; wait < 100 && Kits.alpha(background) == 1; wait++) {
				Thread.sleep(10);
			}
			assertTrue("background animates", Kits.alpha(background) != 1);

			Kits.tap(kit, LOOPS[loop - 1][0] + 60, LOOPS[loop - 1][1] + 60);

			assertNull(ReflectionHelpers.getField(kit, "mploop" + loop));
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
			assertFalse((Boolean) ReflectionHelpers.getField(kit, "isloop" + loop));
			assertTrue(Kits.sprite(kit, "Sprite_loop" + loop).isVisible());
			Kits.finishTasks();
			assertEquals(1f, Kits.alpha(background), 0f);
		}
	}
}
