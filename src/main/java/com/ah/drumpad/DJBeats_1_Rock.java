/*
 * Runs a drum pad screen on AndEngine. Eight pads play short sounds and flash a fading overlay,
 * four corner toggles start looping tracks that also cycle the background tint, and the options
 * menu picks one looping beat track. Three top-bar buttons start or stop a tap log, a microphone
 * recording and playback of a file picked from the /drumpad folder on external storage. The tap
 * log is text lines of tick count and sound name; playback reads it back and fires the same Play
 * methods on a timer. The touch handler, menu handlers and AsyncTasks all share the Boolean flag
 * fields, and a background loop stops when its flag is cleared. The base activity calls
 * onLoadEngine before onSetContentView, which uses mEngine, and onLoadResources before
 * onLoadScene, which builds sprites from the loaded regions.
 */
package com.ah.drumpad;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.anddev.andengine.audio.music.MusicFactory;
import org.anddev.andengine.audio.sound.Sound;
import org.anddev.andengine.audio.sound.SoundFactory;
import org.anddev.andengine.engine.Engine;
import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.engine.options.EngineOptions;
import org.anddev.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.scene.Scene.IOnSceneTouchListener;
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Every sprite, sound, player and state flag is an instance field, so the touch listener, the menu
 * handlers and the inner AsyncTask classes all read and change the same objects rather than
 * passing them around.
 */
public class DJBeats_1_Rock extends BaseGameActivity {
	/**
	 * for advertising
	 */
	private static final String LOG_TAG = "InterstitialSample";
	
	/**
	 * Passed to the interstitial in onLoadResources; the banner built in onSetContentView sets its
	 * unit ID inline rather than through a constant.
	 */
	private static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
	/**
	 * engine
	 */
	private static int CAMERA_WIDTH = 480;
	/**
	 * Scene coordinates live in this 480 by 720 portrait space, which FillResolutionPolicy
	 * stretches to fill the view, so every sprite position and hit box below is in these units,
	 * not device pixels.
	 */
	private static int CAMERA_HEIGHT = 720;
	/**
	 * scene
	 */
	private Scene scene;
	/**
	 * Built in onLoadEngine and handed to the engine options; nothing else in the class reads it
	 * afterwards.
	 */
	private Camera mCamera;
	/**
	 * sprite
	 */
	private Sprite sprite_button_os1, sprite_button_os2, sprite_button_os3,
			sprite_button_os4, sprite_button_os5, sprite_button_os6,
			sprite_button_os7, sprite_button_os8, sprite_background;

	/**
	 * Each loop toggle is a pair of sprites at the same spot: the plain one shows when the loop is
	 * off and the _on one when it plays. Exactly one of the pair is visible, and the touch handler
	 * picks its branch from which one that is.
	 */
	private Sprite Sprite_loop1, Sprite_loop2, Sprite_loop3, Sprite_loop4,
	Sprite_loop1_on, Sprite_loop2_on, Sprite_loop3_on, Sprite_loop4_on;

	/**
	 * Each top-bar button is a start and a stop sprite at the same position; the touch handler
	 * swaps their visibility on a hit, and the recording and playback methods set them back when
	 * work ends or fails.
	 */
	private Sprite Sprite_button_bar, Sprite_button_bar_below,Sprite_music_start, Sprite_music_stop,
			Sprite_voice_start, Sprite_voice_stop, Sprite_file_start, Sprite_file_stop;

	/**
	 * Overlays placed exactly on the eight pads, hidden at rest; each Play method shows one and a
	 * fade task lowers its alpha and hides it again.
	 */
	private Sprite Sprite_anim_dot_g1, Sprite_anim_dot_g2, Sprite_anim_dot_g3,
			Sprite_anim_dot_g4, Sprite_anim_dot_g5, Sprite_anim_dot_g6,
			Sprite_anim_dot_g7, Sprite_anim_dot_g8;

	/**
	 * background music and sound
	 */
	private Sound Sound_Sa, Sound_Sb, Sound_Sc, Sound_Sd, Sound_Se, Sound_Sf,
			Sound_Sg, Sound_Sh,Sound_Maun;
	/**
	 * m plays a recorded audio file picked from the list; mploop1 to mploop4 each exist only while
	 * their loop is on, being created on toggle on and released and set to null on toggle off.
	 */
	MediaPlayer m,mploop1,mploop2,mploop3,mploop4;
	/**
	 * One player per beat rate in the options menu; checkbeats creates the selected one and
	 * releases and nulls the others.
	 */
	MediaPlayer mp70,mp80,mp90,mp100,mp120,mp130;
	/**
	 * texture
	 */
	public TextureRegion textureRegion_os1, textureRegion_os2,
			textureRegion_os3, textureRegion_os4, textureRegion_os5,
			textureRegion_os6, textureRegion_os7, textureRegion_os8,
			textureRegion_button_bar, textureRegion_button_bar_below,textureRegion_music_start, textureRegion_music_stop,
			textureRegion_voice_start, textureRegion_voice_stop,
			textureRegion_file_start, textureRegion_file_stop,
			textureRegion_background;
	/**
	 * Overlay regions, one per pad, each cut from its own atlas with the same image as the pad
	 * beneath it.
	 */
	private TextureRegion textureRegion_anim_dot1, textureRegion_anim_dot2,
			textureRegion_anim_dot3, textureRegion_anim_dot4, textureRegion_anim_dot5,
			textureRegion_anim_dot6, textureRegion_anim_dot7, textureRegion_anim_dot8;
	/**
	 * Four off-state loop images and one shared on-state image used by all four _on sprites.
	 */
	private TextureRegion textureRegion_loop1,textureRegion_loop2,textureRegion_loop3,
			textureRegion_loop4,textureRegion_loop_on;
	
	/**
	 * Each atlas holds a single image placed at its corner (0, 0) and is passed to the texture
	 * manager so the engine uploads it; the atlas sizes used are 1024, 256 and 128 on a side.
	 */
	private BitmapTextureAtlas texture_os1, texture_os2, texture_os3,
			texture_os4, texture_os5, texture_os6, texture_os7, texture_os8,
			texture_button_bar, texture_button_bar_below, texture_music_start, texture_music_stop,
			texture_voice_start, texture_voice_stop, texture_file_start,
			texture_file_stop, texture_background;
	private BitmapTextureAtlas texture_anim_dot1, texture_anim_dot2, texture_anim_dot3,
			texture_anim_dot4, texture_anim_dot5, texture_anim_dot6, texture_anim_dot7, texture_anim_dot8;
	private BitmapTextureAtlas texture_loop1,texture_loop2,texture_loop3,texture_loop4,
			texture_loop_on;
	/**
	 * others
	 */
	int touchcounter = 0, no_of_play = 0;
	/**
	 * Boxed Booleans compared with == true or == false, which unboxes them. isloopN means loop N
	 * is playing and also keeps its background tint task running; after a menu choice at most one
	 * isbNN is true.
	 */
	Boolean isloop1 = false,isloop2 = false,isloop3 = false ,isloop4 = false ,
			isb70 = false, isb80 = false, isb90 = false, isb100 = false,
			isb120 = false, isb130 = false;
	/******
	 * Audio Rec.
	 *********/
	private MediaRecorder myAudioRecorder;
	/**
	 * Path of the current file, set just before each use by the audio recorder, the tap log writer
	 * and both playback paths; the text playback task writes it from its own thread too, so it
	 * holds whichever path was set last.
	 */
	private String outputFile = null;
	int endCount = 0;
	AudioManager audm;
	/**
	 * isRecording means the tap log is running and is read by every Play method and by the
	 * recording task loop; isVoiceRecording means the MediaRecorder runs; isPlayingText keeps the
	 * text playback loop going; isPlayingMP3 means m is playing.
	 */
	Boolean isRecording = false, isVoiceRecording = false, isPlayingText = false,
			isPlayingMP3 = false;

	/**
	 * Tap log text, one "<ticks>;<sound name>" line per sound, cleared when the recording task
	 * starts and written to a file when it finishes.
	 */
	String soundRecording = "";

	/**
	 * Bare file name picked in the list dialog; both playback paths join it to the /drumpad/
	 * folder.
	 */
	String PlayingRecordedFileName = "";
	/**
	 * Rebuilt by ShowRecordList each time the list opens, then filled by ListDir.
	 */
	List<String> fileList;
	/**
	 * soundSeconds counts loop ticks of about one millisecond of sleep each, not seconds. The
	 * recording thread starts it at 10; the playback thread counts from 0 with its own counter.
	 */
	int soundSeconds = 0;
	/******* for ad **/
	AdView adView;
	/********** for advertising *******/
	private InterstitialAd interstitialAd;

	int serverResponseCode;
	String serverResponseMessage;

	@Override
	public Engine onLoadEngine() {
		// Window features must be requested before any content view is set, and the content view
		// is only set later in onSetContentView, so this runs early enough.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The camera starts at the origin and spans the full 480 by 720 space, so scene
		// coordinates map directly onto the visible area.
		mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		/************************ Sound **************************************/
		return new Engine(new EngineOptions(true,
				EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), mCamera)
				.setNeedsMusic(true).setNeedsSound(true));
	}

	/***************
	 * for ads
	 *********/
	@Override
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onSetContentView() {

		// Stacks the render surface and the banner in one FrameLayout; a FrameLayout draws
		// children in the order they are added, so the banner added second sits over the
		// bottom-left corner of the game surface.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT,
				Gravity.FILL);
		/********************** setup adview *****************************/
		FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT,
				Gravity.LEFT | Gravity.BOTTOM);
		// Create the banner ad and set the ad unit ID. The ad unit ID is
		// obtained when you create a new ad unit in the "My ad units"
		// section of your account.
		adView = new AdView(this);
		// The ad view needs its unit ID and size set before loadAd is called further down.
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
		// Create an ad request. The emulator is added as a test device; a
		// physical device also needs its hashed device ID to receive test ads.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
		// Initiate a generic request to load it with an ad.
		adView.loadAd(adRequest);
		
		/**
		 * For Soft ware Layer Type for advertising
		 * */
		if (Build.VERSION.SDK_INT > 10) {
			// setLayerType exists only from API level 11, which is why the call is guarded by
			// SDK_INT > 10 and the method carries @TargetApi.
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		/* SURFACE */
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		// The renderer is the engine returned by onLoadEngine, so that method must already have
		// run; here that ordering comes from the base activity.
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		// Surface first, ad second, so the ad is drawn on top of the game.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);
		this.setContentView(frameLayout, frameLayoutLayoutParams);

	}

	/**
	 * Sets up the interstitial, makes the /drumpad folder, then loads the sounds and one texture
	 * atlas per image; onLoadScene builds sprites from the regions created here, so this must
	 * finish first.
	 */
	@Override
	public void onLoadResources() {
		/*********************** for advertising ***************************/
		// Create an interstitial ad with an ad unit ID.
		interstitialAd = new InterstitialAd(this);
		// loadInterstitial starts loading with this unit ID; the listener is attached after the
		// load starts and only logs the outcome.
		interstitialAd.setAdUnitId(AD_UNIT_ID);

		// Load an ad in the background.
		loadInterstitial();

		// Set an AdListener.
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				Log.d(LOG_TAG, "onAdLoaded");
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
				// getErrorReason turns the numeric code into text; a code outside its four cases
				// gives an empty reason, so the log reads "onAdFailedToLoad ()".
				String message = String.format("onAdFailedToLoad (%s)",
						getErrorReason(errorCode));
				Log.d(LOG_TAG, message);
			}
		});
		/******************** make dirctory *******************/
		File sdCard = Environment.getExternalStorageDirectory();
		// mkdir creates only the last path level, so this relies on the external storage root
		// existing; its result is not checked.
		File dir = new File(sdCard.getAbsolutePath()
				+ "/drumpad");
		if (!dir.exists()) {
			dir.mkdir();

		}
		// The base paths must be set before the createFromAsset calls below, since each asset name
		// is resolved under them: gfx/ for images and mfx/ for audio.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");

		// All nine sounds load in one try block, so an IOException on one leaves that sound and
		// every one after it null; the exception is only logged. Sound_Maun loads first, so its
		// failure leaves all nine null.
		try {
			/* Load the sound files into the sound factory. */
			Sound_Maun = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "maun.mp3");
			Sound_Sa = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "sa.mp3");
			Sound_Sb = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "sb.mp3");
			Sound_Sc = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "rock_sc.mp3");
			Sound_Sd = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "rock_sd.mp3");
			Sound_Se = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "rock_se.mp3");
			Sound_Sf = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "rock_sf.mp3");
			Sound_Sg = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "rock_sg.mp3");
			Sound_Sh = SoundFactory.createSoundFromAsset(
					mEngine.getSoundManager(), this, "rock_sh.mp3");
		} catch (final IOException e) {
			Log.d("Eroor IO", "e" + e);
		}
		/************** Texture for background ********************************/
		texture_background = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		// The region covers the image drawn at (0, 0) in the atlas; loadTexture then queues the
		// atlas for upload to the engine.
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_background, this,
						"octabackg.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_background);

		// Pad images are not in name order: os1 shows ad6.png and os4 shows ad1.png. Each
		// texture_anim_dot overlay sits exactly on a pad, so keep its image in step.
		texture_os1 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_os1, this,
						"ad6.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_os1);

		texture_os2 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_os2, this,
						"ad7.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_os2);

		texture_os3 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_os3, this,
						"ad8.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_os3);

		texture_os4 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os4 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_os4, this,
						"ad1.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_os4);

		texture_os5 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os5 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_os5, this,
						"ad3.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_os5);

		texture_os6 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os6 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_os6, this,
						"ad2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_os6);

		texture_os7 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os7 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_os7, this,
						"ad4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_os7);

		texture_os8 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os8 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_os8, this,
						"ad5.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_os8);

		// Both bar images get 1024-square atlases, like the background.
		texture_button_bar = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_button_bar = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_button_bar, this,
						"panflute_button_bar.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_button_bar);

		texture_button_bar_below = new BitmapTextureAtlas(1024, 1024,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_button_bar_below = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_button_bar_below, this,
						"panflute_button_bar_below.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_button_bar_below);

		// The six top-bar button images each get their own 128-square atlas.
		texture_file_start = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_file_start = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_file_start, this,
						"sprite_files_start.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_file_start);

		texture_file_stop = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_file_stop = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_file_stop, this,
						"sprite_files_stop.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_file_stop);

		texture_music_start = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_music_start = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_music_start, this,
						"sprite_music_start.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_music_start);

		texture_music_stop = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_music_stop = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_music_stop, this,
						"sprite_music_stop.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_music_stop);

		texture_voice_start = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_voice_start = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_voice_start, this,
						"sprite_voice_start.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_voice_start);

		texture_voice_stop = new BitmapTextureAtlas(128, 128,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_voice_stop = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_voice_stop, this,
						"sprite_voice_stop.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_voice_stop);

		// Overlay images repeat the pad mapping above line for line (dot1 with ad6.png through
		// dot8 with ad5.png), so each flash matches the pad under it.
		texture_anim_dot1 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_anim_dot1, this,
						"ad6.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_anim_dot1);

		texture_anim_dot2 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_anim_dot2, this,
						"ad7.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_anim_dot2);

		texture_anim_dot3 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_anim_dot3, this,
						"ad8.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_anim_dot3);

		texture_anim_dot4 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot4 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_anim_dot4, this,
						"ad1.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_anim_dot4);

		texture_anim_dot5 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot5 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_anim_dot5, this,
						"ad3.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_anim_dot5);

		texture_anim_dot6 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot6 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_anim_dot6, this,
						"ad2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_anim_dot6);

		texture_anim_dot7 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot7 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_anim_dot7, this,
						"ad4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_anim_dot7);

		texture_anim_dot8 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot8 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_anim_dot8, this,
						"ad5.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_anim_dot8);

		// One on-state texture serves all four loop toggles.
		texture_loop_on = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop_on = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_loop_on, this,
						"loop_on.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_loop_on);

		// Loop images are shifted by one: loop1 shows loop4.png, loop2 loop1.png, loop3 loop2.png
		// and loop4 loop3.png.
		texture_loop1 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop1 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_loop1, this,
						"loop4.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_loop1);

		texture_loop2 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop2 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_loop2, this,
						"loop1.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_loop2);

		texture_loop3 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop3 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_loop3, this,
						"loop2.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_loop3);

		texture_loop4 = new BitmapTextureAtlas(256, 256,
				TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop4 = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(texture_loop4, this,
						"loop3.png", 0, 0);
		mEngine.getTextureManager().loadTexture(
				texture_loop4);

	}

	/**
	 * Sprites are attached in drawing order, later ones on top: background, pads, loop toggles,
	 * the two bars, the top-bar buttons, then the pad overlays last so they draw above the pads.
	 */
	@Override
	public Scene onLoadScene() {

		// Logs the frame rate periodically; it has no effect on the scene.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();

		sprite_background = new Sprite(0, 0, textureRegion_background);
		scene.attachChild(sprite_background);

		// Pads sit in rows at y 110, 240, 370 and 500 with columns at x 10, 170 and 325; the top
		// and bottom rows hold one centre pad each, leaving the corners to the loop toggles.
		sprite_button_os1 = new Sprite(170, 110, textureRegion_os1);
		scene.attachChild(sprite_button_os1);

		sprite_button_os2 = new Sprite(10, 240, textureRegion_os2);
		scene.attachChild(sprite_button_os2);

		sprite_button_os3 = new Sprite(170, 240, textureRegion_os3);
		scene.attachChild(sprite_button_os3);

		sprite_button_os4 = new Sprite(325, 240, textureRegion_os4);
		scene.attachChild(sprite_button_os4);

		sprite_button_os5 = new Sprite(10, 370, textureRegion_os5);
		scene.attachChild(sprite_button_os5);

		sprite_button_os6 = new Sprite(170, 370, textureRegion_os6);
		scene.attachChild(sprite_button_os6);

		sprite_button_os7 = new Sprite(325, 370, textureRegion_os7);
		scene.attachChild(sprite_button_os7);

		sprite_button_os8 = new Sprite(170, 500, textureRegion_os8);
		scene.attachChild(sprite_button_os8);

		// Loop toggles take the four corners: (10,110), (360,110), (10,500) and (360,500).
		Sprite_loop1 = new Sprite(10, 110, textureRegion_loop1);
		scene.attachChild(Sprite_loop1);
		// The on sprite shares its off twin's position and starts hidden, since every loop starts
		// off.
		Sprite_loop1_on = new Sprite(10, 110, textureRegion_loop_on);
		scene.attachChild(Sprite_loop1_on);
		Sprite_loop1_on.setVisible(false);

		Sprite_loop2 = new Sprite(360, 110, textureRegion_loop2);
		scene.attachChild(Sprite_loop2);
		Sprite_loop2_on = new Sprite(360, 110, textureRegion_loop_on);
		scene.attachChild(Sprite_loop2_on);
		Sprite_loop2_on.setVisible(false);

		Sprite_loop3 = new Sprite(10, 500, textureRegion_loop3);
		scene.attachChild(Sprite_loop3);
		Sprite_loop3_on = new Sprite(10, 500, textureRegion_loop_on);
		scene.attachChild(Sprite_loop3_on);
		Sprite_loop3_on.setVisible(false);

		Sprite_loop4 = new Sprite(360, 500, textureRegion_loop4);
		scene.attachChild(Sprite_loop4);
		Sprite_loop4_on = new Sprite(360, 500, textureRegion_loop_on);
		scene.attachChild(Sprite_loop4_on);
		Sprite_loop4_on.setVisible(false);

		// Both bars are placed at (0, 0) and stacked, with the lower bar drawn over the first.
		Sprite_button_bar = new Sprite(0, 0,
				textureRegion_button_bar);
		scene.attachChild(Sprite_button_bar);

		Sprite_button_bar_below = new Sprite(0, 0,
				textureRegion_button_bar_below);
		scene.attachChild(Sprite_button_bar_below);

		// Top-bar buttons sit at x 20, 170 and 320 along the top edge, each start sprite stacked
		// under its stop sprite.
		Sprite_music_start = new Sprite(20, 0,
				textureRegion_music_start);
		scene.attachChild(Sprite_music_start);

		Sprite_music_stop = new Sprite(20, 0,
				textureRegion_music_stop);
		scene.attachChild(Sprite_music_stop);

		Sprite_voice_start = new Sprite(170, 0,
				textureRegion_voice_start);
		scene.attachChild(Sprite_voice_start);

		Sprite_voice_stop = new Sprite(170, 0,
				textureRegion_voice_stop);
		scene.attachChild(Sprite_voice_stop);

		Sprite_file_start = new Sprite(320, 0,
				textureRegion_file_start);
		scene.attachChild(Sprite_file_start);

		Sprite_file_stop = new Sprite(320, 0,
				textureRegion_file_stop);
		scene.attachChild(Sprite_file_stop);

		// Hiding the stop sprites puts every button in its start state, which the touch handler's
		// visibility checks depend on.
		Sprite_music_stop.setVisible(false);
		Sprite_voice_stop.setVisible(false);
		Sprite_file_stop.setVisible(false);

		// Each overlay gets the same coordinates as its pad so the flash covers it exactly.
		Sprite_anim_dot_g1 = new Sprite(170, 110, textureRegion_anim_dot1);
		scene.attachChild(Sprite_anim_dot_g1);
		Sprite_anim_dot_g1.setVisible(false);

		Sprite_anim_dot_g2 = new Sprite(10, 240, textureRegion_anim_dot2);
		scene.attachChild(Sprite_anim_dot_g2);
		Sprite_anim_dot_g2.setVisible(false);

		Sprite_anim_dot_g3 = new Sprite(170, 240, textureRegion_anim_dot3);
		scene.attachChild(Sprite_anim_dot_g3);
		Sprite_anim_dot_g3.setVisible(false);

		Sprite_anim_dot_g4 = new Sprite(325, 240, textureRegion_anim_dot4);
		scene.attachChild(Sprite_anim_dot_g4);
		Sprite_anim_dot_g4.setVisible(false);

		Sprite_anim_dot_g5 = new Sprite(10, 370, textureRegion_anim_dot5);
		scene.attachChild(Sprite_anim_dot_g5);
		Sprite_anim_dot_g5.setVisible(false);

		Sprite_anim_dot_g6 = new Sprite(170, 370, textureRegion_anim_dot6);
		scene.attachChild(Sprite_anim_dot_g6);
		Sprite_anim_dot_g6.setVisible(false);

		Sprite_anim_dot_g7 = new Sprite(325, 370, textureRegion_anim_dot7);
		scene.attachChild(Sprite_anim_dot_g7);
		Sprite_anim_dot_g7.setVisible(false);

		Sprite_anim_dot_g8 = new Sprite(170, 500, textureRegion_anim_dot8);
		scene.attachChild(Sprite_anim_dot_g8);
		Sprite_anim_dot_g8.setVisible(false);

		// Handles only ACTION_DOWN; every control is tested with its own independent if, so one
		// touch fires every control whose box contains the point rather than just the first.
		scene.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {

					// A pad's box is its sprite rectangle, x to x plus width and y to y plus
					// height, with edges included; for pad one at (170, 110) the touch must have x
					// at least 170 and y at least 110.
					float Saxplus = sprite_button_os1.getX()
							+ sprite_button_os1.getWidth();
					float Saxminus = sprite_button_os1.getX();
					float Sayplus = sprite_button_os1.getY()
							+ sprite_button_os1.getHeight();
					float Sayminus = sprite_button_os1.getY();
					if (pSceneTouchEvent.getY() <= Sayplus
							&& pSceneTouchEvent.getY() >= Sayminus
							&& pSceneTouchEvent.getX() <= Saxplus
							&& pSceneTouchEvent.getX() >= Saxminus) {
						PlaySa();
					}

					float Sbxplus = sprite_button_os2.getX()
							+ sprite_button_os2.getWidth();
					float Sbxminus = sprite_button_os2.getX();
					float Sbyplus = sprite_button_os2.getY()
							+ sprite_button_os2.getHeight();
					float Sbyminus = sprite_button_os2.getY();
					if (pSceneTouchEvent.getY() <= Sbyplus
							&& pSceneTouchEvent.getY() >= Sbyminus
							&& pSceneTouchEvent.getX() <= Sbxplus
							&& pSceneTouchEvent.getX() >= Sbxminus) {
						PlaySb();
					}

					float Scxplus = sprite_button_os3.getX()
							+ sprite_button_os3.getWidth();
					float Scxminus = sprite_button_os3.getX();
					float Scyplus = sprite_button_os3.getY()
							+ sprite_button_os3.getHeight();
					float Scyminus = sprite_button_os3.getY();
					if (pSceneTouchEvent.getY() <= Scyplus
							&& pSceneTouchEvent.getY() >= Scyminus
							&& pSceneTouchEvent.getX() <= Scxplus
							&& pSceneTouchEvent.getX() >= Scxminus) {
						PlaySc();
					}

					float Sdxplus = sprite_button_os4.getX()
							+ sprite_button_os4.getWidth();
					float Sdxminus = sprite_button_os4.getX();
					float Sdyplus = sprite_button_os4.getY()
							+ sprite_button_os4.getHeight();
					float Sdyminus = sprite_button_os4.getY();
					if (pSceneTouchEvent.getY() <= Sdyplus
							&& pSceneTouchEvent.getY() >= Sdyminus
							&& pSceneTouchEvent.getX() <= Sdxplus
							&& pSceneTouchEvent.getX() >= Sdxminus) {
						PlaySd();
					}

					float Sexplus = sprite_button_os5.getX()
							+ sprite_button_os5.getWidth();
					float Sexminus = sprite_button_os5.getX();
					float Seyplus = sprite_button_os5.getY()
							+ sprite_button_os5.getHeight();
					float Seyminus = sprite_button_os5.getY();
					if (pSceneTouchEvent.getY() <= Seyplus
							&& pSceneTouchEvent.getY() >= Seyminus
							&& pSceneTouchEvent.getX() <= Sexplus
							&& pSceneTouchEvent.getX() >= Sexminus) {
						PlaySe();
					}

					float Sfxplus = sprite_button_os6.getX()
							+ sprite_button_os6.getWidth();
					float Sfxminus = sprite_button_os6.getX();
					float Sfyplus = sprite_button_os6.getY()
							+ sprite_button_os6.getHeight();
					float Sfyminus = sprite_button_os6.getY();
					if (pSceneTouchEvent.getY() <= Sfyplus
							&& pSceneTouchEvent.getY() >= Sfyminus
							&& pSceneTouchEvent.getX() <= Sfxplus
							&& pSceneTouchEvent.getX() >= Sfxminus) {
						PlaySf();
					}

					float Sgxplus = sprite_button_os7.getX()
							+ sprite_button_os7.getWidth();
					float Sgxminus = sprite_button_os7.getX();
					float Sgyplus = sprite_button_os7.getY()
							+ sprite_button_os7.getHeight();
					float Sgyminus = sprite_button_os7.getY();
					if (pSceneTouchEvent.getY() <= Sgyplus
							&& pSceneTouchEvent.getY() >= Sgyminus
							&& pSceneTouchEvent.getX() <= Sgxplus
							&& pSceneTouchEvent.getX() >= Sgxminus) {
						PlaySg();
					}

					float Shxplus = sprite_button_os8.getX()
							+ sprite_button_os8.getWidth();
					float Shxminus = sprite_button_os8.getX();
					float Shyplus = sprite_button_os8.getY()
							+ sprite_button_os8.getHeight();
					float Shyminus = sprite_button_os8.getY();
					if (pSceneTouchEvent.getY() <= Shyplus
							&& pSceneTouchEvent.getY() >= Shyminus
							&& pSceneTouchEvent.getX() <= Shxplus
							&& pSceneTouchEvent.getX() >= Shxminus) {
						PlaySh();
					}
					
					// The music button's box is narrower than its sprite: 10 units are cut off the
					// top and 60 off the bottom. For a sprite height of 128 at y 0, touches count
					// only for y from 10 to 68.
					if(Sprite_music_start.isVisible() && !Sprite_music_stop.isVisible()){
						float xplus = Sprite_music_start.getX() + Sprite_music_start.getWidth();
						float xminus = Sprite_music_start.getX();
						float yplus = Sprite_music_start.getY() + Sprite_music_start.getHeight() - 60;
						float yminus = Sprite_music_start.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							Toast.makeText(DJBeats_1_Rock.this, getString(R.string.start_mr),Toast.LENGTH_LONG).show();
							Sprite_music_start.setVisible(false);
							Sprite_music_stop.setVisible(true);
							// The sprites are swapped first; whether logging starts or stops is
							// decided by isRecording, not by which sprite was showing, so the two
							// branches behave the same way.
							if(isRecording == false){
								Recording_start_Text();
							}else if (isRecording == true){
								Recording_stop_Text();
							}
						}
					}else if (Sprite_music_stop.isVisible() && !Sprite_music_start.isVisible()){
						// Same trimmed box for the stop sprite, which shares the start sprite's
						// position, so both states respond to the same area.
						float xplus = Sprite_music_stop.getX() + Sprite_music_stop.getWidth();
						float xminus = Sprite_music_stop.getX();
						float yplus = Sprite_music_stop.getY() + Sprite_music_stop.getHeight() - 60;
						float yminus = Sprite_music_stop.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus){
							Toast.makeText(DJBeats_1_Rock.this, getString(R.string.stop_mr),Toast.LENGTH_LONG).show();
							Sprite_music_stop.setVisible(false);
							Sprite_music_start.setVisible(true);
							if (isRecording == false){
								Recording_start_Text();
							}else if (isRecording == true){
								Recording_stop_Text();
							}
						}
					}

					// The voice button uses the same 10 and 60 trims; unlike the music button it
					// tests only whether the start sprite is visible.
					if(Sprite_voice_start.isVisible()){
						float xplus1 = Sprite_voice_start.getX() + Sprite_voice_start.getWidth();
						float xminus1 = Sprite_voice_start.getX();
						float yplus1 = Sprite_voice_start.getY() + Sprite_voice_start.getHeight() - 60;
						float yminus1 = Sprite_voice_start.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus1
								&& pSceneTouchEvent.getY() >= yminus1
								&& pSceneTouchEvent.getX() <= xplus1
								&& pSceneTouchEvent.getX() >= xminus1) {
							Toast.makeText(DJBeats_1_Rock.this, getString(R.string.start_sr),Toast.LENGTH_LONG).show();
							Sprite_voice_start.setVisible(false);
							Sprite_voice_stop.setVisible(true);
							// Recording_start_MP3 puts the sprites back to the start state if the
							// recorder fails to start.
							if (isVoiceRecording == false){
								Recording_start_MP3();
							}else if (isVoiceRecording == true){
								Recording_stop_MP3();
							}
						}
					}else if (Sprite_voice_stop.isVisible()){
						float xplus1 = Sprite_voice_stop.getX() + Sprite_voice_stop.getWidth();
						float xminus1 = Sprite_voice_stop.getX();
						float yplus1 = Sprite_voice_stop.getY() + Sprite_voice_stop.getHeight() - 60;
						float yminus1 = Sprite_voice_stop.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus1
								&& pSceneTouchEvent.getY() >= yminus1
								&& pSceneTouchEvent.getX() <= xplus1
								&& pSceneTouchEvent.getX() >= xminus1) {
							Toast.makeText(DJBeats_1_Rock.this,getString(R.string.stop_sr),Toast.LENGTH_LONG).show();
							Sprite_voice_stop.setVisible(false);
							Sprite_voice_start.setVisible(true);
							if(isVoiceRecording == false){
								Recording_start_MP3();
							}else if (isVoiceRecording == true){
								Recording_stop_MP3();
							}
						}
					}

					// When nothing is playing, the file button opens the recording list; when a
					// tap log or audio file plays, the same press stops it. Both sprite states run
					// the same choice.
					if(Sprite_file_start.isVisible()){
						float xplus2 = Sprite_file_start.getX() + Sprite_file_start.getWidth();
						float xminus2 = Sprite_file_start.getX();
						float yplus2 = Sprite_file_start.getY() + Sprite_file_start.getHeight() - 60;
						float yminus2 = Sprite_file_start.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus2
								&& pSceneTouchEvent.getY() >= yminus2
								&& pSceneTouchEvent.getX() <= xplus2
								&& pSceneTouchEvent.getX() >= xminus2) {
							Sprite_file_start.setVisible(false);
							Sprite_file_stop.setVisible(true);
							// The list dialog handles the case with no files by setting the
							// sprites back itself, and a failed audio start does the same in its
							// click handler.
							if (isPlayingMP3 == false && isPlayingText == false){
								ShowRecordList();
							}else if (isPlayingText == true){
								Playing_stop_Text();
							}else if (isPlayingMP3 == true){
								Recording_Play_MP3_Stop();
							}
						}
					}else if (Sprite_file_stop.isVisible()){
						float xplus2 = Sprite_file_stop.getX() + Sprite_file_stop.getWidth();
						float xminus2 = Sprite_file_stop.getX();
						float yplus2 = Sprite_file_stop.getY() + Sprite_file_stop.getHeight() - 60;
						float yminus2 = Sprite_file_stop.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus2
								&& pSceneTouchEvent.getY() >= yminus2
								&& pSceneTouchEvent.getX() <= xplus2
								&& pSceneTouchEvent.getX() >= xminus2) {
							Sprite_file_stop.setVisible(false);
							Sprite_file_start.setVisible(true);
							if (isPlayingMP3 == false && isPlayingText == false){
								ShowRecordList();
							}else if (isPlayingText == true){
								Playing_stop_Text();
							}else if (isPlayingMP3 == true){
								Recording_Play_MP3_Stop();
							}
						}
					}

					// Loop hit boxes are a fixed 100 by 100 square inset 10 units from the sprite
					// corner, not the sprite size; for loop one at (10, 110) that is x 20 to 120
					// and y 120 to 220.
					if (Sprite_loop1.isVisible()) {
						float xplus = Sprite_loop1.getX() + 110;
						float xminus = Sprite_loop1.getX() + 10;
						float yplus = Sprite_loop1.getY() + 110;
						float yminus = Sprite_loop1.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							Sprite_loop1.setVisible(false);
							Sprite_loop1_on.setVisible(true);
							mploop1_Start_Stop();
						}
					}else if (Sprite_loop1_on.isVisible()) {
						// Measured from the off sprite, which shares its position with the on
						// sprite, so both states answer to the same square.
						float xplus = Sprite_loop1.getX() + 110;
						float xminus = Sprite_loop1.getX() + 10;
						float yplus = Sprite_loop1.getY() + 110;
						float yminus = Sprite_loop1.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							Sprite_loop1.setVisible(true);
							Sprite_loop1_on.setVisible(false);
							mploop1_Start_Stop();
						}
					}

					// Loop two at (360, 110) answers to x 370 to 470 and y 120 to 220.
					if (Sprite_loop2.isVisible()) {
						float xplus = Sprite_loop2.getX() + 110;
						float xminus = Sprite_loop2.getX() + 10;
						float yplus = Sprite_loop2.getY() + 110;
						float yminus = Sprite_loop2.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							Sprite_loop2.setVisible(false);
							Sprite_loop2_on.setVisible(true);
							mploop2_Start_Stop();
						}
					}else if (Sprite_loop2_on.isVisible()) {
						float xplus = Sprite_loop2.getX() + 110;
						float xminus = Sprite_loop2.getX() + 10;
						float yplus = Sprite_loop2.getY() + 110;
						float yminus = Sprite_loop2.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							
							Sprite_loop2.setVisible(true);
							Sprite_loop2_on.setVisible(false);
							mploop2_Start_Stop();
						}
					}

					// Loop three at (10, 500) answers to x 20 to 120 and y 510 to 610.
					if (Sprite_loop3.isVisible()) {
						float xplus = Sprite_loop3.getX() + 110;
						float xminus = Sprite_loop3.getX() + 10;
						float yplus = Sprite_loop3.getY() + 110;
						float yminus = Sprite_loop3.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							Sprite_loop3.setVisible(false);
							Sprite_loop3_on.setVisible(true);
							mploop3_Start_Stop();
							
						}
					}else if (Sprite_loop3_on.isVisible()) {
						float xplus = Sprite_loop3.getX() + 110;
						float xminus = Sprite_loop3.getX() + 10;
						float yplus = Sprite_loop3.getY() + 110;
						float yminus = Sprite_loop3.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							Sprite_loop3.setVisible(true);
							Sprite_loop3_on.setVisible(false);
							mploop3_Start_Stop();
						}
					}

					// Loop four at (360, 500) answers to x 370 to 470 and y 510 to 610.
					if (Sprite_loop4.isVisible()) {
						float xplus = Sprite_loop4.getX() + 110;
						float xminus = Sprite_loop4.getX() + 10;
						float yplus = Sprite_loop4.getY() + 110;
						float yminus = Sprite_loop4.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							Sprite_loop4.setVisible(false);
							Sprite_loop4_on.setVisible(true);
							mploop4_Start_Stop();
						}
					}else if (Sprite_loop4_on.isVisible()) {
						float xplus = Sprite_loop4.getX() + 110;
						float xminus = Sprite_loop4.getX() + 10;
						float yplus = Sprite_loop4.getY() + 110;
						float yminus = Sprite_loop4.getY() + 10;
						if (pSceneTouchEvent.getY() <= yplus
								&& pSceneTouchEvent.getY() >= yminus
								&& pSceneTouchEvent.getX() <= xplus
								&& pSceneTouchEvent.getX() >= xminus) {
							Sprite_loop4.setVisible(true);
							Sprite_loop4_on.setVisible(false);
							mploop4_Start_Stop();
						}
					}
					
				}

				// Every event is reported as handled, moves and releases included, even though
				// only ACTION_DOWN does anything.
				return true;
			}

		});

		return scene;
	}

	@Override
	public void onLoadComplete() {

	}

	/*************************** PlayMaun / PlaySa *******************************************/
	public void PlayMaun() {
		// Plays the marker sound; unlike the pad methods it shows no overlay. The recording task
		// calls it at tick 2, so every tap log starts with a "2;Sound_Maun" line.
		Sound_Maun.play();
		if (isRecording) {
			// Appends one log line using the tick count the recording task keeps advancing; a tap
			// at tick 350 adds "350;Sound_Maun" and a newline.
			soundRecording = soundRecording + soundSeconds + ";Sound_Maun\n";
		}
	}

	/**
	 * Shared by touch and text playback: plays pad one's sound, appends a log line if a tap log is
	 * running, then flashes its overlay. A playback running during a recording is therefore
	 * captured in that recording.
	 */
	public void PlaySa() {
		Sound_Sa.play();
		if (isRecording) {
			soundRecording = soundRecording + soundSeconds + ";Sound_Sa\n";
		}
		// Overlay g1 sits over pad one at (170, 110).
		animation_dot_a();
	}

	/*************************** PlaySb ****************************************/
	public void PlaySb() {
		// Pad two at (10, 240), overlay g2; same play, log, flash order as PlaySa.
		Sound_Sb.play();
		if (isRecording) {
			soundRecording = soundRecording + soundSeconds + ";Sound_Sb\n";
		}
		animation_dot_b();
	}

	/*************************** PlaySc ****************************************/
	public void PlaySc() {
		// Pad three at (170, 240), overlay g3.
		Sound_Sc.play();
		if (isRecording) {
			soundRecording = soundRecording + soundSeconds + ";Sound_Sc\n";
		}
		animation_dot_c();
	}

	/*************************** PlaySd ****************************************/
	public void PlaySd() {
		// Pad four at (325, 240), overlay g4.
		Sound_Sd.play();
		if (isRecording) {
			soundRecording = soundRecording + soundSeconds + ";Sound_Sd\n";
		}
		animation_dot_d();
	}

	/*************************** PlaySe ****************************************/
	public void PlaySe() {
		// Pad five at (10, 370), overlay g5.
		Sound_Se.play();
		if (isRecording) {
			soundRecording = soundRecording + soundSeconds + ";Sound_Se\n";
		}
		animation_dot_e();
	}

	/*************************** PlaySf ****************************************/
	public void PlaySf() {
		// Pad six at (170, 370), overlay g6.
		Sound_Sf.play();
		if (isRecording) {
			soundRecording = soundRecording + soundSeconds + ";Sound_Sf\n";
		}
		animation_dot_f();
	}

	/*************************** PlaySg ****************************************/
	public void PlaySg() {
		// Pad seven at (325, 370), overlay g7.
		Sound_Sg.play();
		if (isRecording) {
			soundRecording = soundRecording + soundSeconds + ";Sound_Sg\n";
		}
		animation_dot_g();
	}

	/*************************** PlaySh ****************************************/
	public void PlaySh() {
		// Pad eight at (170, 500), overlay g8.
		Sound_Sh.play();
		if (isRecording) {
			soundRecording = soundRecording + soundSeconds + ";Sound_Sh\n";
		}
		animation_dot_h();
	}

	/******************** Control for key **********************/
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Before finishing, every running activity is ended through its own stop method, so
		// recorders and players are stopped and released and each background loop sees its flag
		// cleared.
		if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
			// Shows the interstitial only if one has loaded; otherwise it just logs.
			showInterstitial();
			if (isVoiceRecording == true) {
				Recording_stop_MP3();
			}
			if (isPlayingMP3 == true) {
				Recording_Play_MP3_Stop();
			}
			if (isRecording == true) {
				Recording_stop_Text();
			}
			if (isPlayingText == true) {
				Playing_stop_Text();
			}
			
			// With every beat flag false, checkbeats stops and releases whichever beat player
			// exists.
			isb70 = false;
			isb80 = false;
			isb90 = false;
			isb100 = false;
			isb120 = false;
			isb130 = false;
			checkbeats();
			
			// Start_Stop on a running loop stops and releases its player and clears its flag,
			// which also ends that loop's background tint task.
			if (isloop1 == true) {
					mploop1_Start_Stop();
			}
			if (isloop2 == true) {
					mploop2_Start_Stop();
			}
			if (isloop3 == true) {
					mploop3_Start_Stop();
			}
			if (isloop4 == true) {
					mploop4_Start_Stop();
			}
			
			finish();

		}
		// The key still goes to the superclass after finish, so the default back handling runs as
		// well.
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
	}

	/**
	 * for advertising
	 */

	// Load the interstitial ad.
	public void loadInterstitial() {
		// Both the emulator and one hashed device ID are registered as test devices for this
		// request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE").build();

		interstitialAd.loadAd(adRequest);
	}

	// Display the interstitial ad.
	public void showInterstitial() {
		// Show the ad if it's ready, otherwise log it.
		if (interstitialAd.isLoaded()) {
			// The ad is shown only when isLoaded reports true; no new load is requested afterwards
			// in this method.
			interstitialAd.show();
		} else {
			Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
		}
	}

	private String getErrorReason(int errorCode) {
		String errorReason = "";
		// Maps the four AdRequest error codes to short text; any other code leaves the string
		// empty.
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			errorReason = "Internal error";
			break;
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			errorReason = "Invalid request";
			break;
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			errorReason = "Network Error";
			break;
		case AdRequest.ERROR_CODE_NO_FILL:
			errorReason = "No fill";
			break;
		}
		return errorReason;
	}

	/******** For voice recording ******************/
	/********************************** for (including voice) sound ********************************************/
	public void Recording_start_MP3() {

		// The recorder setup is inside the try, so a failed prepare or start skips setting the
		// flag and lands in the check after the catch blocks.
		try {
			Calendar cal = Calendar.getInstance();

			int dd = cal.get(Calendar.DAY_OF_MONTH);
			// Calendar.MONTH counts from 0, hence the +1. HOUR_OF_DAY is on the 24-hour clock.
			int mm = cal.get(Calendar.MONTH);
			// The month is shifted from its 0-based Calendar value to a 1-based one before
			// formatting.
			mm = mm + 1;
			int yy = cal.get(Calendar.YEAR);
			int hh = cal.get(Calendar.HOUR_OF_DAY);
			int mini = cal.get(Calendar.MINUTE);
			int sec = cal.get(Calendar.SECOND);

			// Each field but the year is padded to two digits, so different times give different
			// text.
			String callDate = String.format(Locale.US, "%02d%02d%d", dd, mm, yy);
			// Time is formatted as six digits, hours, minutes and seconds; 9:07:03 becomes
			// "090703".
			String callDayTime = String.format(Locale.US, "%02d%02d%02d", hh, mini, sec);
			Log.d("callDate=====>", callDate);
			Log.d("callDayTime====>", callDayTime);

			// The file name is date, time, "_", the song string and ".mp3"; the .mp3 ending is
			// what the list dialog uses to send a file to MediaPlayer instead of the tap log
			// parser.
			String myrecording = callDate + callDayTime + "_" + getString(R.string.song) + ".mp3";
			Log.d("myrecording======>", myrecording);

			outputFile = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/" + myrecording;

			File sdCard = Environment.getExternalStorageDirectory();
			File dir = new File(sdCard.getAbsolutePath()
					+ "/drumpad");
			if (!dir.exists()) {
				dir.mkdir();

			}

			// The final path puts the file in the /drumpad folder, replacing the path set a few
			// lines above.
			outputFile = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/drumpad/" + myrecording;

			// MediaRecorder needs its calls in this order: source, output format, encoder, output
			// file, then prepare and start. A new recorder is built each time because the stop
			// method releases the old one.
			myAudioRecorder = new MediaRecorder();
			myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			myAudioRecorder
					.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			myAudioRecorder.setOutputFile(outputFile);

			myAudioRecorder.prepare();
			myAudioRecorder.start();
			// The flag goes true only once the recorder runs, so a failed prepare or start
			// leaves nothing to stop.
			isVoiceRecording = true;

		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// If recording did not start, the voice button is set back to its start state, undoing the
		// swap the touch handler made.
		if (!isVoiceRecording) {
			Sprite_voice_start.setVisible(true);
			Sprite_voice_stop.setVisible(false);
		}
	}

	/**
	 * The flag is cleared first, then the recorder is stopped and released; a released recorder
	 * cannot be reused, which is why the start method always builds a new one.
	 */
	public void Recording_stop_MP3() {
		isVoiceRecording = false;
		myAudioRecorder.stop();
		myAudioRecorder.release();
		Sprite_file_start.setVisible(true);
		Sprite_file_stop.setVisible(false);

	}

	/**
	 * Any failure here is thrown to the list dialog's click handler, which prints it and sets the
	 * file button back because isPlayingMP3 stays false.
	 */
	public void Playing_start_MP3() throws IllegalArgumentException,
			SecurityException, IllegalStateException, IOException {

		// A new player is made for each playback; the previous one was released by
		// Recording_Play_MP3_Stop.
		m = new MediaPlayer();
		outputFile = Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/drumpad/" + PlayingRecordedFileName;
		m.setDataSource(outputFile);
		m.prepare();
		// The completion listener is set before start, so reaching the end of the file runs the
		// same stop path as pressing the button.
		m.setOnCompletionListener(new musicCompletionListener());
		m.start();
		// Set only once playback runs, so a file that fails to open or prepare leaves nothing to
		// stop.
		isPlayingMP3 = true;
		Log.d("audiopath======>", outputFile);

	}

	// for recording playback completion
	private class musicCompletionListener implements MediaPlayer.OnCompletionListener {
		@Override
		public void onCompletion(MediaPlayer mediaPlayer) {
			// End of file stops and releases m, resets the file button and shows the stop toast.
			Recording_Play_MP3_Stop();
		}
	}

	/**
	 * Reached from the file button, the back key or playback completion; it assumes m still holds
	 * the player that Playing_start_MP3 created.
	 */
	public void Recording_Play_MP3_Stop() {
		isPlayingMP3 = false;
		m.stop();
		m.release();
		Sprite_file_start.setVisible(true);
		Sprite_file_stop.setVisible(false);
		Toast.makeText(this, getString(R.string.stop_play), Toast.LENGTH_LONG).show();
	}

	/********************************** for (keyboard voices) sound ********************************************/

	public void Recording_start_Text() {
		// The flag is set before the task starts, so the task's while loop sees it true on its
		// first check.
		isRecording = true;
		// Runs on the thread pool executor so the long loop does not hold up the overlay fade
		// tasks, which run through execute().
		new thisisRecordingThread().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	public void Recording_stop_Text() {
		// Stopping only clears the flag; the task leaves its loop on its next check and writes the
		// log file in onPostExecute.
		isRecording = false;
	}

	public void Playing_start_Text() {

		// Set before the task starts, because the playback loop runs only while this is true.
		isPlayingText = true;
		new thisisRecordedPlayingThread().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	public void Playing_stop_Text() {
		// Clearing the flag ends the playback loop at its next check; that task's onPostExecute
		// then resets the same sprites and shows its own toast.
		isPlayingText = false;

		Sprite_file_start.setVisible(true);
		Sprite_file_stop.setVisible(false);
		Toast.makeText(this, getString(R.string.stop_play), Toast.LENGTH_LONG).show();
	}

	public void ShowRecordList() {

		// A new list per call; ListDir clears and refills it from the /drumpad folder.
		fileList = new ArrayList<String>();
		File root = new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/drumpad/");

		if (root != null) {
			ListDir(root);
		}

	}

	void ListDir(File f) {

		// listFiles gives null when the path is not a readable directory, so a missing folder and
		// an empty one both reach the "= 0" branch.
		File[] files = f.listFiles();
		fileList.clear();

		if (files != null && files.length > 0) {
			Toast.makeText(DJBeats_1_Rock.this,getString(R.string.selection),Toast.LENGTH_LONG).show();

			// Only names are kept, in the order listFiles returns them; subfolders would appear in
			// the list too.
			for (File file : files) {
				fileList.add(file.getName());

			}

			// The adapter shows the names with the platform's one-line list item layout.
			ArrayAdapter<String> directoryList = new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, fileList);
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			LayoutInflater inflater = getLayoutInflater();

			// The dialog body comes from R.layout.list, whose listView1 receives the adapter.
			View convertView = inflater.inflate(R.layout.list, null);
			alertDialog.setView(convertView);
			alertDialog.setTitle(R.string.recorded_files);
			ListView lv = (ListView) convertView.findViewById(R.id.listView1);
			lv.setAdapter(directoryList);

			// With cancelling turned off on both the builder and the dialog, it closes only when
			// an item is picked.
			alertDialog.setCancelable(false);

			final AlertDialog alertList = alertDialog.create();
			alertList.setCancelable(false);

			alertList.show();

			lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> l, View v, int position,
						long id) {

					// The picked name is stored in the field both playback paths read.
					PlayingRecordedFileName = l.getItemAtPosition(position).toString();

					Toast.makeText(DJBeats_1_Rock.this, getString(R.string.start_play),Toast.LENGTH_LONG).show();
					// Any name ending in "mp3" goes to MediaPlayer; every other file, tap logs
					// included, is parsed as a tap log.
					if (PlayingRecordedFileName.endsWith("mp3")) {
						try {
							Playing_start_MP3();
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (SecurityException e) {
							e.printStackTrace();
						} catch (IllegalStateException e) {
							e.printStackTrace();
						} catch (IOException e) {
							e.printStackTrace();
						}
						// A failed audio start leaves isPlayingMP3 false, so the file button goes
						// back to its start state.
						if (!isPlayingMP3) {
							Sprite_file_start.setVisible(true);
							Sprite_file_stop.setVisible(false);
						}
					} else {
						Playing_start_Text();
					}

					// The dialog closes after either branch, whether or not playback started.
					alertList.dismiss();
				}
			});
		} else {
			// With no files, a toast shows the count as zero and the file button returns to start,
			// undoing the touch handler's swap.
			Toast.makeText(getApplicationContext(),
					getString(R.string.recorded_files)+"= 0",
					Toast.LENGTH_LONG).show();
			Sprite_file_start.setVisible(true);
			Sprite_file_stop.setVisible(false);
		}
	}

	/**
	 * Counts ticks on a background thread while isRecording holds, then writes the collected log
	 * to a new file on the UI thread.
	 */
	class thisisRecordingThread extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// The log restarts empty for each recording; the marker is logged at tick 2 and the
			// counter then jumps to 10, so taps start from tick 10 or later and never share a time
			// with the marker.
			soundRecording = "";
			soundSeconds = 2;
			PlayMaun();
			soundSeconds = 10;

			// The loop ends only when Recording_stop_Text or the back key clears isRecording.
			while (isRecording) {

				try {

					soundSeconds++;
					Log.d("soundSeconds===?", " " + soundSeconds);
					// Each pass adds one to the counter and then sleeps for one millisecond.
					Thread.sleep(1);

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// onPostExecute runs on the UI thread after the loop ends, so the file is written only
			// once the log is complete.
			super.onPostExecute(result);

			try {

				Calendar cal = Calendar.getInstance();

				int dd = cal.get(Calendar.DAY_OF_MONTH);
				int mm = cal.get(Calendar.MONTH);
				mm = mm + 1;
				int yy = cal.get(Calendar.YEAR);
				int hh = cal.get(Calendar.HOUR_OF_DAY);
				int mini = cal.get(Calendar.MINUTE);
				int sec = cal.get(Calendar.SECOND);

				String callDate = String.format(Locale.US, "%02d%02d%d", dd, mm, yy);
				String callDayTime = String.format(Locale.US, "%02d%02d%02d", hh, mini, sec);
				Log.d("callDate=====>", callDate);
				Log.d("callDayTime====>", callDayTime);

				// Tap log names are date, time, "_" and the tune string with no extension, which
				// is how the list dialog tells them from audio files.
				String myrecording = callDate + callDayTime + "_"+getString(R.string.tune);
				Log.d("myrecording======>", myrecording);

				outputFile = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/" + myrecording;

				File sdCard = Environment.getExternalStorageDirectory();
				File dir = new File(sdCard.getAbsolutePath()
						+ "/drumpad");
				if (!dir.exists()) {
					dir.mkdir();

				}

				// FileWriter replaces any file at this path, so two logs finished in the same
				// second share a name and the later one wins.
				outputFile = Environment.getExternalStorageDirectory()
						.getAbsolutePath() + "/drumpad/" + myrecording;

				// write the soundRecording to file
				FileWriter myWriter = new FileWriter(outputFile);
				// Any failure is printed and the log text is dropped; the next recording clears it
				// anyway.
				myWriter.write(soundRecording);
				myWriter.close();

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reads a tap log, parses it into tick times and sound names, then replays them on its own
	 * tick counter.
	 */
	class thisisRecordedPlayingThread extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Playback keeps its own text and tick counter, so a text recording running meanwhile
			// keeps its log and its ticks.
			String soundRecording = "";
			int soundSeconds = 0;

			// Updates the shared outputFile field from this background thread.
			outputFile = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/drumpad/" + PlayingRecordedFileName;

			File myFile = new File(outputFile);

			try {

				FileReader myReader = new FileReader(myFile);
				// The buffer is sized from the file length and filled with a single read.
				char myChar[] = new char[(int) myFile.length()];
				myReader.read(myChar);
				myReader.close();
				// If the file cannot be opened or read, the text stays empty, nothing is parsed,
				// and the task returns at the index check.
				soundRecording = new String(myChar);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

			// Counting newlines first bounds the arrays, since an entry is stored only when its
			// line ends in a newline.
			int newline = 0;

			StringBuffer sbTick = new StringBuffer();
			StringBuffer sbSound = new StringBuffer();

			for (char ch : soundRecording.toCharArray()) {
				if (ch == '\n') {
					newline++;
				}

			}
			Log.d("new line=====>", newline + "");
			// Two slots more than there are newlines; "2;Sound_Maun\n15;Sound_Sa\n" has 2
			// newlines, so 4 slots, and index ends at 2. Text after the last newline is never
			// stored.
			int tapTicks[] = new int[newline + 2];
			String tapSounds[] = new String[newline + 2];

			int index = 0;

			// each line is "<time>;<sound name>"
			for (char ch : soundRecording.toCharArray()) {

				// Digits build the time and every other character except ';' builds the name. For
				// example, "15;Sound_Sa\n" gives 15 and "Sound_Sa". A digit anywhere in the line
				// goes to the time, not the name. A line with no digits has no time and is skipped.
				if (ch == '\n') {

					// The tick buffer is cleared only when an entry is stored; on a line with no
					// digits, only the name buffer is cleared.
					if (sbTick.length() > 0) {
						tapTicks[index] = Integer.parseInt(sbTick.toString());
						sbTick.delete(0, sbTick.length());

						tapSounds[index] = sbSound.toString();
						index++;
					}

					sbSound.delete(0, sbSound.length());

				} else if ((ch == '0') || (ch == '1') || (ch == '2')
						|| (ch == '3') || (ch == '4') || (ch == '5')
						|| (ch == '6') || (ch == '7') || (ch == '8')
						|| (ch == '9')) {

					sbTick.append(ch);

				} else if (ch != ';') {

					sbSound.append(ch);

				}

			}

			// An empty or unreadable file has no entry to play; onPostExecute resets the button.
			if (index == 0) {
				// With no entries the array lookups below would have no last entry, so the task
				// ends here.
				return null;
			}
			// Index of the next entry still to play; it only moves forward.
			int trackindex = 0;
			Log.d("sound Second====>", soundSeconds + "");
			Log.d("last index====>", tapTicks[index - 1] + "");
			Log.d("condition is playing =>", isPlayingText + "");
			Log.d("condition is second =>",
					(soundSeconds < tapTicks[index - 1]) + "");

			// Runs until isPlayingText clears or the counter passes the last entry's time. Entries
			// are consumed in file order; each fires on the first tick that reaches its time, so
			// entries that share a time fire on the same tick.
			while (isPlayingText
					&& soundSeconds <= tapTicks[index - 1]) {

				try {

					// Fires every entry whose time has come; for "2;Sound_Maun" and "15;Sound_Sa"
					// the marker plays on tick 2 and the pad on tick 15, after which the counter
					// passes 15 and the loop ends.
					while (trackindex < index && tapTicks[trackindex] <= soundSeconds) {
						// Names are matched ignoring case; a name that matches none of the nine is
						// skipped without playing.
						if (tapSounds[trackindex].equalsIgnoreCase("Sound_Maun")) {
							PlayMaun();
						}
						if (tapSounds[trackindex].equalsIgnoreCase("Sound_Sa")) {
							PlaySa();
						}
						if (tapSounds[trackindex].equalsIgnoreCase("Sound_Sb")) {
							PlaySb();
						}
						if (tapSounds[trackindex].equalsIgnoreCase("Sound_Sc")) {
							PlaySc();
						}
						if (tapSounds[trackindex].equalsIgnoreCase("Sound_Sd")) {
							PlaySd();
						}
						if (tapSounds[trackindex].equalsIgnoreCase("Sound_Se")) {
							PlaySe();
						}
						if (tapSounds[trackindex].equalsIgnoreCase("Sound_Sf")) {
							PlaySf();
						}
						if (tapSounds[trackindex].equalsIgnoreCase("Sound_Sg")) {
							PlaySg();
						}
						if (tapSounds[trackindex].equalsIgnoreCase("Sound_Sh")) {
							PlaySh();
						}

						trackindex++;
					}

					// The counter moves one step per pass, with a one-millisecond sleep, the same
					// pacing the recording loop used.
					soundSeconds++;
					Log.d("soundSeconds===?", " " + soundSeconds);
					Thread.sleep(1);
					Log.d("condition is playing =>", isPlayingText + "");
					Log.d("condition is second =>",
							(soundSeconds < tapTicks[index - 1]) + "");

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			Log.d("on post execute", "thread is finished..");
			// Runs whether playback ran to the end, was stopped or found no entries, so the flag
			// and file button always end in the idle state.
			isPlayingText = false;
			Sprite_file_start.setVisible(true);
			Sprite_file_stop.setVisible(false);
			Toast.makeText(DJBeats_1_Rock.this,getString(R.string.stop_play),Toast.LENGTH_LONG).show();

		}

	}

	/**************** Animation a *************************************/

	public void animation_dot_a() {

		// Shows the overlay at full strength, then starts a fade task; execute() uses the default
		// executor, which runs these tasks one after another.
		Sprite_anim_dot_g1.setVisible(true);
		new animation_dot_a_async().execute();

	}

	public class animation_dot_a_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Ten steps lower alpha from 1.0 to 0.1, 10 ms apart here, about 100 ms in all;
			// onPostExecute then sets alpha to 0 and hides the overlay.
			int i = 10;
			while (i > 0) {

				float k = i / 10.0f;
				try {
					Sprite_anim_dot_g1.setAlpha(k);
					Thread.sleep(10);
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				i = i - 1;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_anim_dot_g1.setAlpha(0);
			Sprite_anim_dot_g1.setVisible(false);
		}

	}

	/**************** Animation b *************************************/

	public void animation_dot_b() {

		// Overlay two's fade sleeps 20 ms per step, so its ten steps take about 200 ms.
		Sprite_anim_dot_g2.setVisible(true);
		new animation_dot_b_async().execute();

	}

	public class animation_dot_b_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Steps 10 down to 1 give alpha 1.0, 0.9 and so on down to 0.1.
			int i = 10;
			while (i > 0) {

				float k = i / 10.0f;
				try {
					Sprite_anim_dot_g2.setAlpha(k);
					Thread.sleep(20);
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				i = i - 1;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_anim_dot_g2.setAlpha(0);
			Sprite_anim_dot_g2.setVisible(false);
		}

	}

	/**************** Animation c *************************************/

	public void animation_dot_c() {

		// Overlay three: same fade as overlay two, 20 ms steps.
		Sprite_anim_dot_g3.setVisible(true);
		new animation_dot_c_async().execute();

	}

	public class animation_dot_c_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int i = 10;
			while (i > 0) {

				float k = i / 10.0f;
				try {
					Sprite_anim_dot_g3.setAlpha(k);
					Thread.sleep(20);
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				i = i - 1;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_anim_dot_g3.setAlpha(0);
			Sprite_anim_dot_g3.setVisible(false);
		}

	}

	/**************** Animation d *************************************/

	public void animation_dot_d() {

		// Overlay four: same ten-step fade at 20 ms per step.
		Sprite_anim_dot_g4.setVisible(true);
		new animation_dot_d_async().execute();

	}

	public class animation_dot_d_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int i = 10;
			while (i > 0) {

				float k = i / 10.0f;
				try {
					Sprite_anim_dot_g4.setAlpha(k);
					Thread.sleep(20);
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				i = i - 1;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_anim_dot_g4.setAlpha(0);
			Sprite_anim_dot_g4.setVisible(false);
		}

	}

	/**************** Animation e *************************************/

	public void animation_dot_e() {

		// Overlay five: same ten-step fade at 20 ms per step.
		Sprite_anim_dot_g5.setVisible(true);
		new animation_dot_e_async().execute();

	}

	public class animation_dot_e_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int i = 10;
			while (i > 0) {

				float k = i / 10.0f;
				try {
					Sprite_anim_dot_g5.setAlpha(k);
					Thread.sleep(20);
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				i = i - 1;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_anim_dot_g5.setAlpha(0);
			Sprite_anim_dot_g5.setVisible(false);
		}

	}

	/**************** Animation f *************************************/

	public void animation_dot_f() {

		// Overlay six: same ten-step fade at 20 ms per step.
		Sprite_anim_dot_g6.setVisible(true);
		new animation_dot_f_async().execute();

	}

	public class animation_dot_f_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int i = 10;
			while (i > 0) {

				float k = i / 10.0f;
				try {
					Sprite_anim_dot_g6.setAlpha(k);
					Thread.sleep(20);
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				i = i - 1;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_anim_dot_g6.setAlpha(0);
			Sprite_anim_dot_g6.setVisible(false);
		}

	}

	/**************** Animation g *************************************/

	public void animation_dot_g() {

		// Overlay seven: same ten-step fade at 20 ms per step.
		Sprite_anim_dot_g7.setVisible(true);
		new animation_dot_g_async().execute();

	}

	public class animation_dot_g_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int i = 10;
			while (i > 0) {

				float k = i / 10.0f;
				try {
					Sprite_anim_dot_g7.setAlpha(k);
					Thread.sleep(20);
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				i = i - 1;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_anim_dot_g7.setAlpha(0);
			Sprite_anim_dot_g7.setVisible(false);
		}

	}

	/**************** Animation h *************************************/

	public void animation_dot_h() {

		// Overlay eight: same ten-step fade at 20 ms per step.
		Sprite_anim_dot_g8.setVisible(true);
		new animation_dot_h_async().execute();

	}

	public class animation_dot_h_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int i = 10;
			while (i > 0) {

				float k = i / 10.0f;
				try {
					Sprite_anim_dot_g8.setAlpha(k);
					Thread.sleep(20);
				} catch (Exception e) {
					e.printStackTrace();
					break;
				}
				i = i - 1;
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_anim_dot_g8.setAlpha(0);
			Sprite_anim_dot_g8.setVisible(false);
		}

	}

	/****************** Animation in BG ***********************************/

	public void animation_Club_loop1() {

		// Started by mploop1_Start_Stop after isloop1 is set; it runs on the thread pool so its
		// open-ended loop does not block the serial fade tasks.
		sprite_background.setVisible(true);
		new animation_Club_loop1_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	public class animation_Club_loop1_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			// Step count since the loop started; k is one tenth of it, so it grows by 0.1 each
			// step without limit.
			int AnimSeconds = 0;
			while (isloop1) {

				try {

					float k = AnimSeconds / 10.0f;
					// Even steps set alpha 0 and odd steps alpha k, so the background blinks; step
					// 3 gives colour (0.3, 0.3, 0.3) with alpha 0.3 and step 4 gives alpha 0.
					if (AnimSeconds % 2 == 0) {
						sprite_background.setColor(k, k, k, 0);
					} else {
						sprite_background.setColor(k, k, k, k);
					}
					AnimSeconds++;
					// One step every 800 ms while loop one plays.
					Thread.sleep(800);

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// After the loop is turned off, only alpha is reset to 1; the colour from the last
			// step stays.
			sprite_background.setAlpha(1);

		}

	}

	/**************** Animation Club ********************** *******************/

	public void animation_Club_loop2() {

		// Loop two's tint task runs every 300 ms while isloop2 holds.
		sprite_background.setVisible(true);
		new animation_Club_loop2_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	public class animation_Club_loop2_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int AnimSeconds = 0;
			while (isloop2) {

				try {

					// Step 1 gives (10.1, 2.1, 0.1) with alpha 0 and step 2 gives (0.2, 2.2, 10.2)
					// with alpha 0.2.
					float k = AnimSeconds / 10.0f;
					if (AnimSeconds % 2 == 0) {
						sprite_background.setColor(k, k + 2, k + 10, k);
					} else {
						sprite_background.setColor(k + 10, k + 2, k, 0);
					}
					AnimSeconds++;
					Thread.sleep(300);

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			sprite_background.setAlpha(1);

		}

	}
	/**************** Animation Club ********************** *******************/

	public void animation_Club_loop3() {

		// Loop three's tint task runs every 500 ms while isloop3 holds.
		sprite_background.setVisible(true);
		new animation_Club_loop3_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	public class animation_Club_loop3_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int AnimSeconds = 0;
			while (isloop3) {

				try {

					// Step 0 gives (2, 0, -10) with alpha 0 and step 1 gives (-9.9, 0.1, 2.1) with
					// alpha 0.1.
					float k = AnimSeconds / 10.0f;
					if (AnimSeconds % 2 == 0) {
						sprite_background.setColor(k + 2, k, k - 10, 0);
					} else {
						sprite_background.setColor(k - 10, k, k + 2, k);
					}
					AnimSeconds++;
					Thread.sleep(500);

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			sprite_background.setAlpha(1);

		}

	}

	/**************** Animation Club ********************** *******************/

	public void animation_Club_loop4() {

		// Loop four's tint task runs once a second while isloop4 holds.
		sprite_background.setVisible(true);
		new animation_Club_loop4_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

	}

	public class animation_Club_loop4_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int AnimSeconds = 0;
			while (isloop4) {

				try {

					// k % 2 is a float remainder; at step 25, k is 2.5 and k % 2 is 0.5, so the
					// colour is (0, 0.5, 2.5) with alpha 1.
					float k = AnimSeconds / 10.0f;
					if (AnimSeconds % 2 == 0) {
						sprite_background.setColor(k, 0, k % 2, 0);
					} else {
						sprite_background.setColor(0, k % 2, k, 1);
					}
					AnimSeconds++;
					Thread.sleep(1000);

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			sprite_background.setAlpha(1);

		}

	}

	/**************** Animation button ********************* *******************/

	public void animation_Club_drumb1() {

		Sprite_button_bar_below.setVisible(true);
		new animation_Club_drumb1_async().execute();

	}

	public class animation_Club_drumb1_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int AnimSeconds = 0;
			while (isloop1) {

				try {

					float k = AnimSeconds / 10.0f;
					if (AnimSeconds % 2 == 0) {
						Sprite_button_bar_below.setColor(0, k + 2, k - 2, 0);
					} else {
						Sprite_button_bar_below.setColor(k + 2, k - 2, k + 2, 1);
					}
					AnimSeconds++;
					Thread.sleep(100);

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_button_bar_below.setAlpha(1);
			Sprite_button_bar_below.setColor(0.76f,0.73f,1.0f, 1);
			Sprite_button_bar_below.setVisible(true);

		}

	}

	/**************** Animation button ********************* *******************/

	public void animation_Club_drumb2() {

		Sprite_button_bar_below.setVisible(true);
		new animation_Club_drumb2_async().execute();

	}

	public class animation_Club_drumb2_async extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			int AnimSeconds = 0;
			while (isloop2) {

				try {

					float k = AnimSeconds / 10.0f;
					if (AnimSeconds % 2 == 0) {
						Sprite_button_bar_below.setColor(k, k, k, 1);
					} else {
						Sprite_button_bar_below.setColor(k + 2, 0, k - 1, 0);
					}
					AnimSeconds++;
					Thread.sleep(100);

				} catch (Exception e) {
					Log.d("Error=============>", e.toString());
				}

			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			Sprite_button_bar_below.setAlpha(1);
			Sprite_button_bar_below.setColor(0.76f,0.73f,1.0f, 1);
			Sprite_button_bar_below.setVisible(true);

		}

	}

	/*********************** For option menu *****************************************/
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the menu defined in R.menu.main be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		switch (item.getItemId()) {
		// Each rate item is a toggle: picking the playing rate clears all six flags, and picking
		// another sets only that one, so at most one beat plays.
		case R.id.bpm_70:
			if (isb70) {
			isb70 = false;
			isb80 = false;
			isb90 = false;
			isb100 = false;
			isb120 = false;
			isb130 = false;
			} else {
				isb70 = true;
				isb80 = false;
				isb90 = false;
				isb100 = false;
				isb120 = false;
				isb130 = false;
			}
			
			// With 80 playing, picking 90 clears isb80 and sets isb90; checkbeats then releases
			// mp80 and creates mp90.
			checkbeats();
			return true;
		// The 80 item follows the same toggle rule.
		case R.id.bpm_80:
			if (isb80) {
			isb70 = false;
			isb80 = false;
			isb90 = false;
			isb100 = false;
			isb120 = false;
			isb130 = false;
			} else {
				isb70 = false;
				isb80 = true;
				isb90 = false;
				isb100 = false;
				isb120 = false;
				isb130 = false;
			}
			checkbeats();
			return true;
		// The 90 item follows the same toggle rule.
		case R.id.bpm_90:
			if (isb90) {
			isb70 = false;
			isb80 = false;
			isb90 = false;
			isb100 = false;
			isb120 = false;
			isb130 = false;
			} else {
				isb70 = false;
				isb80 = false;
				isb90 = true;
				isb100 = false;
				isb120 = false;
				isb130 = false;
			}
			checkbeats();
			return true;
		// The 100 item follows the same toggle rule.
		case R.id.bpm_100:
			if (isb100) {
			isb70 = false;
			isb80 = false;
			isb90 = false;
			isb100 = false;
			isb120 = false;
			isb130 = false;
			} else {
				isb70 = false;
				isb80 = false;
				isb90 = false;
				isb100 = true;
				isb120 = false;
				isb130 = false;
			}
			checkbeats();
			return true;
		// The 120 item follows the same toggle rule.
		case R.id.bpm_120:
			if (isb120) {
			isb70 = false;
			isb80 = false;
			isb90 = false;
			isb100 = false;
			isb120 = false;
			isb130 = false;
			} else {
				isb70 = false;
				isb80 = false;
				isb90 = false;
				isb100 = false;
				isb120 = true;
				isb130 = false;
			}
			checkbeats();
			return true;
		// The 130 item follows the same toggle rule.
		case R.id.bpm_130:
			if (isb130) {
			isb70 = false;
			isb80 = false;
			isb90 = false;
			isb100 = false;
			isb120 = false;
			isb130 = false;
			} else {
				isb70 = false;
				isb80 = false;
				isb90 = false;
				isb100 = false;
				isb120 = false;
				isb130 = true;
			}
			checkbeats();
			return true;
		// Items other than the six rates go to the superclass.
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	/**
	 * Brings the six beat players in line with the flags: a true flag gets a new looping player
	 * from its raw resource, and a false one has any existing player stopped, released and set to
	 * null.
	 */
	public void checkbeats(){
		
		Log.d("isb70====>", ""+isb70 );
		Log.d("isb80====>", ""+isb80 );
		Log.d("isb90====>", ""+isb90 );
		Log.d("isb100====>", ""+isb100 );
		Log.d("isb120====>", ""+isb120 );
		Log.d("isb130====>", ""+isb130 );
		
		// A new player is created whenever the flag is true; the menu clears the old rate's flag,
		// so its player is released in the same pass.
		if(isb70 == true){
			mp70 = MediaPlayer.create(this, R.raw.bpm70);
			mp70.setLooping(true);
			mp70.start();
		}else {
			// The null check lets this run when that rate never played, as happens when the back
			// key clears every flag.
			if(mp70 != null){
			mp70.stop();
			mp70.release();
			mp70 = null;
			}
		}
		
		if(isb80 == true){
			mp80 = MediaPlayer.create(this, R.raw.bpm80);
			mp80.setLooping(true);
			mp80.start();
		}else {
			if(mp80 != null){
			mp80.stop();
			mp80.release();
			mp80 = null;
			}
		}
		if(isb90 == true){
			mp90 = MediaPlayer.create(this, R.raw.bpm90);
			mp90.setLooping(true);
			mp90.start();
		}else {
			if(mp90 != null){
			mp90.stop();
			mp90.release();
			mp90 = null;
			}
		}
		
		if(isb100 == true){
			mp100 = MediaPlayer.create(this, R.raw.bpm100);
			mp100.setLooping(true);
			mp100.start();
		}else {
			if(mp100 != null){
			mp100.stop();
			mp100.release();
			mp100 = null;
			}
		}
		
		if(isb120 == true){
			mp120 = MediaPlayer.create(this, R.raw.bpm120);
			mp120.setLooping(true);
			mp120.start();
		}else {
			if(mp120 != null){
			mp120.stop();
			mp120.release();
			mp120 = null;
			}
		}
		
		if(isb130 == true){
			mp130 = MediaPlayer.create(this, R.raw.bpm130);
			mp130.setLooping(true);
			mp130.start();
		}else {
			if(mp130 != null){
			mp130.stop();
			mp130.release();
			mp130 = null;
			}
		}
	}
	
	/**
	 * Toggles loop one on isloop1 alone; the touch handler swaps the sprites before calling, so
	 * visibility and flag change together.
	 */
	public void mploop1_Start_Stop(){
		if (isloop1 == false){
		// Created with the application context and set to loop, so it plays until turned off.
		mploop1 = MediaPlayer.create(getApplicationContext(), R.raw.rock_loop1);
		mploop1.setLooping(true);
		mploop1.start();
		// The flag must be true before the tint task starts, because that task's loop runs only
		// while isloop1 holds and would otherwise end at once.
		isloop1 = true;
		animation_Club_loop1();
		}else {
			// Stop, release and null, then clear the flag; clearing it also ends the tint task at
			// its next step.
			mploop1.stop();
			mploop1.release();
			mploop1 = null;
			isloop1 = false;
		}
	}
	/**
	 * Loop two: same create, loop, flag, tint order, using rock_loop2 and the 300 ms tint.
	 */
	public void mploop2_Start_Stop(){
		if (isloop2 == false){
		mploop2 = MediaPlayer.create(getApplicationContext(), R.raw.rock_loop2);
		mploop2.setLooping(true);
		mploop2.start();
		isloop2 = true;
		animation_Club_loop2();
		}else {
			mploop2.stop();
			mploop2.release();
			mploop2 = null;
			isloop2 = false;
		}
	}
	
	/**
	 * Loop three: same pattern with rock_loop3 and the 500 ms tint.
	 */
	public void mploop3_Start_Stop(){
		if (isloop3 == false){
		mploop3 = MediaPlayer.create(getApplicationContext(), R.raw.rock_loop3);
		mploop3.setLooping(true);
		mploop3.start();
		isloop3 = true;
		animation_Club_loop3();
		}else {
			mploop3.stop();
			mploop3.release();
			mploop3 = null;
			isloop3 = false;
		}
	}
	
	/**
	 * Loop four: same pattern with rock_loop4 and the one-second tint.
	 */
	public void mploop4_Start_Stop(){
		if (isloop4 == false){
		mploop4 = MediaPlayer.create(getApplicationContext(), R.raw.rock_loop4);
		mploop4.setLooping(true);
		mploop4.start();
		isloop4 = true;
		animation_Club_loop4();
		}else {
			mploop4.stop();
			mploop4.release();
			mploop4 = null;
			isloop4 = false;
		}
	}
	
}
