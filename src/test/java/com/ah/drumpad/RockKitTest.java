package com.ah.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.ListView;

import java.io.File;
import java.io.FileWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Jobs 8 to 13 on the Rock kit, opened from page 1 (the other kits share this code path). */
@RunWith(RobolectricTestRunner.class)
public class RockKitTest {
	private static final float MUSIC_X = 84, VOICE_X = 234, FILES_X = 384, HEADER_Y = 40;

	private DJBeats_1_Rock kit;
	private File drumpad;

	@Before
	public void openKit() {
		Kits.registerMedia();
		kit = Kits.open(DJBeats_1_Rock.class, R.id.btnRock);
		drumpad = new File(Environment.getExternalStorageDirectory(), "drumpad");
	}

	@After
	public void finishTasks() throws InterruptedException {
		Kits.finishTasks();
	}

	@Test
	public void tempoMenuPlaysOneClickTrackAtATime() {
		Menu menu = new RoboMenu(kit);
		kit.onCreateOptionsMenu(menu);
		assertEquals(6, menu.size());
		assertEquals("BPM 70", menu.findItem(R.id.bpm_70).getTitle().toString());

		kit.onOptionsItemSelected(menu.findItem(R.id.bpm_70));
		MediaPlayer bpm70 = kit.mp70;
		assertTrue(bpm70.isPlaying() && bpm70.isLooping());
		assertEquals(R.raw.bpm70, shadowOf(bpm70).getSourceResId());

		kit.onOptionsItemSelected(menu.findItem(R.id.bpm_120));
		assertNull(kit.mp70);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(bpm70).getState());
		assertTrue(kit.mp120.isPlaying());
		assertEquals(R.raw.bpm120, shadowOf(kit.mp120).getSourceResId());

		kit.onOptionsItemSelected(menu.findItem(R.id.bpm_120));
		assertNull(kit.mp120);
		assertFalse(kit.isb70 || kit.isb80 || kit.isb90 || kit.isb100 || kit.isb120 || kit.isb130);
	}

	@Test
	public void musicButtonRecordsTapsAsText() throws Exception {
		Kits.tap(kit, MUSIC_X, HEADER_Y);
		assertTrue(kit.isRecording);
		assertTrue(Kits.sprite(kit, "Sprite_music_stop").isVisible());
		for (int wait = 0; wait < 200 && !kit.soundRecording.contains("Sound_Maun"); wait++) {
			Thread.sleep(10);
		}
		Thread.sleep(30);
		Kits.tap(kit, 170 + 72, 110 + 60);
		Thread.sleep(30);
		Kits.tap(kit, 170 + 72, 240 + 60);
		Kits.tap(kit, MUSIC_X, HEADER_Y);
		assertFalse(kit.isRecording);
		assertTrue(Kits.sprite(kit, "Sprite_music_start").isVisible());
		Kits.finishTasks();

		File[] takes = drumpad.listFiles();
		assertEquals(1, takes.length);
		Calendar now = Calendar.getInstance();
		String date = "" + now.get(Calendar.DAY_OF_MONTH) + (now.get(Calendar.MONTH) + 1) + now.get(Calendar.YEAR);
		assertTrue(takes[0].getName(), takes[0].getName().matches(date + "\\d+_tune"));
		List<String> lines = Files.readAllLines(takes[0].toPath(), StandardCharsets.UTF_8);
		assertEquals(3, lines.size());
		assertEquals("2;Sound_Maun", lines.get(0));
		int first = Integer.parseInt(lines.get(1).replace(";Sound_Sa", ""));
		int second = Integer.parseInt(lines.get(2).replace(";Sound_Sc", ""));
		assertTrue(lines.toString(), 10 < first && first < second);
	}

	@Test
	public void voiceButtonRecordsTheMicrophoneToMp3() {
		Kits.tap(kit, VOICE_X, HEADER_Y);
		MediaRecorder recorder = ReflectionHelpers.getField(kit, "myAudioRecorder");
		ShadowMediaRecorder shadow = shadowOf(recorder);
		assertTrue(kit.isVoiceRecording);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
		assertEquals(MediaRecorder.AudioSource.DEFAULT, shadow.getAudioSource());
		File output = new File(shadow.getOutputPath());
		assertEquals(drumpad, output.getParentFile());
		assertTrue(output.getName(), output.getName().matches("\\d+_song\\.mp3"));

		Kits.tap(kit, VOICE_X, HEADER_Y);
		assertFalse(kit.isVoiceRecording);
		assertTrue(Kits.sprite(kit, "Sprite_voice_start").isVisible());
		assertTrue(shadow.getState() != ShadowMediaRecorder.STATE_RECORDING);
	}

	@Test
	public void fileListReplaysATuneInOrderAndPlaysAnMp3() throws Exception {
		try (FileWriter tune = new FileWriter(new File(drumpad, "1612202610_tune"))) {
			tune.write("2;Sound_Maun\n15;Sound_Sd\n30;Sound_Sb\n");
		}
		File song = new File(drumpad, "1612202611_song.mp3");
		assertTrue(song.createNewFile());
		ShadowSoundPool sounds = shadowOf(Kits.soundPool(kit));

		pick("1612202610_tune");
		assertTrue(kit.isPlayingText);
		Kits.finishTasks();
		assertEquals(Arrays.asList("maun.mp3", "rock_sd.mp3", "sb.mp3"), playedSounds(sounds));
		assertFalse(kit.isPlayingText);
		assertTrue(Kits.sprite(kit, "Sprite_file_start").isVisible());

		pick("1612202611_song.mp3");
		assertTrue(kit.m.isPlaying());
		assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(kit.m).getDataSource());
		shadowOf(kit.m).invokeCompletionListener();
		assertFalse(kit.isPlayingMP3);
		assertTrue(Kits.sprite(kit, "Sprite_file_start").isVisible());

		pick("1612202611_song.mp3");
		Kits.tap(kit, FILES_X, HEADER_Y);
		assertFalse(kit.isPlayingMP3);
		assertFalse(kit.m.isPlaying());
		assertTrue(Kits.sprite(kit, "Sprite_file_start").isVisible());
		assertEquals("Playback stopped", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void fileButtonOnAnEmptyFolderSaysSo() {
		Kits.tap(kit, FILES_X, HEADER_Y);

		assertEquals("Recorded files= 0", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(Kits.sprite(kit, "Sprite_file_start").isVisible());
		assertFalse(Kits.sprite(kit, "Sprite_file_stop").isVisible());
	}

	@Test
	public void backStopsEverythingAndFinishes() throws InterruptedException {
		Kits.tap(kit, MUSIC_X, HEADER_Y);
		Kits.tap(kit, VOICE_X, HEADER_Y);
		Kits.tap(kit, 70, 170);
		Menu menu = new RoboMenu(kit);
		kit.onCreateOptionsMenu(menu);
		kit.onOptionsItemSelected(menu.findItem(R.id.bpm_80));

		kit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertFalse(kit.isRecording || kit.isVoiceRecording || kit.isloop1);
		assertNull(kit.mploop1);
		assertNull(kit.mp80);
		assertTrue(kit.isFinishing());
		assertTrue(logged("Interstitial ad was not ready to be shown."));
	}

	@Test
	public void adsLoadThroughTheStandInAndNoneIsServed() {
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(logged("onAdFailedToLoad (No fill)"));
	}

	private boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialSample")) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	/** Taps the file button and picks a name from the list it opens. */
	private void pick(String name) {
		Kits.tap(kit, FILES_X, HEADER_Y);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ListView list = dialog.findViewById(R.id.listView1);
		int position = kit.fileList.indexOf(name);
		list.performItemClick(null, position, position);
		assertFalse(dialog.isShowing());
	}

	/** Asset names of the sounds played, in order. */
	private static List<String> playedSounds(ShadowSoundPool sounds) {
		SparseArray<String> paths = ReflectionHelpers.getField(sounds, "idToPaths");
		List<String> names = new ArrayList<String>();
		for (ShadowSoundPool.Playback playback : ReflectionHelpers.<List<ShadowSoundPool.Playback>>getField(sounds, "playedSounds")) {
			names.add(new File(paths.get(playback.soundId)).getName());
		}
		return names;
	}
}
