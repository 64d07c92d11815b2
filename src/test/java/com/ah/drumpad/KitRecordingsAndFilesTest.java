/*
 * Runs once per kit and drives the header buttons at y 40 (music, voice and files), the options
 * menu and Back. It reads the kit's private fields and sprites by reflection through field, flag
 * and Kits. Tunes are text files in the drumpad folder on external storage, one "tick;SoundName"
 * line each. The opening line is always "2;Sound_Maun". recordTwoTaps, writeTune, pick and replay
 * build on each other. replay opens the file list with pick and waits on isPlayingText, then maps
 * the sound pool's played ids back to asset names. Helpers that wait do so through Kits.await,
 * which idles the main looper between checks.
 */
package com.ah.drumpad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** Tempo, recordings, the file list and Back on each kit, opened from page 1: each kit has its own code for them. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class KitRecordingsAndFilesTest {
	/**
	 * These are the scene x positions of the music, voice and files buttons. They are tapped on
	 * the header row at scene y 40.
	 */
	private static final float MUSIC_X = 84, VOICE_X = 234, FILES_X = 384, HEADER_Y = 40;

	@ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
	public static Collection<Object[]> kits() {
		return Kits.all();
	}

	private final Class<? extends Activity> kitClass;
	private final int button;
	private final String[] padSounds;
	private Activity kit;
	private File drumpad;

	/**
	 * The constructor takes all four elements of a Kits.all() row because the runner passes the
	 * whole row.
	 */
	public KitRecordingsAndFilesTest(Class<? extends Activity> kitClass, int button, String[] padSounds, int[] loopTracks) {
		this.kitClass = kitClass;
		this.button = button;
		this.padSounds = padSounds;
	}

	@Before
	public void openKit() {
		Kits.registerMedia();
		kit = Kits.open(kitClass, button);
		// The kit saves tune takes and voice recordings in this folder, and the file list reads
		// from it.
		drumpad = new File(Environment.getExternalStorageDirectory(), "drumpad");
	}

	@Test
	public void tempoMenuPlaysOneClickTrackAtATime() {
		Menu menu = new RoboMenu(kit);
		kit.onCreateOptionsMenu(menu);
		// The menu holds six tempo items, 70, 80, 90, 100, 120 and 130 BPM, each tied to an mpNN
		// player field and an isbNN flag.
		assertEquals(6, menu.size());
		assertEquals("BPM 70", menu.findItem(R.id.bpm_70).getTitle().toString());

		kit.onOptionsItemSelected(menu.findItem(R.id.bpm_70));
		MediaPlayer bpm70 = field("mp70");
		assertTrue(bpm70.isPlaying() && bpm70.isLooping());
		assertEquals(R.raw.bpm70, shadowOf(bpm70).getSourceResId());

		// Choosing another tempo must release the playing click track (its state reaches END) and
		// null its field before the new one starts. That keeps at most one click track playing.
		kit.onOptionsItemSelected(menu.findItem(R.id.bpm_120));
		assertNull(field("mp70"));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(bpm70).getState());
		MediaPlayer bpm120 = field("mp120");
		assertTrue(bpm120.isPlaying());
		assertEquals(R.raw.bpm120, shadowOf(bpm120).getSourceResId());

		// Choosing the tempo that is already playing turns it off, so afterwards no isb flag is
		// set.
		kit.onOptionsItemSelected(menu.findItem(R.id.bpm_120));
		assertNull(field("mp120"));
		for (int bpm : new int[] {70, 80, 90, 100, 120, 130}) {
			assertFalse("isb" + bpm, flag("isb" + bpm));
		}
	}

	@Test
	public void musicButtonRecordsTapsAsText() throws Exception {
		File take = recordTwoTaps();

		Calendar now = Calendar.getInstance();
		// Calendar.MONTH counts from 0, hence the +1. Day and month are padded to two digits and
		// the year is not. The name must be that date, then six digits, then "_tune".
		String date = String.format("%02d%02d%d", now.get(Calendar.DAY_OF_MONTH), now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR));
		assertTrue(take.getName(), take.getName().matches(date + "\\d{6}_tune"));
	}

	@Test
	public void aTuneReplayedDuringARecordingIsRecordedAtTheRecordingsTicks() throws Exception {
		// In this tune, Sound_Sd is pad 4's sound (padSounds[3]) and Sound_Sb is pad 2's
		// (padSounds[1]).
		File tune = writeTune("1612202610_tune", "2;Sound_Maun\n15;Sound_Sd\n30;Sound_Sb\n");
		Kits.tap(kit, MUSIC_X, HEADER_Y);
		// A recording has begun once soundRecording holds its opening Sound_Maun entry.
		Kits.await("recording starts", () -> this.<String>field("soundRecording").contains("Sound_Maun"));

		// The tune is replayed while the music button is still recording. Its three sounds play in
		// tick order.
		assertEquals(Arrays.asList("maun.mp3", padSounds[3] + ".mp3", padSounds[1] + ".mp3"), replay(tune.getName()));
		Kits.tap(kit, MUSIC_X, HEADER_Y);
		Kits.await("the take is saved", () -> drumpad.listFiles().length == 2);

		// The new take is the only file in the folder besides the replayed tune.
		File take = drumpad.listFiles((dir, name) -> !name.equals(tune.getName()))[0];
		List<String> lines = Files.readAllLines(take.toPath(), StandardCharsets.UTF_8);
		// The take holds the recording's own "2;Sound_Maun" line and then the three replayed
		// sounds. Starting from 10, each tick must exceed the one before. The tune's ticks 15 and
		// 30 would not pass unless stamped by the recording's clock, and its tick 2 never passes.
		assertEquals(lines.toString(), 4, lines.size());
		assertEquals("2;Sound_Maun", lines.get(0));
		int tick = 10;
		for (String line : lines.subList(1, 4)) {
			int next = Integer.parseInt(line.split(";")[0]);
			assertTrue(lines.toString(), tick < next);
			tick = next;
		}
		assertEquals(Arrays.asList("Sound_Maun", "Sound_Sd", "Sound_Sb"),
				Arrays.asList(lines.get(1).split(";")[1], lines.get(2).split(";")[1], lines.get(3).split(";")[1]));
	}

	@Test
	public void voiceButtonRecordsTheMicrophoneToMp3() {
		Kits.tap(kit, VOICE_X, HEADER_Y);
		// myAudioRecorder is the kit's MediaRecorder. ShadowMediaRecorder exposes its state, audio
		// source and output path.
		MediaRecorder recorder = field("myAudioRecorder");
		ShadowMediaRecorder shadow = shadowOf(recorder);
		assertTrue(flag("isVoiceRecording"));
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
		assertEquals(MediaRecorder.AudioSource.DEFAULT, shadow.getAudioSource());
		File output = new File(shadow.getOutputPath());
		assertEquals(drumpad, output.getParentFile());
		// The voice file sits directly in drumpad, and its name is digits followed by "_song.mp3".
		assertTrue(output.getName(), output.getName().matches("\\d+_song\\.mp3"));

		Kits.tap(kit, VOICE_X, HEADER_Y);
		assertFalse(flag("isVoiceRecording"));
		assertTrue(Kits.sprite(kit, "Sprite_voice_start").isVisible());
		// After the second tap the recorder may be stopped or released. Either way it must no
		// longer be recording.
		assertTrue(shadow.getState() != ShadowMediaRecorder.STATE_RECORDING);
	}

	@Test
	@Config(shadows = BusyMicrophone.class)
	public void voiceButtonStaysReadyWhenTheMicrophoneCannotStart() {
		Kits.tap(kit, VOICE_X, HEADER_Y);

		assertFalse(flag("isVoiceRecording"));
		assertTrue(Kits.sprite(kit, "Sprite_voice_start").isVisible());
		assertFalse(Kits.sprite(kit, "Sprite_voice_stop").isVisible());
	}

	/** The host's microphone, taken by another app: the recorder prepares but cannot start. */
	@Implements(MediaRecorder.class)
	public static class BusyMicrophone extends ShadowMediaRecorder {
		/**
		 * Replacing start makes every MediaRecorder.start call in this test throw. Preparing the
		 * recorder still goes through ShadowMediaRecorder.
		 */
		@Implementation
		@Override
		protected void start() {
			throw new IllegalStateException("the microphone is in use");
		}
	}

	@Test
	public void fileListReplaysATuneInOrderAndPlaysAnMp3() throws Exception {
		writeTune("1612202610_tune", "2;Sound_Maun\n15;Sound_Sd\n30;Sound_Sb\n");
		File song = new File(drumpad, "1612202611_song.mp3");
		assertTrue(song.createNewFile());

		// Picking the tune replays its sounds in the order of their ticks: 2, 15, 30.
		assertEquals(Arrays.asList("maun.mp3", padSounds[3] + ".mp3", padSounds[1] + ".mp3"), replay("1612202610_tune"));

		pick("1612202611_song.mp3");
		// The kit's field m holds the player for MP3 files picked from the list.
		MediaPlayer player = field("m");
		assertTrue(player.isPlaying());
		assertEquals(DataSource.toDataSource(song.getPath()), shadowOf(player).getDataSource());
		// Firing the completion listener stands for the song's end. The kit must clear
		// isPlayingMP3 and show the file start sprite again.
		shadowOf(player).invokeCompletionListener();
		assertFalse(flag("isPlayingMP3"));
		assertTrue(Kits.sprite(kit, "Sprite_file_start").isVisible());

		pick("1612202611_song.mp3");
		// Tapping the files button while an MP3 plays stops it, resets the button and shows the
		// "Playback stopped" toast.
		Kits.tap(kit, FILES_X, HEADER_Y);
		assertFalse(flag("isPlayingMP3"));
		assertFalse(this.<MediaPlayer>field("m").isPlaying());
		assertTrue(Kits.sprite(kit, "Sprite_file_start").isVisible());
		assertEquals("Playback stopped", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void tunesWithSharedTicksBlankLinesOrNoLinesReplayWhatTheyHold() throws Exception {
		// Both lines at tick 15 must play in file order: Sound_Sa is pad 1's sound and Sound_Sc is
		// pad 3's. The blank line adds no sound.
		writeTune("1612202610_tune", "2;Sound_Maun\n15;Sound_Sa\n15;Sound_Sc\n\n30;Sound_Sb\n");
		writeTune("1612202611_tune", "");

		assertEquals(Arrays.asList("maun.mp3", padSounds[0] + ".mp3", padSounds[2] + ".mp3", padSounds[1] + ".mp3"),
				replay("1612202610_tune"));
		// An empty tune still starts and ends a replay, playing nothing.
		assertEquals(Arrays.asList(), replay("1612202611_tune"));
	}

	@Test
	public void anMp3ThatCannotBeOpenedLeavesTheFileButtonReady() throws Exception {
		File song = new File(drumpad, "1612202611_song.mp3");
		assertTrue(song.createNewFile());
		// addException makes the shadow player throw this IOException for the song's data source,
		// so the song cannot be opened.
		ShadowMediaPlayer.addException(DataSource.toDataSource(song.getPath()), new IOException("unreadable"));

		pick(song.getName());
		assertFalse(flag("isPlayingMP3"));
		assertTrue(Kits.sprite(kit, "Sprite_file_start").isVisible());
		assertFalse(Kits.sprite(kit, "Sprite_file_stop").isVisible());
		// A second pick must again open the list and close on the click, so the failed open left
		// the button usable.
		pick(song.getName());
	}

	@Test
	public void withALoopPlayingATuneIsRecordedAndReplayed() throws Exception {
		Sprite background = Kits.sprite(kit, "sprite_background");
		// (70, 170) is loop 1's corner (10, 110) plus 60 each way, so this tap starts loop 1.
		Kits.tap(kit, 70, 170);
		Kits.await("background animates", () -> Kits.alpha(background) != 1);

		File take = recordTwoTaps();
		Sprite overlay1 = Kits.sprite(kit, "Sprite_anim_dot_g1");
		Sprite overlay3 = Kits.sprite(kit, "Sprite_anim_dot_g3");
		Kits.await("the tapped pads' overlays hide", () -> !overlay1.isVisible() && !overlay3.isVisible());

		// Replaying the take plays Sound_Maun, then the sounds of pads 1 and 3, while loop 1 stays
		// on.
		assertEquals(Arrays.asList("maun.mp3", padSounds[0] + ".mp3", padSounds[2] + ".mp3"), replay(take.getName()));
		assertTrue(flag("isloop1"));

		Kits.tap(kit, 70, 170);
		Kits.await("the loop's animation ends", () -> Kits.alpha(background) == 1);
	}

	@Test
	public void fileButtonOnAnEmptyOrMissingFolderSaysSo() {
		// The first tap finds drumpad present but empty. File.delete removes a directory only when
		// it is empty, so the second tap finds the folder missing. Both taps must show a toast of
		// 0 files and no dialog.
		Kits.tap(kit, FILES_X, HEADER_Y);
		assertTrue(drumpad.delete());
		Kits.tap(kit, FILES_X, HEADER_Y);

		assertEquals(2, ShadowToast.shownToastCount());
		assertEquals("Recorded files= 0", ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(Kits.sprite(kit, "Sprite_file_start").isVisible());
		assertFalse(Kits.sprite(kit, "Sprite_file_stop").isVisible());
	}

	@Test
	public void backStopsEverythingAndFinishes() throws InterruptedException {
		// Starts a tune recording, a voice recording, loop 1 and the 80 BPM track, so that Back
		// has all four to stop.
		Kits.tap(kit, MUSIC_X, HEADER_Y);
		Kits.tap(kit, VOICE_X, HEADER_Y);
		Kits.tap(kit, 70, 170);
		Menu menu = new RoboMenu(kit);
		kit.onCreateOptionsMenu(menu);
		kit.onOptionsItemSelected(menu.findItem(R.id.bpm_80));

		kit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

		assertFalse(flag("isRecording") || flag("isVoiceRecording") || flag("isloop1"));
		assertNull(field("mploop1"));
		assertNull(field("mp80"));
		assertTrue(kit.isFinishing());
		// Back tries to show an interstitial ad. None has loaded, so the kit logs this message
		// under the InterstitialSample tag.
		assertTrue(logged("Interstitial ad was not ready to be shown."));
		// The take still gets saved after Back, and saving finishes only on a later step, hence
		// the wait.
		Kits.await("the take is saved", () -> drumpad.listFiles((dir, name) -> name.endsWith("_tune")).length == 1);
		Sprite background = Kits.sprite(kit, "sprite_background");
		Kits.await("the loop's animation ends", () -> Kits.alpha(background) == 1);
	}

	@Test
	public void adsLoadThroughTheStandInAndNoneIsServed() {
		// Idling runs the ad load's posted result, which reports no fill to the kit's listener.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(logged("onAdFailedToLoad (No fill)"));
	}

	/**
	 * The return type is inferred at the call site. A field of another type fails with
	 * ClassCastException where the value is used.
	 */
	private <T> T field(String name) {
		return ReflectionHelpers.getField(kit, name);
	}

	private boolean flag(String name) {
		// This unboxes the field, so a null Boolean would throw NullPointerException here.
		return this.<Boolean>field(name);
	}

	private boolean logged(String message) {
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("InterstitialSample")) {
			if (item.msg.equals(message)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Records a tune with the music button: pad 1, then pad 3. Returns the file it is saved in,
	 * after checking its lines: the opening sound at tick 2, then the two taps in order.
	 */
	private File recordTwoTaps() throws Exception {
		Kits.tap(kit, MUSIC_X, HEADER_Y);
		assertTrue(flag("isRecording"));
		assertTrue(Kits.sprite(kit, "Sprite_music_stop").isVisible());
		Kits.await("recording starts", () -> this.<String>field("soundRecording").contains("Sound_Maun"));
		// The 30 ms pauses let the recording's tick move on. That lets the checks below expect the
		// first tap past tick 10 and the second after the first.
		Thread.sleep(30);
		// (242, 170) is the middle of pad 1, and (242, 300) below it is the middle of pad 3 at
		// corner (170, 240).
		Kits.tap(kit, 170 + 72, 110 + 60);
		Thread.sleep(30);
		Kits.tap(kit, 170 + 72, 240 + 60);
		Kits.tap(kit, MUSIC_X, HEADER_Y);
		assertFalse(flag("isRecording"));
		assertTrue(Kits.sprite(kit, "Sprite_music_start").isVisible());
		Kits.await("the take is saved", () -> drumpad.listFiles().length == 1);

		File take = drumpad.listFiles()[0];
		List<String> lines = Files.readAllLines(take.toPath(), StandardCharsets.UTF_8);
		assertEquals(3, lines.size());
		assertEquals("2;Sound_Maun", lines.get(0));
		// Pad 1 is recorded as Sound_Sa and pad 3 as Sound_Sc in every kit, whatever asset each
		// kit plays for them.
		int first = Integer.parseInt(lines.get(1).replace(";Sound_Sa", ""));
		int second = Integer.parseInt(lines.get(2).replace(";Sound_Sc", ""));
		assertTrue(lines.toString(), 10 < first && first < second);
		return take;
	}

	private File writeTune(String name, String lines) throws IOException {
		File tune = new File(drumpad, name);
		// Try-with-resources closes the writer, so the text is flushed to disk before the kit
		// reads the file.
		try (FileWriter writer = new FileWriter(tune)) {
			writer.write(lines);
		}
		return tune;
	}

	/** Picks a tune from the file list and waits for its replay to end; returns the sounds it played. */
	private List<String> replay(String tune) throws InterruptedException {
		ShadowSoundPool sounds = shadowOf(Kits.soundPool(kit));
		// Clearing first makes the returned list hold only this replay's sounds.
		sounds.clearPlayed();
		pick(tune);
		assertTrue(flag("isPlayingText"));
		// isPlayingText turns true when a replay starts and false when it ends.
		Kits.await("the replay ends", () -> !flag("isPlayingText"));
		assertTrue(Kits.sprite(kit, "Sprite_file_start").isVisible());
		return playedSounds(sounds);
	}

	/** Taps the file button and picks a name from the list it opens. */
	private void pick(String name) {
		Kits.tap(kit, FILES_X, HEADER_Y);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		ListView list = dialog.findViewById(R.id.listView1);
		List<String> fileList = field("fileList");
		// The position comes from the kit's own fileList. A name not in the list gives -1.
		int position = fileList.indexOf(name);
		list.performItemClick(null, position, position);
		// Clicking an item must also dismiss the list dialog.
		assertFalse(dialog.isShowing());
	}

	/** Asset names of the sounds played, in order. */
	private static List<String> playedSounds(ShadowSoundPool sounds) {
		// ShadowSoundPool keeps id-to-path pairs and the played ids in private fields. Each played
		// id is mapped back to its path and reduced to the file name, for example
		// ".../mfx/maun.mp3" becomes "maun.mp3".
		SparseArray<String> paths = ReflectionHelpers.getField(sounds, "idToPaths");
		List<String> names = new ArrayList<String>();
		for (ShadowSoundPool.Playback playback : ReflectionHelpers.<List<ShadowSoundPool.Playback>>getField(sounds, "playedSounds")) {
			names.add(new File(paths.get(playback.soundId)).getName());
		}
		return names;
	}
}
