/*
 * Checks the launcher screen without opening a kit. It covers the pager's three titled pages, the
 * page 1 kit buttons and About dialog, the sample buttons on page 2 and the step-through on page
 * 3. Each test first registers media info, because the sample buttons create MediaPlayers that
 * Robolectric cannot prepare without it. Where a test switches pages or shows a dialog, it idles
 * the main looper so the pending fragment work runs before views or fragments are looked up.
 */
package com.ah.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	@Before
	public void setUp() {
		Kits.registerMedia();
	}

	@Test
	public void startShowsThreeTitledPages() {
		ViewPager pager = Kits.startApp().findViewById(R.id.vpPager);
		MyPagerAdapter adapter = (MyPagerAdapter) pager.getAdapter();

		// The adapter must report exactly three pages, with their titles and fragment types in
		// this order.
		assertEquals(3, adapter.getCount());
		assertEquals("Drum Kits", adapter.getPageTitle(0));
		assertEquals("Samples", adapter.getPageTitle(1));
		assertEquals("How To", adapter.getPageTitle(2));
		assertTrue(adapter.getItem(0) instanceof Fragment_1);
		assertTrue(adapter.getItem(1) instanceof Fragment_2);
		assertTrue(adapter.getItem(2) instanceof Fragment_3);
	}

	@Test
	public void eachKitButtonOpensItsKit() {
		MainActivity main = Kits.startApp();
		int[] buttons = {R.id.btnRock, R.id.btnElectric, R.id.btnEnjoy};
		Class<?>[] kits = {DJBeats_1_Rock.class, DJBeats_2_Electric.class, DJBeats_3_Enjoy.class};
		for (int i = 0; i < buttons.length; i++) {
			main.findViewById(buttons[i]).performClick();
			// getNextStartedActivity takes the intent off the queue, so each pass sees only the
			// intent from its own click.
			assertEquals(kits[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void aboutUsOpensAndOkClosesIt() {
		MainActivity main = Kits.startApp();
		main.findViewById(R.id.btnAboutUs).performClick();
		// show commits a fragment transaction that runs later. Idling the looper executes it so
		// findFragmentByTag can see the dialog.
		shadowOf(Looper.getMainLooper()).idle();

		// The lookup uses the framework FragmentManager, because the dialog is shown through the
		// activity's framework manager, not the support one.
		Dialog dialog = ((Fragment_AboutUs) main.getFragmentManager().findFragmentByTag("aboutus")).getDialog();
		assertTrue(dialog.isShowing());
		assertEquals("About Us", shadowOf(dialog).getTitle());

		dialog.findViewById(R.id.btnAboutOK).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		// Tapping OK must remove the fragment as well as hide its dialog.
		assertNull(main.getFragmentManager().findFragmentByTag("aboutus"));
	}

	@Test
	public void samplesPlayOneAtATimeAndStopWhenPaused() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = controller.get();
		((ViewPager) main.findViewById(R.id.vpPager)).setCurrentItem(1);
		// The tag follows the form the pager's adapter gives its page fragments: the pager id and
		// then the position, here 1.
		Fragment_2 samples = (Fragment_2) main.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.vpPager + ":1");
		Button sample1 = main.findViewById(R.id.btnSample1);
		Button sample2 = main.findViewById(R.id.btnSample2);

		sample1.performClick();
		MediaPlayer first = samples.mp1;
		assertTrue(first.isPlaying() && first.isLooping());
		assertEquals(R.raw.sample01, shadowOf(first).getSourceResId());
		assertEquals("Stop", sample1.getText().toString());

		// Starting sample 2 must first release sample 1's player and restore its label, so only
		// one sample plays at a time.
		sample2.performClick();
		assertNull(samples.mp1);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
		assertEquals("Sample 1", sample1.getText().toString());
		assertTrue(samples.mp2.isPlaying());
		assertEquals(R.raw.sample02, shadowOf(samples.mp2).getSourceResId());
		assertEquals("Stop", sample2.getText().toString());

		// Tapping the playing sample again stops it and restores its label.
		sample2.performClick();
		assertNull(samples.mp2);
		assertEquals("Sample 2", sample2.getText().toString());

		main.findViewById(R.id.btnSample3).performClick();
		assertEquals(R.raw.sample03, shadowOf(samples.mp3).getSourceResId());
		// Pausing the activity must stop whichever sample is playing and reset its button.
		controller.pause();
		assertNull(samples.mp3);
		assertEquals("Sample 3", ((Button) main.findViewById(R.id.btnSample3)).getText().toString());
	}

	@Test
	public void howToStepsThroughFiveStepsAndWraps() {
		MainActivity main = Kits.startApp();
		((ViewPager) main.findViewById(R.id.vpPager)).setCurrentItem(2);
		// Idling lets page 3's view get created before its text and image are read.
		shadowOf(Looper.getMainLooper()).idle();
		TextView text = main.findViewById(R.id.tvmethod);
		ImageView image = main.findViewById(R.id.imgmethod);
		assertEquals(main.getString(R.string.method_1), text.getText().toString());
		assertEquals(R.drawable.method_1, shadowOf(image.getDrawable()).getCreatedFromResId());

		int[] strings = {R.string.method_set_speed, R.string.method_record_tune, R.string.method_record_voice,
				R.string.method_open_files, R.string.method_1};
		int[] images = {R.drawable.method_7, R.drawable.method_8, R.drawable.method_9, R.drawable.method_10,
				R.drawable.method_1};
		// Each click on the page layout moves one step. Four clicks show method_7 to method_10,
		// and the fifth wraps back to method_1.
		for (int step = 0; step < strings.length; step++) {
			main.findViewById(R.id.layoutfragmenttab3).performClick();
			assertEquals(main.getString(strings[step]), text.getText().toString());
			assertEquals(images[step], shadowOf(image.getDrawable()).getCreatedFromResId());
		}
	}
}
