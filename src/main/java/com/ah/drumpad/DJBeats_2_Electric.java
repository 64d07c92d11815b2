/*
 * Runs a portrait drum pad on AndEngine. Eight pads play short sounds and flash an overlay. Four
 * corner toggles start looping backing tracks that also tint the background, and a menu picks one
 * looping tempo track. Three toolbar buttons do the rest: one records pad hits as a text log of
 * tick;name lines, one records the microphone to a file, and one lists the saved files in a
 * drumpad folder on external storage so they can be replayed. The engine calls onLoadEngine and
 * onSetContentView, then onLoadResources and onLoadScene. After that, taps come in through the
 * scene's touch listener, and menu picks and the back key come through the activity callbacks.
 * Shared flags such as isRecording, isPlayingText and isloop1 to isloop4 are set by those handlers
 * and polled by AsyncTask loops, and each loop ends once its flag goes false.
 */
package com.ah.drumpad;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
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
import org.anddev.andengine.engine.options.EngineOptions.ScreenOrientation;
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
 * BaseGameActivity drives the lifecycle: this class supplies the engine, the view layout, the
 * assets and the scene, then reacts to taps, menu picks and keys. All mutable state lives in its
 * fields and is shared between those callbacks and the AsyncTask loops further down, which read
 * the same flags to decide when to stop.
 */
public class DJBeats_2_Electric extends BaseGameActivity{

	// ===========================================================
	// Constants
	// ===========================================================
	private static int CAMERA_WIDTH = 480;
	/**
	 * Camera size in scene units. Every sprite position and every hard-coded hit-box offset below
	 * is in this 480 by 720 space, and the FillResolutionPolicy chosen in onLoadEngine stretches
	 * it over the whole screen.
	 */
	private static int CAMERA_HEIGHT = 720; 
	// ===========================================================
	// Fields
	// ===========================================================

	private Camera mCamera;
	/**
	 * The single scene built in onLoadScene; every sprite is attached to it, and its touch
	 * listener handles every tap on the game surface.
	 */
	private Scene scene;
	AudioManager audm;
	/**
	 * Banner built in onSetContentView and placed over the game surface in the same FrameLayout.
	 */
	AdView adView ;

	/**
	 * Background and the eight pad sprites. The touch handler reads each pad's current position
	 * and size on every tap, so moving or resizing a pad moves its touch area with it.
	 */
	private Sprite sprite_background,sprite_button_os1,sprite_button_os2,sprite_button_os3,sprite_button_os4,sprite_button_os5,sprite_button_os6,sprite_button_os7,sprite_button_os8;
	/**
	 * Toolbar buttons as start/stop pairs placed at the same spot; which sprite of a pair is
	 * visible is the button's state as far as the touch handler is concerned.
	 */
	private Sprite Sprite_music_start,Sprite_music_stop,Sprite_voice_start,Sprite_voice_stop,Sprite_file_start,Sprite_file_stop;
	/**
	 * Loop toggles: each plain sprite has an _on twin at the same position, shown while that loop
	 * plays. The two button-bar sprites are full images drawn from the scene origin.
	 */
	private Sprite Sprite_loop1,Sprite_loop2,Sprite_loop3,Sprite_loop4,Sprite_button_bar,Sprite_button_bar_below,Sprite_loop1_on,Sprite_loop2_on,Sprite_loop3_on,Sprite_loop4_on;
	/**
	 * Flash overlays drawn over the pads, hidden when idle and faded out after each hit by the
	 * animation tasks.
	 */
	private Sprite Sprite_anim_dot_g1,Sprite_anim_dot_g2,Sprite_anim_dot_g3,Sprite_anim_dot_g4,Sprite_anim_dot_g5,Sprite_anim_dot_g6,Sprite_anim_dot_g7,Sprite_anim_dot_g8;
	/**
	 * One Sound per pad plus Sound_Maun, which marks the start of a text recording. The names
	 * written into a text recording, and matched on replay, are these field names as strings.
	 */
	private Sound Sound_Maun,Sound_Sa,Sound_Sb,Sound_Sc,Sound_Sd,Sound_Se,Sound_Sf,Sound_Sg,Sound_Sh;
	public TextureRegion textureRegion_background;
	private TextureRegion textureRegion_anim_dot1,textureRegion_anim_dot2,textureRegion_anim_dot3,textureRegion_anim_dot4,textureRegion_anim_dot5,textureRegion_anim_dot6,textureRegion_anim_dot7,textureRegion_anim_dot8;
	public TextureRegion textureRegion_os1,textureRegion_os2,textureRegion_os3,textureRegion_os4,textureRegion_os5,textureRegion_os6,textureRegion_os7,textureRegion_os8;
	public TextureRegion textureRegion_button_bar;
	public TextureRegion textureRegion_button_bar_below,textureRegion_music_start,textureRegion_music_stop,textureRegion_voice_start,textureRegion_voice_stop,textureRegion_file_start,textureRegion_file_stop;
	private TextureRegion textureRegion_loop1,textureRegion_loop2,textureRegion_loop3,textureRegion_loop4,textureRegion_loop_on;
	/**
	 * Each image gets its own atlas with the image at the atlas origin, sized to a power of two
	 * large enough to hold it.
	 */
	private BitmapTextureAtlas texture_background,texture_os1,texture_os2,texture_os3,texture_os4,texture_os5,texture_os6,texture_os7,texture_os8;
	private BitmapTextureAtlas texture_anim_dot1,texture_anim_dot2,texture_anim_dot3,texture_anim_dot4,texture_anim_dot5,texture_anim_dot6,texture_anim_dot7,texture_anim_dot8;
	private BitmapTextureAtlas texture_button_bar,texture_button_bar_below,texture_music_start,texture_music_stop,texture_voice_start,texture_voice_stop,texture_file_start,texture_file_stop,texture_loop_on,texture_loop1,texture_loop2,texture_loop3,texture_loop4;

	int touchcounter=0;
	int no_of_play=0;
	/**
	 * One MediaPlayer per tempo track, created by checkbeats when its flag turns on and released
	 * when it turns off; m plays a recorded voice file picked from the list.
	 */
	MediaPlayer mp70,mp80,mp90,mp100,mp120,mp130,m;
	/**
	 * Players for the four backing loops, created and released only by the matching
	 * mploopN_Start_Stop toggle.
	 */
	MediaPlayer mploop1,mploop2,mploop3,mploop4;
	/**
	 * isloopN mirror whether loop N plays and are polled by the background tint tasks, which end
	 * when their flag goes false. The isbNN flags hold the menu's tempo choice, and at most one is
	 * true after any menu pick.
	 */
	Boolean isloop1=false,isloop2=false,isloop3=false,isloop4=false,isb70=false,isb80=false,isb90=false,isb100=false,isb120=false,isb130=false;

	/**
	 * Made fresh by each voice-recording start and released at its stop, so a stop needs a
	 * successful start before it.
	 */
	private MediaRecorder myAudioRecorder;
	/**
	 * Path field shared by voice recording, voice playback, text saving and text replay. Each of
	 * them reassigns it just before use, so its value only means something right after that
	 * assignment.
	 */
	private String outputFile = null;

	int endCount=0;	
	/**
	 * soundRecording is the text log being built, one tick;name line per hit while isRecording
	 * holds. PlayingRecordedFileName is the bare file name picked from the list, and both players
	 * read it from here.
	 */
	String soundRecording="",PlayingRecordedFileName="";
	/**
	 * isRecording and isPlayingText also act as the stop signals for the recording and replay
	 * tasks. isVoiceRecording and isPlayingMP3 say whether the recorder or m holds a live object
	 * that a stop has to release.
	 */
	Boolean isRecording=false,isVoiceRecording=false,isPlayingText=false,isPlayingMP3=false;
	/**
	 * Names found in the drumpad folder, rebuilt on every ShowRecordList call and backing the
	 * picker's adapter.
	 */
	List<String> fileList;
	/**
	 * The text recorder's tick counter; its unit is loop passes, not milliseconds. Replay counts
	 * with its own, so a hit it plays during a recording is logged at the recording's tick.
	 */
	int soundSeconds=0;

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";	
	/**
	 * Full-screen ad, requested in onLoadResources and shown on back only if that request has
	 * finished loading by then.
	 */
	private InterstitialAd interstitialAd;	
	/**
	 * Tag for the ad-related log lines.
	 */
	private static final String LOG_TAG = "InterstitialSample";
	
	int serverResponseCode;
	String serverResponseMessage;

	// ===========================================================
	// Methods for/from SuperClass/Interfaces
	// ===========================================================

	@Override
	public org.anddev.andengine.engine.Engine onLoadEngine() {
		// Title removal has to be requested before setContentView runs, which happens in
		// onSetContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Camera spans the full 480 by 720 scene starting at the origin.
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		
		// The first argument asks for full screen. The needs-sound and needs-music flags make the
		// engine create the sound and music managers, which SoundFactory and MusicFactory draw on
		// in onLoadResources.
		return new Engine(new EngineOptions(true, ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), this.mCamera).setNeedsMusic(true).setNeedsSound(true));
	}

	/**
	 * Replaces the base layout with a FrameLayout that stacks the render surface and a banner ad
	 * on top of each other.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB) @Override
	protected void onSetContentView() {
		final FrameLayout frameLayout = new FrameLayout(this);
	
		// The root fills the window; the ad gets wrap-content params pinned to the bottom-left
		// corner.
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT,Gravity.FILL);
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT,Gravity.BOTTOM | Gravity.LEFT);		  
		  
		adView = new com.google.android.gms.ads.AdView(this);
		adView.setAdUnitId("ca-app-pub-0000000000000000/1111111111");
		adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);    	    			
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
		// The request marks the emulator as a test device.
		AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();
		adView.loadAd(adRequest);
		    	    
		// setLayerType and LAYER_TYPE_SOFTWARE exist from API 11 onward, hence the version guard
		// and the TargetApi annotation; with it the ad view draws in software over the GL surface.
		if(Build.VERSION.SDK_INT>10)
			adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);		
		
		// The base class renders through its mRenderSurfaceView field, so it must be created here;
		// setRenderer ties it to mEngine.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		mRenderSurfaceView.setRenderer(mEngine);
		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
				FrameLayout.LayoutParams.MATCH_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;
		// Children of a FrameLayout draw in the order they are added: the surface first, then the
		// ad on top of it.
		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(adView, adViewLayoutParams);    	    
	    setContentView(frameLayout, frameLayoutLayoutParams);		
	}
	

	/**
	 * Runs after the engine exists, so getSoundManager and getTextureManager are usable here.
	 */
	@Override
	public void onLoadResources() {

		// Builds the interstitial and requests its first load right away; showInterstitial on back
		// can display it only once this load finishes.
		interstitialAd = new InterstitialAd(this);	 
		interstitialAd.setAdUnitId(AD_UNIT_ID);	 	
		loadInterstitial();
				
		// The listener only logs load results; nothing else reacts to them.
		interstitialAd.setAdListener(new AdListener()
	     {
	 
	        @Override
	        public void onAdLoaded()
	        {
	            Log.d(LOG_TAG, "onAdLoaded");	            
	        	 
	        }
	 
	       @Override
	        public void onAdFailedToLoad(int errorCode)
	        {
	            // An unrecognised code maps to an empty reason, so the log line then reads
	            // onAdFailedToLoad ().
	            String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));

	            Log.d(LOG_TAG, message);
	            
	        }
	     });
		
		// Every recorder and player works under the drumpad folder in external storage, so it is
		// created up front. mkdir makes only that one level, and its result is not checked.
		File sdcard = Environment.getExternalStorageDirectory();
		File file = new File(sdcard.getAbsolutePath() + "/drumpad");
		if(!file.exists()) file.mkdir();		
		
		// Base paths have to be set before any createFromAsset call, because they prefix the asset
		// names given below.
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
			
		// All nine loads share one try block, so an IOException on any file skips the loads after
		// it and leaves those Sound fields null.
		try{

			Sound_Maun = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "maun.mp3");
			Sound_Sa = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sa.mp3");
			Sound_Sb = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sb.mp3");
			Sound_Sc = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sc.mp3");
			Sound_Sd = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sd.mp3");
			Sound_Se = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "se.mp3");
			Sound_Sf = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sf.mp3");
			Sound_Sg = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sg.mp3");
			Sound_Sh = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(),this, "sh.mp3");

		} catch (IOException e){ 			
			Log.d("Eroor IO","e" + e);
		}


		// The background goes in a 1024 by 1024 atlas. Each image in this method sits at its atlas
		// origin, and loadTexture hands the atlas to the texture manager for upload.
		texture_background = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_background, this,"octabackg.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_background);

		// Pad images get one 256 by 256 atlas each.
		texture_os1 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_os1, this,"ad1.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_os1);
		
		texture_os2 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_os2, this,"ad2.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_os2);
		
		texture_os3 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_os3, this,"ad3.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_os3);
		
		texture_os4 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_os4, this,"ad4.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_os4);		

		texture_os5 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_os5, this,"ad5.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_os5);
		
		texture_os6 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_os6, this,"ad6.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_os6);
		
		texture_os7 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_os7, this,"ad7.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_os7);
		
		texture_os8 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_os8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_os8, this,"ad8.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_os8);

		// Both bar images are full-scene overlays, so they get 1024 by 1024 atlases.
		texture_button_bar = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_button_bar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_button_bar, this,"panflute_button_bar.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_button_bar);
		
		texture_button_bar_below = new BitmapTextureAtlas(1024,1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_button_bar_below= BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_button_bar_below, this,"panflute_button_bar_below.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_button_bar_below);
		
		// Toolbar icons sit in 128 by 128 atlases, which caps each icon at that size.
		texture_file_start = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_file_start= BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_file_start, this,"sprite_files_start.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_file_start);
		
		texture_file_stop = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_file_stop= BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_file_stop, this,"sprite_files_stop.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_file_stop);
		
		texture_music_start = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_music_start= BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_music_start, this,"sprite_music_start.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_music_start);
		
		texture_music_stop = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_music_stop= BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_music_stop, this,"sprite_music_stop.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_music_stop);
		
		texture_voice_start = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_voice_start= BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_voice_start, this,"sprite_voice_start.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_voice_start);
		
		texture_voice_stop = new BitmapTextureAtlas(128,128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_voice_stop= BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_voice_stop, this,"sprite_voice_stop.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_voice_stop);	

		// The overlays load the same ad1 to ad8 images as the pads into atlases of their own. A
		// visible overlay therefore repaints its pad, and fading its alpha gives the flash.
		texture_anim_dot1 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_anim_dot1, this,"ad1.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_anim_dot1);
		
		texture_anim_dot2 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_anim_dot2, this,"ad2.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_anim_dot2);
		
		texture_anim_dot3 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_anim_dot3, this,"ad3.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_anim_dot3);
		
		texture_anim_dot4 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_anim_dot4, this,"ad4.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_anim_dot4);		

		texture_anim_dot5 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_anim_dot5, this,"ad5.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_anim_dot5);
		
		texture_anim_dot6 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_anim_dot6, this,"ad6.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_anim_dot6);
		
		texture_anim_dot7 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_anim_dot7, this,"ad7.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_anim_dot7);
		
		texture_anim_dot8 = new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_anim_dot8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_anim_dot8, this,"ad8.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_anim_dot8);
		
		// One shared lit image serves as the on state for all four loop toggles.
		texture_loop_on= new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop_on = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_loop_on, this,"loop_on.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_loop_on);
		
		texture_loop1= new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_loop1, this,"loop1.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_loop1);
		
		texture_loop2= new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_loop2, this,"loop2.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_loop2);
		
		texture_loop3= new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_loop3, this,"loop3.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_loop3);
		
		texture_loop4= new BitmapTextureAtlas(256,256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
		textureRegion_loop4= BitmapTextureAtlasTextureRegionFactory.createFromAsset(texture_loop4, this,"loop4.png", 0, 0);
		this.mEngine.getTextureManager().loadTexture(texture_loop4);
		

	}

	/**
	 * Builds the scene. Attach order is draw order, so each sprite attached later covers the ones
	 * before it.
	 */
	@Override
	public Scene onLoadScene() {
		// FPSLogger writes the frame rate to the log.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		scene = new Scene();
			
		// Background at the origin, under everything else.
		sprite_background = new Sprite(0, 0, this.textureRegion_background);
		scene.attachChild(sprite_background);
		
		// Pads are laid out as one at x 170 y 110, two rows of three at y 240 and y 370 (x 10, 170
		// and 325), and one at x 170 y 500.
		sprite_button_os1 = new Sprite(170, 110, this.textureRegion_os1);
		scene.attachChild(sprite_button_os1);
		
		sprite_button_os2 = new Sprite(10, 240, this.textureRegion_os2);
		scene.attachChild(sprite_button_os2);
		
		sprite_button_os3 = new Sprite(170, 240, this.textureRegion_os3);
		scene.attachChild(sprite_button_os3);
		
		sprite_button_os4 = new Sprite(325, 240, this.textureRegion_os4);
		scene.attachChild(sprite_button_os4);
		
		sprite_button_os5 = new Sprite(10, 370, this.textureRegion_os5);
		scene.attachChild(sprite_button_os5);
		
		sprite_button_os6 = new Sprite(170, 370, this.textureRegion_os6);
		scene.attachChild(sprite_button_os6);
		
		sprite_button_os7 = new Sprite(325, 370, this.textureRegion_os7);
		scene.attachChild(sprite_button_os7);
		
		sprite_button_os8 = new Sprite(170, 500, this.textureRegion_os8);
		scene.attachChild(sprite_button_os8);
		
		// Loop toggles sit in the four corners at x 10 or 360 and y 110 or 500. Each has a hidden
		// on twin attached right after it at the same spot.
		Sprite_loop1= new Sprite(10, 110, this.textureRegion_loop1);
		scene.attachChild(Sprite_loop1);
		
		Sprite_loop1_on= new Sprite(10, 110, this.textureRegion_loop_on);
		scene.attachChild(Sprite_loop1_on);
		Sprite_loop1_on.setVisible(false);
		
		Sprite_loop2= new Sprite(360, 110, this.textureRegion_loop2);
		scene.attachChild(Sprite_loop2);
		
		Sprite_loop2_on= new Sprite(360, 110, this.textureRegion_loop_on);
		scene.attachChild(Sprite_loop2_on);
		Sprite_loop2_on.setVisible(false);
		
		Sprite_loop3= new Sprite(10, 500, this.textureRegion_loop3);
		scene.attachChild(Sprite_loop3);
		
		Sprite_loop3_on= new Sprite(10, 500, this.textureRegion_loop_on);
		scene.attachChild(Sprite_loop3_on);
		Sprite_loop3_on.setVisible(false);
		
		Sprite_loop4= new Sprite(360, 500, this.textureRegion_loop4);
		scene.attachChild(Sprite_loop4);
		
		Sprite_loop4_on= new Sprite(360, 500, this.textureRegion_loop_on);
		scene.attachChild(Sprite_loop4_on);
		Sprite_loop4_on.setVisible(false);

		// Bars start at the origin; because they are attached after the pads and loops, they draw
		// over them.
		Sprite_button_bar = new Sprite(0, 0, this.textureRegion_button_bar);
		scene.attachChild(Sprite_button_bar);
		
		Sprite_button_bar_below = new Sprite(0, 0, this.textureRegion_button_bar_below);
		scene.attachChild(Sprite_button_bar_below);
		
		// Toolbar pairs share positions at x 20, 170 and 320 along the top. The stop sprites are
		// hidden a few lines below, so each button starts out in its start state.
		Sprite_music_start= new Sprite(20, 0, this.textureRegion_music_start);
		scene.attachChild(Sprite_music_start);
		
		Sprite_music_stop= new Sprite(20, 0, this.textureRegion_music_stop);
		scene.attachChild(Sprite_music_stop);
		
		Sprite_voice_start= new Sprite(170, 0, this.textureRegion_voice_start);
		scene.attachChild(Sprite_voice_start);
		
		Sprite_voice_stop= new Sprite(170, 0, this.textureRegion_voice_stop);
		scene.attachChild(Sprite_voice_stop);
		
		Sprite_file_start= new Sprite(320, 0, this.textureRegion_file_start);
		scene.attachChild(Sprite_file_start);
	
		Sprite_file_stop= new Sprite(320, 0, this.textureRegion_file_stop);
		scene.attachChild(Sprite_file_stop);
		
		Sprite_music_stop.setVisible(false);
		Sprite_voice_stop.setVisible(false);
		Sprite_file_stop.setVisible(false);
		
		// Dot overlays repeat the pads' positions and are attached last, so a flash draws over
		// everything else.
		Sprite_anim_dot_g1= new Sprite(170,110, this.textureRegion_anim_dot1);
		scene.attachChild(Sprite_anim_dot_g1);
		Sprite_anim_dot_g1.setVisible(false);
		
		Sprite_anim_dot_g2= new Sprite(10,240, this.textureRegion_anim_dot2);
		scene.attachChild(Sprite_anim_dot_g2);
		Sprite_anim_dot_g2.setVisible(false);
		
		Sprite_anim_dot_g3= new Sprite(170,240, this.textureRegion_anim_dot3);
		scene.attachChild(Sprite_anim_dot_g3);
		Sprite_anim_dot_g3.setVisible(false);
		
		Sprite_anim_dot_g4= new Sprite(325,240, this.textureRegion_anim_dot4);
		scene.attachChild(Sprite_anim_dot_g4);
		Sprite_anim_dot_g4.setVisible(false);
		
		Sprite_anim_dot_g5= new Sprite(10,370, this.textureRegion_anim_dot5);
		scene.attachChild(Sprite_anim_dot_g5);
		Sprite_anim_dot_g5.setVisible(false);
		
		Sprite_anim_dot_g6= new Sprite(170,370, this.textureRegion_anim_dot6);
		scene.attachChild(Sprite_anim_dot_g6);
		Sprite_anim_dot_g6.setVisible(false);
		
		Sprite_anim_dot_g7= new Sprite(325,370, this.textureRegion_anim_dot7);
		scene.attachChild(Sprite_anim_dot_g7);
		Sprite_anim_dot_g7.setVisible(false);
		
		Sprite_anim_dot_g8= new Sprite(170,500, this.textureRegion_anim_dot8);
		scene.attachChild(Sprite_anim_dot_g8);
		Sprite_anim_dot_g8.setVisible(false);		

		// Only ACTION_DOWN is acted on. Returning true for every event keeps the scene consuming
		// moves and ups as well.
		scene.setOnSceneTouchListener(new IOnSceneTouchListener()
		{
			@Override
			public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent) 
			{

				if (pSceneTouchEvent.getAction() == MotionEvent.ACTION_DOWN)
				{

					// Each pad test is a separate if against the sprite's current bounds, with
					// edges inclusive, so a point inside two pads would fire both. For pad one at
					// (170,110) with width w and height h, the box spans x 170 to 170+w and y 110
					// to 110+h.
					float Saxplus = sprite_button_os1.getX() + sprite_button_os1.getWidth();
					float Saxminus = sprite_button_os1.getX();
					float Sayplus = sprite_button_os1.getY() + sprite_button_os1.getHeight();
					float Sayminus = sprite_button_os1.getY();
					if( (pSceneTouchEvent.getY() <= Sayplus) && (pSceneTouchEvent.getY() >= Sayminus) && (pSceneTouchEvent.getX() <= Saxplus) && (pSceneTouchEvent.getX() >= Saxminus))
					{
						PlaySa();
					}

					float Sbxplus = sprite_button_os2.getX() + sprite_button_os2.getWidth();
					float Sbxminus = sprite_button_os2.getX();
					float Sbyplus = sprite_button_os2.getY() + sprite_button_os2.getHeight();
					float Sbyminus = sprite_button_os2.getY();
					if( (pSceneTouchEvent.getY() <= Sbyplus) && (pSceneTouchEvent.getY() >= Sbyminus) && (pSceneTouchEvent.getX() <= Sbxplus) && (pSceneTouchEvent.getX() >= Sbxminus))
					{
						PlaySb();
					}
					
					float Scxplus = sprite_button_os3.getX() + sprite_button_os3.getWidth();
					float Scxminus = sprite_button_os3.getX();
					float Scyplus = sprite_button_os3.getY() + sprite_button_os3.getHeight();
					float Scyminus = sprite_button_os3.getY();
					if( (pSceneTouchEvent.getY() <= Scyplus) && (pSceneTouchEvent.getY() >= Scyminus) && (pSceneTouchEvent.getX() <= Scxplus) && (pSceneTouchEvent.getX() >= Scxminus))
					{
						PlaySc();
					}
					
					float Sdxplus = sprite_button_os4.getX() + sprite_button_os4.getWidth();
					float Sdxminus = sprite_button_os4.getX();
					float Sdyplus = sprite_button_os4.getY() + sprite_button_os4.getHeight();
					float Sdyminus = sprite_button_os4.getY();
					if( (pSceneTouchEvent.getY() <= Sdyplus) && (pSceneTouchEvent.getY() >= Sdyminus) && (pSceneTouchEvent.getX() <= Sdxplus) && (pSceneTouchEvent.getX() >= Sdxminus))
					{
						PlaySd();
					}
					
					float Sexplus = sprite_button_os5.getX() + sprite_button_os5.getWidth();
					float Sexminus = sprite_button_os5.getX();
					float Seyplus = sprite_button_os5.getY() + sprite_button_os5.getHeight();
					float Seyminus = sprite_button_os5.getY();
					if( (pSceneTouchEvent.getY() <= Seyplus) && (pSceneTouchEvent.getY() >= Seyminus) && (pSceneTouchEvent.getX() <= Sexplus) && (pSceneTouchEvent.getX() >= Sexminus))
					{
						PlaySe();
					}
					
					float Sfxplus = sprite_button_os6.getX() + sprite_button_os6.getWidth();
					float Sfxminus = sprite_button_os6.getX();
					float Sfyplus = sprite_button_os6.getY() + sprite_button_os6.getHeight();
					float Sfyminus = sprite_button_os6.getY();
					if( (pSceneTouchEvent.getY() <= Sfyplus) && (pSceneTouchEvent.getY() >= Sfyminus) && (pSceneTouchEvent.getX() <= Sfxplus) && (pSceneTouchEvent.getX() >= Sfxminus))
					{
						PlaySf();
					}
					
					float Sgxplus = sprite_button_os7.getX() + sprite_button_os7.getWidth();
					float Sgxminus = sprite_button_os7.getX();
					float Sgyplus = sprite_button_os7.getY() + sprite_button_os7.getHeight();
					float Sgyminus = sprite_button_os7.getY();
					if( (pSceneTouchEvent.getY() <= Sgyplus) && (pSceneTouchEvent.getY() >= Sgyminus) && (pSceneTouchEvent.getX() <= Sgxplus) && (pSceneTouchEvent.getX() >= Sgxminus))
					{
						PlaySg();
					}
					
					float Shxplus = sprite_button_os8.getX() + sprite_button_os8.getWidth();
					float Shxminus = sprite_button_os8.getX();
					float Shyplus = sprite_button_os8.getY() + sprite_button_os8.getHeight();
					float Shyminus = sprite_button_os8.getY();
					if( (pSceneTouchEvent.getY() <= Shyplus) && (pSceneTouchEvent.getY() >= Shyminus) && (pSceneTouchEvent.getX() <= Shxplus) && (pSceneTouchEvent.getX() >= Shxminus))
					{
						PlaySh();
					}
					
					// The music button's state comes from which of its two sprites is visible. The
					// else-if keeps the other branch from undoing the swap during the same tap.
					if((Sprite_music_start.isVisible())&&(!Sprite_music_stop.isVisible()))
					{
						float xplus = Sprite_music_start.getX() + Sprite_music_start.getWidth();
						float xminus = Sprite_music_start.getX();
						// The vertical band is trimmed 10 from the top and 60 from the bottom. For
						// a 128-high icon at y 0, the live area is y 10 to 68, across the icon's
						// full width.
						float yplus = Sprite_music_start.getY() + Sprite_music_start.getHeight()-60;
						float yminus = Sprite_music_start.getY()+10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Toast.makeText(DJBeats_2_Electric.this, getString(R.string.start_mr), Toast.LENGTH_LONG).show();
							Sprite_music_start.setVisible(false);
							Sprite_music_stop.setVisible(true);							
							// The flag, not the sprite, picks start or stop. The first tap starts
							// the text recording and the next tap stops it; stopping lets the
							// recording task save the file.
							if(!isRecording)
							{
								Recording_start_Text();
							}
							else if(isRecording)
							{
								Recording_stop_Text();
							}
						}
					}
					else if((Sprite_music_stop.isVisible())&&(!Sprite_music_start.isVisible()))
					{
						// Same trimmed band on the stop sprite. Tapping it flips back to the start
						// sprite and, since recording is on, stops the take.
						float xplus = Sprite_music_stop.getX() + Sprite_music_stop.getWidth();
						float xminus = Sprite_music_stop.getX();
						float yplus = Sprite_music_stop.getY() + Sprite_music_stop.getHeight()-60;
						float yminus = Sprite_music_stop.getY()+10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Toast.makeText(DJBeats_2_Electric.this, getString(R.string.stop_mr), Toast.LENGTH_LONG).show();
							Sprite_music_stop.setVisible(false);
							Sprite_music_start.setVisible(true);														
							if(!isRecording)
							{
								Recording_start_Text();
							}
							else if(isRecording)
							{
								Recording_stop_Text();
							}
						}
					}
					
					// The voice button mirrors the music button, keyed on isVoiceRecording.
					// Recording_start_MP3 flips the sprites back itself if the recorder fails to
					// start.
					if((Sprite_voice_start.isVisible()))
					{
						float xplus = Sprite_voice_start.getX() + Sprite_voice_start.getWidth();
						float xminus = Sprite_voice_start.getX();
						float yplus = Sprite_voice_start.getY() + Sprite_voice_start.getHeight()-60;
						float yminus = Sprite_voice_start.getY()+10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Toast.makeText(DJBeats_2_Electric.this, getString(R.string.start_sr), Toast.LENGTH_LONG).show();
							Sprite_voice_start.setVisible(false);
							Sprite_voice_stop.setVisible(true);
							if(!isVoiceRecording)
							{
								Recording_start_MP3();								
							}
							else if(isVoiceRecording)
							{
								Recording_stop_MP3();
							}
						}						
					}
					else if((Sprite_voice_stop.isVisible()))
					{
						float xplus = Sprite_voice_stop.getX() + Sprite_voice_stop.getWidth();
						float xminus = Sprite_voice_stop.getX();
						float yplus = Sprite_voice_stop.getY() + Sprite_voice_stop.getHeight()-60;
						float yminus = Sprite_voice_stop.getY()+10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Toast.makeText(DJBeats_2_Electric.this, getString(R.string.stop_sr), Toast.LENGTH_LONG).show();
							Sprite_voice_stop.setVisible(false);
							Sprite_voice_start.setVisible(true);
							if(!isVoiceRecording)
							{
								Recording_start_MP3();								
							}
							else if(isVoiceRecording)
							{
								Recording_stop_MP3();
							}
						}						
					}
					
					// File button. When nothing is playing, a tap opens the file list; if a text
					// replay or a voice file is playing, the tap stops that instead.
					if((Sprite_file_start.isVisible()))
					{
						float xplus = Sprite_file_start.getX() + Sprite_file_start.getWidth();
						float xminus = Sprite_file_start.getX();
						float yplus = Sprite_file_start.getY() + Sprite_file_start.getHeight()-60;
						float yminus = Sprite_file_start.getY()+10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Sprite_file_start.setVisible(false);
							Sprite_file_stop.setVisible(true);							
														
							// ShowRecordList resets the sprites to start on its own when the
							// folder has nothing to list, undoing the swap just made.
							if((!isPlayingMP3)&&(!isPlayingText))
							{
								ShowRecordList();
							}
							else if(isPlayingText)
							{
								Playing_stop_Text();
							}
							else if(isPlayingMP3)
							{
								Recording_Play_MP3_Stop();
							}															
						}						
					}
					else if((Sprite_file_stop.isVisible()))
					{
						float xplus = Sprite_file_stop.getX() + Sprite_file_stop.getWidth();
						float xminus = Sprite_file_stop.getX();
						float yplus = Sprite_file_stop.getY() + Sprite_file_stop.getHeight()-60;
						float yminus = Sprite_file_stop.getY()+10; 
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							// Tapped while stop shows: the sprite returns to start and whatever is
							// playing is stopped, and each stop method also sets the sprites to
							// start.
							Sprite_file_stop.setVisible(false);
							Sprite_file_start.setVisible(true);							
							if((!isPlayingMP3)&&(!isPlayingText))
							{
								ShowRecordList();
							}
							else if(isPlayingText)
							{
								Playing_stop_Text();
							}
							else if(isPlayingMP3)
							{
								Recording_Play_MP3_Stop();
							}																											
						}						
					}
					
					
					// Loop boxes ignore the sprite's size and use a fixed 100 by 100 square inset
					// 10 from its corner. For loop one at (10,110), a tap must fall within x 20 to
					// 120 and y 120 to 220.
					if((Sprite_loop1.isVisible()))
					{
						float xplus = Sprite_loop1.getX() + 110;
						float xminus = Sprite_loop1.getX() + 10;
						float yplus = Sprite_loop1.getY() + 110;
						float yminus = Sprite_loop1.getY() + 10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							// The sprite swap and the player toggle go together;
							// mploop1_Start_Stop decides start or stop from isloop1, not from the
							// sprite.
							Sprite_loop1.setVisible(false);
							Sprite_loop1_on.setVisible(true);
							mploop1_Start_Stop();
						}						
					}
					else if((Sprite_loop1_on.isVisible()))
					{
						// The on twin shares loop one's position, so the box is computed from the
						// plain sprite in both branches.
						float xplus = Sprite_loop1.getX()+110;
						float xminus = Sprite_loop1.getX()+10;
						float yplus = Sprite_loop1.getY()+110;
						float yminus = Sprite_loop1.getY()+10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Sprite_loop1.setVisible(true);
							Sprite_loop1_on.setVisible(false);
							mploop1_Start_Stop();
						}						
					}
					
					// Loop two at (360,110) gives a box of x 370 to 470 and y 120 to 220.
					if((Sprite_loop2.isVisible()))
					{
						float xplus = Sprite_loop2.getX()+110;
						float xminus = Sprite_loop2.getX()+10;
						float yplus = Sprite_loop2.getY()+110;
						float yminus = Sprite_loop2.getY()+10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Sprite_loop2.setVisible(false);
							Sprite_loop2_on.setVisible(true);
							mploop2_Start_Stop();
						}						
					}
					else if((Sprite_loop2_on.isVisible()))
					{
						float xplus = Sprite_loop2.getX()+110;
						float xminus = Sprite_loop2.getX()+10;
						float yplus = Sprite_loop2.getY()+110;
						float yminus = Sprite_loop2.getY()+10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Sprite_loop2.setVisible(true);
							Sprite_loop2_on.setVisible(false);
							mploop2_Start_Stop();
						}						
					}
					
					// Loop three at (10,500) gives a box of x 20 to 120 and y 510 to 610.
					if((Sprite_loop3.isVisible()))
					{
						float xplus = Sprite_loop3.getX()+110;
						float xminus = Sprite_loop3.getX()+10;
						float yplus = Sprite_loop3.getY()+110;
						float yminus = Sprite_loop3.getY()+10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Sprite_loop3.setVisible(false);
							Sprite_loop3_on.setVisible(true);
							mploop3_Start_Stop();
						}						
					}
					else if((Sprite_loop3_on.isVisible()))
					{
						float xplus = Sprite_loop3.getX() + 110;
						float xminus = Sprite_loop3.getX() + 10;
						float yplus = Sprite_loop3.getY() + 110;
						float yminus = Sprite_loop3.getY() + 10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Sprite_loop3.setVisible(true);
							Sprite_loop3_on.setVisible(false);
							mploop3_Start_Stop();
						}						
					}
					
					// Loop four at (360,500) gives a box of x 370 to 470 and y 510 to 610.
					if((Sprite_loop4.isVisible()))
					{
						float xplus = Sprite_loop4.getX()+110;
						float xminus = Sprite_loop4.getX() + 10;
						float yplus = Sprite_loop4.getY()+110;
						float yminus = Sprite_loop4.getY() + 10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Sprite_loop4.setVisible(false);
							Sprite_loop4_on.setVisible(true);
							mploop4_Start_Stop();
						}						
					}
					else if((Sprite_loop4_on.isVisible()))
					{
						float xplus = Sprite_loop4.getX() + 110;
						float xminus = Sprite_loop4.getX() + 10;
						float yplus = Sprite_loop4.getY() + 110;
						float yminus = Sprite_loop4.getY() + 10;
						if( (pSceneTouchEvent.getY() <= yplus) && (pSceneTouchEvent.getY() >= yminus) && (pSceneTouchEvent.getX() <= xplus) && (pSceneTouchEvent.getX() >= xminus))
						{							
							Sprite_loop4.setVisible(true);
							Sprite_loop4_on.setVisible(false);
							mploop4_Start_Stop();												
						}						
					}				
					
				}

				return true;

			}
		});
		return scene;
	}

	@Override
	public void onLoadComplete() {

	}

	/**
	 * Plays the start marker for text recordings and, unlike the pad methods, flashes nothing. The
	 * recording task calls it with soundSeconds at 2, so a saved take opens with a 2;Sound_Maun
	 * line.
	 */
	public void PlayMaun(){
		Sound_Maun.play();	
		if(isRecording)
		{
			soundRecording = soundRecording + soundSeconds + ";" +"Sound_Maun\n";
		}		
	}
	
	/**
	 * Pad one's hit, in three steps: play, log the hit at the current recorder tick if a text
	 * recording runs, then flash the overlay. The logged name must match one of the names the
	 * replay task compares against, or replay skips it.
	 */
	public void PlaySa(){
		Sound_Sa.play();	
		if(isRecording)
		{
			soundRecording = soundRecording + soundSeconds + ";" +"Sound_Sa\n";
		}		
		animation_dot_a();
	}
	
	/**
	 * Pad two, with the same play, log and flash steps as PlaySa, logging Sound_Sb.
	 */
	public void PlaySb(){
		Sound_Sb.play();
		if(isRecording)
		{
			soundRecording = soundRecording + soundSeconds + ";" +"Sound_Sb\n";
		}		
		animation_dot_b();
	}
	
	/**
	 * Pad three; logs Sound_Sc and flashes overlay three.
	 */
	public void PlaySc(){
		Sound_Sc.play();
		if(isRecording)
		{
			soundRecording = soundRecording + soundSeconds + ";" +"Sound_Sc\n";
		}		
		animation_dot_c();
	}
	
	/**
	 * Pad four; logs Sound_Sd and flashes overlay four.
	 */
	public void PlaySd(){
		Sound_Sd.play();
		if(isRecording)
		{
			soundRecording = soundRecording + soundSeconds + ";" +"Sound_Sd\n";
		}		
		animation_dot_d();
	}
		
	/**
	 * Pad five; logs Sound_Se and flashes overlay five.
	 */
	public void PlaySe(){
		Sound_Se.play();
		if(isRecording)
		{
			soundRecording = soundRecording + soundSeconds + ";" +"Sound_Se\n";
		}		
		animation_dot_e();
	}
	
	/**
	 * Pad six; logs Sound_Sf and flashes overlay six.
	 */
	public void PlaySf(){
		Sound_Sf.play();
		if(isRecording)
		{
			soundRecording = soundRecording + soundSeconds + ";" +"Sound_Sf\n";
		}		
		animation_dot_f();
	}
	
	/**
	 * Pad seven; logs Sound_Sg and flashes overlay seven.
	 */
	public void PlaySg(){
		Sound_Sg.play();
		if(isRecording)
		{
			soundRecording = soundRecording + soundSeconds + ";" +"Sound_Sg\n";
		}		
		animation_dot_g();
	}
	
	/**
	 * Pad eight; logs Sound_Sh and flashes overlay eight.
	 */
	public void PlaySh(){
		Sound_Sh.play();
		if(isRecording)
		{
			soundRecording = soundRecording + soundSeconds + ";" +"Sound_Sh\n";
		}		
		animation_dot_h();
	}	
	
	@Override	
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	// Back, or home if it is delivered, shuts everything down before finish. Each recorder or
	// player is stopped through its own stop method, guarded by its flag, so stop and release run
	// only on live objects.
	if((keyCode == KeyEvent.KEYCODE_BACK) ||(keyCode == KeyEvent.KEYCODE_HOME)) {
		
		// The ad is shown first; it appears only if the earlier load has completed.
		showInterstitial();
		
		if(isVoiceRecording){
    		Recording_stop_MP3();
    	}
    	if(isPlayingMP3){
    		Recording_Play_MP3_Stop();
    	}    	
    	// Stopping the text recording clears isRecording, which ends its task's loop.
    	if(isRecording){
    		Recording_stop_Text();
    	}
    	if(isPlayingText){
    		Playing_stop_Text();
    	}
    	
    	// Clearing every tempo flag and then calling checkbeats stops and releases whichever tempo
    	// player exists.
    	isb70=false;
        isb80=false;
        isb90=false;
        isb100=false;
        isb120=false;
        isb130=false;
        checkbeats();
        
        // Each active loop is toggled off, which releases its player and, by clearing the flag,
        // ends its tint task.
        if(isloop1){
        	mploop1_Start_Stop();
        }
        if(isloop2){
        	mploop2_Start_Stop();
        }
        if(isloop3){
        	mploop3_Start_Stop();
        }
        if(isloop4){
        	mploop4_Start_Stop();
        }
		finish();
	} 
	
	// Other keys go to the base handler, and so do back and home after the shutdown above.
	return super.onKeyDown(keyCode, event);
	}
	

	@Override
	protected void onUserLeaveHint() {
	super.onUserLeaveHint();
	}
	
	/**
	 * Builds a request tagged with test devices and starts loading it into interstitialAd. The ad
	 * must finish loading before showInterstitial can display it.
	 */
	public void loadInterstitial() {
	    AdRequest adRequest = new AdRequest.Builder()
	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	    .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
	    .build();

	    interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Shows the interstitial only when isLoaded reports true; otherwise it logs and returns
	 * without waiting for a load.
	 */
	public void showInterstitial()
	{
		if (interstitialAd.isLoaded()) 
		{
			interstitialAd.show();
		} 
		else 
		{
			Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
	    }
	}
	
	/**
	 * Maps the four AdRequest error codes to short text for the failure log; any other code gives
	 * an empty string.
	 */
	private String getErrorReason(int errorCode)
    {
        String errorReason = "";

        switch (errorCode)
        {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR :
                errorReason = "Internal error";
                break;
            case AdRequest.ERROR_CODE_INVALID_REQUEST :
                errorReason = "Invalid request";
                break;
            case AdRequest.ERROR_CODE_NETWORK_ERROR :
                errorReason = "Network Error";
                break;
            case AdRequest.ERROR_CODE_NO_FILL :
                errorReason = "No fill";
                break;
            default:
            	break;
        }

        return errorReason;
    }
	
	//RECORDING VOICE
	
		@SuppressWarnings("deprecation")
		public void Recording_start_MP3(){

			// Builds a time-stamped name, sets up a fresh MediaRecorder and starts it. Any failure
			// is printed and leaves isVoiceRecording false, which the check after the try turns
			// into a button reset.
			try{

				// The name is day, month and year, then hour, minute and second, each field except
				// the year padded to two digits, followed by an underscore, the song string and
				// .mp3.
				Calendar cal = Calendar.getInstance();			       
				int dd, mm, yy;
				int hh, mini,sec;

				dd = cal.get(Calendar.DATE);
				mm = cal.get(Calendar.MONTH);
				mm = mm + 1; // So Calendar Month January = 1 (not 0)
				yy = cal.get(Calendar.YEAR);

				hh= cal.get(Calendar.HOUR_OF_DAY);
				mini=cal.get(Calendar.MINUTE);
				sec=cal.get(Calendar.SECOND);

				// The same date and time naming as the text recorder.
				String callDate=String.format(Locale.US, "%02d%02d%d", dd, mm, yy);
				String callDayTime=String.format(Locale.US, "%02d%02d%02d", hh, mini, sec);

				Log.d("callDate=====>",callDate);
				Log.d("callDayTime====>",callDayTime);

				String myrecording=callDate+callDayTime+"_"+getString(R.string.song)+".mp3";

				Log.d("myrecording======>",myrecording);

				outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + myrecording;

				// The folder is created again here in case it is missing by the time recording
				// starts.
				File sdcard = Environment.getExternalStorageDirectory();
				File file1 = new File(sdcard.getAbsolutePath() + "/drumpad");
				if(!file1.exists()) file1.mkdir();	

				// Final path inside the drumpad folder, which is where the file list looks.
				outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drumpad/" + myrecording;

				// Setters run in the order MediaRecorder requires: source, output format, encoder,
				// output file, then prepare and start.
				myAudioRecorder = new MediaRecorder();
				myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
				// Output is a 3GPP container with AAC audio. The .mp3 ending in the name is what
				// routes the file to the MediaPlayer branch when it is picked from the list.
				myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
				myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
				myAudioRecorder.setOutputFile(outputFile);

				myAudioRecorder.prepare();
				myAudioRecorder.start();				  
				// Set only once the recorder runs, so a failed prepare or start leaves nothing to stop.
				isVoiceRecording = true;

			} catch (IllegalStateException e) {
				// start:it is called before prepare()
				// prepare: it is called after start() or before setOutputFormat()
				e.printStackTrace();
			} catch (IOException e) {
				// prepare() fails
				e.printStackTrace();
			}
			// On failure, the voice button goes back to its start sprite, undoing the swap the
			// touch handler made.
			if(!isVoiceRecording){Sprite_voice_start.setVisible(true);Sprite_voice_stop.setVisible(false);}
		}

		/**
		 * Clears the flag first, then stops and releases the recorder made by the last start, and
		 * finally sets the file button to its start sprite.
		 */
		public void Recording_stop_MP3(){		   
			isVoiceRecording = false;
			myAudioRecorder.stop();  			   
			myAudioRecorder.release();
			Sprite_file_start.setVisible(true);
			Sprite_file_stop.setVisible(false);
		 }

		/**
		 * When m finishes playing, it runs the same stop path as the file button, so the button
		 * resets once a voice file ends.
		 */
		private class musicCompletionListener implements OnCompletionListener {
			@Override
			public void onCompletion(MediaPlayer mediaPlayer) {
				Recording_Play_MP3_Stop(); // stop play
		     }
		  }

		 /**
		  * Plays PlayingRecordedFileName from the drumpad folder with a new MediaPlayer, and
		  * prepare blocks until the player is ready. Any exception propagates to the list click
		  * handler, which then resets the button.
		  */
		 public void Playing_start_MP3()throws IllegalArgumentException, SecurityException, IllegalStateException, IOException{
			 
			m = new MediaPlayer();
			
			outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drumpad/" + PlayingRecordedFileName;
			
			m.setDataSource(outputFile);
			m.prepare();			

			 // The listener is attached before start, so the end of even a very short file is
			 // seen.
			 m.setOnCompletionListener(new musicCompletionListener());
		 
			m.start(); 		
			// Set only once playback runs, so a file that fails to open or prepare leaves nothing to stop.
			isPlayingMP3 = true;
			
			Log.d("audiopath======>",outputFile);
		 }

		 /**
		  * Stops and releases m, resets the file button and shows a toast. It runs from the file
		  * button, the back key and the completion listener, and acts on whichever player m holds
		  * last.
		  */
		 public void Recording_Play_MP3_Stop(){		   
			isPlayingMP3 = false;
			m.stop();
			m.release();
			Sprite_file_start.setVisible(true);
			Sprite_file_stop.setVisible(false);
			Toast.makeText(this, getString(R.string.stop_play), Toast.LENGTH_LONG).show();
		 }
		 
		 //============================ RECORDING TEXT =============================
		 
		 public void Recording_start_Text(){		   
			 // The flag goes true before the task starts, since both the task's loop and
			 // PlayMaun's logging test it.
			 isRecording = true;		 
			// Uses the thread pool rather than execute(), whose tasks share one serial queue from
			// Honeycomb on. This open-ended loop would otherwise hold up the pad fades queued
			// behind it.
			new thisisRecordingThread().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		 }
		 
		 public void Recording_stop_Text(){		   
			 // Only lowers the flag. The task sees it on its next pass, leaves its loop and writes
			 // the file in onPostExecute.
			 isRecording = false;		
		}
		 
		 public void Playing_start_Text(){
			 // The flag is set first because the replay loop runs only while it holds.
			 isPlayingText = true;
			new thisisRecordedPlayingThread().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);			
		 }
		 
		 public void Playing_stop_Text(){		   
			// Lowering the flag ends the replay loop on its next pass; the task's onPostExecute
			// then resets the button as well.
			isPlayingText = false;
			Sprite_file_start.setVisible(true);
			Sprite_file_stop.setVisible(false);
			
			Toast.makeText(this, getString(R.string.stop_play), Toast.LENGTH_LONG).show();
		 }
		 
		 // Thread for Recording...................................
		 
		 class thisisRecordingThread extends AsyncTask<Void, Void, Void>{
			 	
			 /**
			  * Counts ticks while isRecording holds. The pad methods read soundSeconds on their
			  * side, so each hit is stamped with the count at the moment it happens.
			  */
			 @Override
				protected Void doInBackground(Void... params){
				 
					 // The log is cleared for each take. The start marker is then logged at tick 2
					 // and counting resumes from 10, so a hit during the first 1 ms sleep is
					 // stamped 11 and leaves a gap after the marker.
					 soundRecording = "";					 
					soundSeconds = 2;
					PlayMaun();
					soundSeconds = 10;
					while(isRecording)
					{
						try{
							soundSeconds +=1;
							Log.d("soundSeconds===?" , " " + soundSeconds);
							// The 1 ms sleep paces the passes. Replay paces its counter the same
							// way, which keeps recorded gaps close to their original length on
							// playback.
							Thread.sleep(1);							
						} catch (Exception e) {
							Log.d("Error=============>",e.toString());}						
					}
				return null;			
				}
			 
			 @Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);	
										
					try
					{
						Calendar cal = Calendar.getInstance();			       
						int dd, mm, yy;
						int hh, mini,sec;

						dd = cal.get(Calendar.DATE);
						mm = cal.get(Calendar.MONTH);
						mm = mm + 1; // So Calendar Month January = 1 (not 0)
						yy = cal.get(Calendar.YEAR);

						hh= cal.get(Calendar.HOUR_OF_DAY);
						mini=cal.get(Calendar.MINUTE);
						sec=cal.get(Calendar.SECOND);

						// Each field but the year is padded to two digits, and the hour is on the
						// 24-hour clock, so takes made at different times get different names.
						String callDate=String.format(Locale.US, "%02d%02d%d", dd, mm, yy);
						String callDayTime=String.format(Locale.US, "%02d%02d%02d", hh, mini, sec);

						Log.d("callDate=====>",callDate);
						Log.d("callDayTime====>",callDayTime);

						// The name ends with the tune string and has no extension. As long as that
						// string does not end in mp3, the list sends the file to the text
						// replayer.
						String myrecording=callDate+callDayTime+"_"+getString(R.string.tune);
					
						Log.d("myrecording======>",myrecording);
						
						outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + myrecording;            			    

						File sdcard = Environment.getExternalStorageDirectory();
						File file1 = new File(sdcard.getAbsolutePath() + "/drumpad");
						if(!file1.exists()) file1.mkdir();	

						outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drumpad/" + myrecording;

						 // FileWriter replaces any existing file, so two takes saved within the
						 // same second share a name and the later one wins.
						 FileWriter MyWriter = new FileWriter(outputFile );
						 MyWriter.write(soundRecording);
						 MyWriter.close();		        
				       				   
					} catch (Exception e) {
						e.printStackTrace();
					}					
				}			 			 
		 }
		 
		 // END RECORDING...................................

		 // Thread for Playing.......................................
		 
		 class thisisRecordedPlayingThread extends AsyncTask<Void, Void, Void>{
			 		 
			 
			 /**
			  * Replays a text recording. What one read() of the whole file returns is parsed into
			  * parallel arrays of tick and sound name. A counter then runs from 0 and fires each
			  * entry once the counter reaches its tick.
			  */
			 @SuppressWarnings("resource")
			@Override
				protected Void doInBackground(Void... params){
				 
				 // Replay keeps its own text buffer and tick counter, apart from the recorder's
				 // fields, so a text recording running meanwhile keeps its log and its ticks.
				 String soundRecording = "";				 	
				 int soundSeconds =0;
				 
				// The picked name is resolved inside the drumpad folder.
				outputFile = Environment.getExternalStorageDirectory().getAbsolutePath()+"/drumpad/" + PlayingRecordedFileName;

				File myFile = new File(outputFile);
				FileReader myReader;
				try
				{
					myReader = new FileReader(myFile);
					// The buffer is sized from the file's byte length; for the recorder's plain
					// ASCII output, that equals the character count.
					char[] myChar = new char[(int) myFile.length()];

					myReader.read(myChar);
					myReader.close();
					// If opening or reading fails, soundRecording stays empty and the parse below
					// stores nothing.
					soundRecording = new String(myChar);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// A first pass counts newlines to size the arrays. Each stored entry ends at a
				// newline, so that many slots suffice and the +2 leaves spare room.
				int newline = 0;

				StringBuffer sbTick = new StringBuffer();     			
				StringBuffer sbSound = new StringBuffer();

				for (char c : soundRecording.toCharArray())
				{     			   
					if(c == '\n')
					{
						newline += 1;
					}        			   
				} 

				Log.d("new line=====>",""+ newline);

				// Unused slots keep 0 and null; the playback loop reads only the first index
				// entries.
				int tapTicks[]= new int [newline+2];
				String tapSounds[]=new String [newline+2];

				int index = 0;

				// Each line is "<time>;<sound name>"
				for (char c : soundRecording.toCharArray())
				{
					// Digits anywhere on a line join the tick, ';' is dropped and every other
					// character joins the name, so names must contain no digits. A last line
					// without a trailing newline is never stored.
					if(c == '\n')
					{
						// A line with no digits has no tick and is skipped, since parseInt throws
						// NumberFormatException on an empty string.
						if(sbTick.length() > 0)
						{
							tapTicks[index]= Integer.parseInt(sbTick.toString());
							sbTick.delete(0, sbTick.length());

							tapSounds[index] = sbSound.toString();
							index += 1;
						}
						// The name buffer is cleared at every newline, stored or not, so a skipped
						// line's text does not leak into the next entry.
						sbSound.delete(0, sbSound.length());
					}
					else if((c == '0')||(c == '1')||(c == '2')||(c == '3')||(c == '4')||(c == '5')||(c == '6')||(c == '7')||(c == '8')||(c == '9'))
					{
						sbTick.append(c);
					}
					else if ( (c == ';') )
					{
						// separator, skipped
					}
					else
					{
						sbSound.append(c);                				
					}
				}

				// Example: "2;Sound_Maun\n145;Sound_Sa\n" gives index 2, ticks {2, 145, 0, 0}
				// and names {"Sound_Maun", "Sound_Sa", null, null}. The loop below then counts
				// ticks 0 to 145.
				// An empty or unreadable file stores no line; onPostExecute resets the button.
				if(index == 0) return null;
				// trackindex points at the next entry to fire and only moves forward.
				int trackindex = 0;
				
				Log.d("sound Second====>",""+soundSeconds);
				// index is at least 1 past the early return, so index-1 is a valid slot.
				Log.d("last index====>",""+tapTicks[index-1]);
				
				Log.d("condition is playing =>",""+isPlayingText);
				Log.d("condition is second =>",""+(soundSeconds<tapTicks[index-1]));
				// index-1 indexes the last tick. Entries must come in ascending tick order, as the
				// recorder writes them.
				while((isPlayingText)&&(soundSeconds<=tapTicks[index-1]))
				{     					 
					try{
						// Every entry whose tick the counter has reached fires on this pass, so
						// entries that share a tick all play.
						while (trackindex < index && tapTicks[trackindex] <= soundSeconds)
						{     									
							// These are the same methods a live tap calls, so they also flash the
							// pad, and they append to the recorder's soundRecording whenever
							// isRecording is true.
							if(tapSounds[trackindex].equalsIgnoreCase("Sound_Maun")) PlayMaun();
							if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sa")) PlaySa();
							if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sb")) PlaySb();
							if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sc")) PlaySc();
							if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sd")) PlaySd();
							if(tapSounds[trackindex].equalsIgnoreCase("Sound_Se")) PlaySe();
							if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sf")) PlaySf();
							if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sg")) PlaySg();
							if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sh")) PlaySh();

							trackindex += 1;
						}	     			    	 										
						// The counter advances once per pass, paced like the recorder's so that
						// gaps replay at the length they were recorded.
						soundSeconds +=1;
						Log.d("soundSeconds===?" , " " + soundSeconds);
						Thread.sleep(1);							
						Log.d("condition is playing =>",""+isPlayingText);
						Log.d("condition is second =>",""+(soundSeconds<tapTicks[index-1]));
					} 
					catch (Exception e) {
						Log.d("Error=============>",e.toString());}
				}				 

				 
				return null;			
				}
			 
			 @Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);	
					Log.d("on post execute", "thread is finished..");
					isPlayingText = false;
					Sprite_file_start.setVisible(true);
					Sprite_file_stop.setVisible(false);
					Toast.makeText(DJBeats_2_Electric.this, getString(R.string.stop_play), Toast.LENGTH_LONG).show(); 
					
				}			 			 
		 }
		 
		 //============ END PALYING TEXT =========================================

			// load listdir...  
		public void ShowRecordList(){		
				   
			// Rebuilds the file list from the drumpad folder and opens the picker, or resets the
			// button when there is nothing to list.
			fileList = new ArrayList<String>();
			File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/drumpad/");			    
			if (root != null) {				 
				ListDir(root);				 
			}
			
		}
				
			
	  	 void ListDir(File f) {
	  		    
	  		    // listFiles returns null when the folder is missing or unreadable, and the check
	  		    // below treats that like an empty folder.
	  		    File[] files = f.listFiles();
	  		    fileList.clear();

	  		    // With a missing or empty folder there is nothing to play, so the else branch puts
	  		    // the file button back to its start sprite.
	  		    if(files != null && files.length > 0){		    	
	  		    	
	  		    	Toast.makeText(DJBeats_2_Electric.this, getString(R.string.selection), Toast.LENGTH_LONG).show();
	  		    	
	  		    	// Every entry is listed by name, directories included.
	  		    	for (File file : files) {
	  		    		fileList.add(file.getName());		  		         		         
	  		    	}  		      		      
	  		    
	  		    // simple_list_item_1 shows each name as a single text row.
	  		    ArrayAdapter<String> directoryList = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fileList);
	  		  AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);		  		    	
		  		    LayoutInflater factory = this.getLayoutInflater();
		   		    
		   	    			   
	  		    // The dialog body comes from the list layout, whose listView1 hosts the adapter.
	  		    View convertView = factory.inflate(R.layout.list, null);
		   	    alertDialog.setView(convertView);		   	    
		   	    alertDialog.setTitle(R.string.recorded_files);

		   	    ListView lv = (ListView) convertView.findViewById(R.id.listView1);
		   	    lv.setAdapter(directoryList);
		   	    // Non-cancelable on both the builder and the dialog, so back and outside taps do
		   	    // not close it and only picking a file dismisses it.
		   	    alertDialog.setCancelable(false);

		   	    final AlertDialog alertList = alertDialog.create();
		   	    alertList.setCancelable(false);
		   	    alertList.show();		   	    	   	    
		   	    
		   	    lv.setOnItemClickListener(new OnItemClickListener() {
		   	        @Override
		   	        public void onItemClick(AdapterView<?> parent, View view, int position,
		   	                long id) {
		   	            
		   	        	// The picked name is stored in the field, because both players read it
		   	        	// from there.
		   	        	PlayingRecordedFileName = parent.getItemAtPosition(position).toString();
		   	        	
		   	        	Toast.makeText(DJBeats_2_Electric.this, getString(R.string.start_play), Toast.LENGTH_LONG).show();   	                      
		   	         							
						// endsWith tests only the last three letters, with no dot, so any name
						// ending in mp3 goes to MediaPlayer and everything else goes to the text
						// replayer.
						if (PlayingRecordedFileName.endsWith("mp3")){
							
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
							// isPlayingMP3 is set only after start, so false here means the file
							// failed to open or play, and the button goes back to start.
							if(!isPlayingMP3){Sprite_file_start.setVisible(true);Sprite_file_stop.setVisible(false);}
						} else {	
							Playing_start_Text();
						}
						// The dialog closes after playback of either kind has been started.
						alertList.dismiss();
		   	        }

		   	    });

	  		} else
	  		{
	  			
	  			Toast.makeText(getApplicationContext(), getString(R.string.recorded_files)+"= 0", Toast.LENGTH_LONG).show();
	  			Sprite_file_start.setVisible(true);
				Sprite_file_stop.setVisible(false);
	  		}		    

	  	 }   
	  	 
	   // Animtation.....................................................
	  	
	  	public void animation_dot_a(){		
			// Shows overlay one and starts its fade. execute() queues the fade on AsyncTask's
			// serial executor, so fades from quick taps run one after another.
			Sprite_anim_dot_g1.setVisible(true);	
	    	new animation_dot_a_async().execute();   		
		}	  
	    
	    /**
	     * Overlay two: shown, then faded by its own queued task.
	     */
	    public void animation_dot_b(){		
			Sprite_anim_dot_g2.setVisible(true);	
	    	new animation_dot_b_async().execute();   		    
		}	  
	    
	    /**
	     * Overlay three: shown, then faded by its own queued task.
	     */
	    public void animation_dot_c(){		
			Sprite_anim_dot_g3.setVisible(true);	
	    	new animation_dot_c_async().execute();   		    
		}	  
	    
	    /**
	     * Overlay four: shown, then faded by its own queued task.
	     */
	    public void animation_dot_d(){		
			Sprite_anim_dot_g4.setVisible(true);	
	    	new animation_dot_d_async().execute();   		    
		}	  
	    
	    /**
	     * Overlay five: shown, then faded by its own queued task.
	     */
	    public void animation_dot_e(){		
			Sprite_anim_dot_g5.setVisible(true);	
	    	new animation_dot_e_async().execute();   		    
		}	  
	    
	    /**
	     * Overlay six: shown, then faded by its own queued task.
	     */
	    public void animation_dot_f(){		
			Sprite_anim_dot_g6.setVisible(true);	
	    	new animation_dot_f_async().execute();   		    
		}	  
	    
	    /**
	     * Overlay seven: shown, then faded by its own queued task.
	     */
	    public void animation_dot_g(){		
			Sprite_anim_dot_g7.setVisible(true);	
	    	new animation_dot_g_async().execute();   		   
	    }	  
	    
	    /**
	     * Overlay eight: shown, then faded by its own queued task.
	     */
	    public void animation_dot_h(){		
			Sprite_anim_dot_g8.setVisible(true);	
	    	new animation_dot_h_async().execute();   		    
		}
	    
	  	/**
	  	 * Starts loop one's background tint task on the thread pool, where it runs until isloop1
	  	 * goes false.
	  	 */
	  	public void animation_Club_loop1(){		
			sprite_background.setVisible(true);	
	    	new animation_Club_loop1_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);   		
		}
	  	
	  	/**
	  	 * Loop two's tint task, which runs until isloop2 goes false.
	  	 */
	  	public void animation_Club_loop2(){		
			sprite_background.setVisible(true);	
	    	new animation_Club_loop2_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);   		
		}
	  	
	  	/**
	  	 * Loop three's tint task, which runs until isloop3 goes false.
	  	 */
	  	public void animation_Club_loop3(){		
			sprite_background.setVisible(true);	
	    	new animation_Club_loop3_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);   		
		}
	  	
	  	/**
	  	 * Loop four's tint task, which runs until isloop4 goes false.
	  	 */
	  	public void animation_Club_loop4(){		
			sprite_background.setVisible(true);	
	    	new animation_Club_loop4_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);   		
		}
	  	
	  	/**
	  	 * Starts a tint task for the lower bar through execute(); it keeps running while isloop1
	  	 * holds.
	  	 */
	  	public void animation_Club_drumb1(){		
			Sprite_button_bar_below.setVisible(true);	
	    	new animation_Club_drumb1_async().execute();   		
		}
	  	
	  	/**
	  	 * The same kind of lower-bar tint task, running while isloop2 holds.
	  	 */
	  	public void animation_Club_drumb2(){		
			Sprite_button_bar_below.setVisible(true);	
	    	new animation_Club_drumb2_async().execute();   		
		}
	  	
	  	// Async for Animation
	   	    
	    public class animation_dot_a_async extends AsyncTask<Void, Void, Void> 
	    {	    	        
	        /**
	         * Fades overlay one from alpha 1.0 down to 0.1 in ten steps 10 ms apart, about 100 ms
	         * in all. The other overlays use 20 ms steps, about 200 ms.
	         */
	        @Override
	        protected Void doInBackground(Void... params) {
	        		        	
	        	int i = 10;
	            while(i>0)
	            {
	            	float k = (float)i/10;
	            	
		            try
		            {
		            	Sprite_anim_dot_g1.setAlpha(k);	
		            	Thread.sleep(10);
		            	i--;		       
		            } 	
		            catch (Exception e) 
		            { 
		            	e.printStackTrace();
		            	break;
		            	}
	            }		           
	                
	            return null;
	        }

	        @Override
	        protected void onPostExecute(Void result) {
	            super.onPostExecute(result);
	            
	            // Back on the UI thread, alpha 0 and hidden, so the overlay stays out of sight
	            // until the next hit shows it.
	            Sprite_anim_dot_g1.setAlpha(0);
	            Sprite_anim_dot_g1.setVisible(false);
	        }          
	    }
	    
	    public class animation_dot_b_async extends AsyncTask<Void, Void, Void> 
	    {	    	        
	        /**
	         * The same fade with 20 ms per step: i from 10 down to 1 gives alpha 1.0, 0.9 and so
	         * on to 0.1 over about 200 ms.
	         */
	        @Override
	        protected Void doInBackground(Void... params) {
	        		        	
	        	int i = 10;
	            while(i>0)
	            {
	            	float k = (float)i/10;
	            	
		            try
		            {
		            	Sprite_anim_dot_g2.setAlpha(k);	
		            	Thread.sleep(20);
		            	i--;		       
		            } 	
		            catch (Exception e) 
		            { 
		            	e.printStackTrace();
		            	break;
		            	}
	            }		           
	                
	            return null;
	        }

	        @Override
	        protected void onPostExecute(Void result) {
	            super.onPostExecute(result);
	            
	            // Alpha 0 and hidden until pad two's next hit.
	            Sprite_anim_dot_g2.setAlpha(0);
	            Sprite_anim_dot_g2.setVisible(false);
	        }          
	    }
	    
	    public class animation_dot_c_async extends AsyncTask<Void, Void, Void> 
	    {	    	        
	        /**
	         * Overlay three fade: ten steps of 20 ms each.
	         */
	        @Override
	        protected Void doInBackground(Void... params) {
	        		        	
	        	int i = 10;
	            while(i>0)
	            {
	            	float k = (float)i/10;
	            	
		            try
		            {
		            	Sprite_anim_dot_g3.setAlpha(k);	
		            	Thread.sleep(20);
		            	i-=1;		       
		            } 	
		            catch (Exception e) 
		            { 
		            	e.printStackTrace();
		            	break;
		            	}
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
	    
	    public class animation_dot_d_async extends AsyncTask<Void, Void, Void> 
	    {	    	        
	        /**
	         * Overlay four fade: ten steps of 20 ms each.
	         */
	        @Override
	        protected Void doInBackground(Void... params) {
	        		        	
	        	int i = 10;
	            while(i>0)
	            {
	            	float k = (float)i/10;
	            	
		            try
		            {
		            	Sprite_anim_dot_g4.setAlpha(k);	
		            	Thread.sleep(20);
		            	i-=1;		       
		            } 	
		            catch (Exception e) 
		            { 
		            	e.printStackTrace();
		            	break;
		            	}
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
	    
	    public class animation_dot_e_async extends AsyncTask<Void, Void, Void> 
	    {	    	        
	        /**
	         * Overlay five fade: ten steps of 20 ms each.
	         */
	        @Override
	        protected Void doInBackground(Void... params) {
	        		        	
	        	int i = 10;
	            while(i>0)
	            {
	            	float k = (float)i/10;
	            	
		            try
		            {
		            	Sprite_anim_dot_g5.setAlpha(k);	
		            	Thread.sleep(20);
		            	i-=1;		       
		            } 	
		            catch (Exception e) 
		            { 
		            	e.printStackTrace();
		            	break;
		            	}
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
	    
	    public class animation_dot_f_async extends AsyncTask<Void, Void, Void> 
	    {	    	        
	        /**
	         * Overlay six fade: ten steps of 20 ms each.
	         */
	        @Override
	        protected Void doInBackground(Void... params) {
	        		        	
	        	int i = 10;
	            while(i>0)
	            {
	            	float k = (float)i/10;
	            	
		            try
		            {
		            	Sprite_anim_dot_g6.setAlpha(k);	
		            	Thread.sleep(20);
		            	i-=1;		       
		            } 	
		            catch (Exception e) 
		            { 
		            	e.printStackTrace();
		            	break;
		            	}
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
	    
	    public class animation_dot_g_async extends AsyncTask<Void, Void, Void> 
	    {	    	        
	        /**
	         * Overlay seven fade: ten steps of 20 ms each.
	         */
	        @Override
	        protected Void doInBackground(Void... params) {
	        		        	
	        	int i = 10;
	            while(i>0)
	            {
	            	float k = (float)i/10;
	            	
		            try
		            {
		            	Sprite_anim_dot_g7.setAlpha(k);	
		            	Thread.sleep(20);
		            	i-=1;		       
		            } 	
		            catch (Exception e) 
		            { 
		            	e.printStackTrace();
		            	break;
		            	}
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
	    
	    public class animation_dot_h_async extends AsyncTask<Void, Void, Void> 
	    {	    	        
	        /**
	         * Overlay eight fade: ten steps of 20 ms each.
	         */
	        @Override
	        protected Void doInBackground(Void... params) {
	        		        	
	        	int i = 10;
	            while(i>0)
	            {
	            	float k = (float)i/10;
	            	
		            try
		            {
		            	Sprite_anim_dot_g8.setAlpha(k);	
		            	Thread.sleep(20);
		            	i-=1;		       
		            } 	
		            catch (Exception e) 
		            { 
		            	e.printStackTrace();
		            	break;
		            	}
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
	    
	    public class animation_Club_loop1_async extends AsyncTask<Void, Void, Void>{
	    	
	    	/**
	    	 * Alternates two colour sets every 300 ms while isloop1 holds, with k growing by 0.1
	    	 * per step. Step 0 gives (0, 2, 10, 0) and step 1 gives (10.1, 2.1, 0.1, 0).
	    	 */
	    	@Override
	    	protected Void doInBackground(Void... arg0) {
	    		
	    		int AnimSeconds = 0;
	    		while (isloop1){
	    			try{
	    				float k = (float)AnimSeconds/10;
	    				if(AnimSeconds % 2 == 0){
	    					sprite_background.setColor(k, k+2, k+10, k);
	    				}
	    				else{
		    				sprite_background.setColor(k+10, k+2, k, 0);
	    				}	    				
	    				AnimSeconds +=1;	    			
	    				Thread.sleep(300);
	    			} 
	    			catch (Exception e) {Log.d("Error=============>",e.toString());}
	    		}	
	    		return null;
	    	}
	    	
	    	 @Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);	
				// Once the loop is off, alpha goes back to 1; the colour set by the last step is
				// left as it was.
				sprite_background.setAlpha(1);
			}
	    }
	    
	    public class animation_Club_loop2_async extends AsyncTask<Void, Void, Void>{
	    	
	    	/**
	    	 * 500 ms per step while isloop2 holds. Step 0 gives (2, 0, -10, 0) and step 1 gives
	    	 * (-9.9, 0.1, 2.1, 0.1).
	    	 */
	    	@Override
	    	protected Void doInBackground(Void... arg0) {
	    		
	    		int AnimSeconds = 0;
	    		while (isloop2){
	    			try{
	    				float k = (float)AnimSeconds/10;
	    				if(AnimSeconds % 2 == 0){
	    					sprite_background.setColor(k+2, k, k-10, 0);
	    				}
	    				else{
	    					sprite_background.setColor(k-10, k, k+2, k);
	    				}	    				
	    				AnimSeconds +=1;	    			
	    				Thread.sleep(500);
	    			} 
	    			catch (Exception e) {Log.d("Error=============>",e.toString());}
	    		}	
	    		return null;
	    	}
	    	
	    	 @Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);	
				sprite_background.setAlpha(1);
			}
	    }
	    
	    public class animation_Club_loop3_async extends AsyncTask<Void, Void, Void>{
	    	
	    	/**
	    	 * One second per step while isloop3 holds. Step 0 gives (0, 0, 0, 0), step 1 gives (0,
	    	 * 0.1, 0.1, 1) and step 2 gives (0.2, 0, 0.2, 0).
	    	 */
	    	@Override
	    	protected Void doInBackground(Void... arg0) {
	    		
	    		int AnimSeconds = 0;
	    		while (isloop3){
	    			try{
	    				float k = (float)AnimSeconds/10;
	    				if(AnimSeconds % 2 == 0){
	    					sprite_background.setColor(k, 0, k%2, 0);
	    				}
	    				else{
	    					sprite_background.setColor(0, k%2, k, 1);
	    				}	    				
	    				AnimSeconds +=1;	    				
	    				Thread.sleep(1000);
	    			} 
	    			catch (Exception e) {Log.d("Error=============>",e.toString());}
	    		}	
	    		return null;
	    	}
	    	
	    	 @Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);	
				sprite_background.setAlpha(1);
			}
	    }
	    
	    public class animation_Club_loop4_async extends AsyncTask<Void, Void, Void>{
	    	
	    	/**
	    	 * 800 ms per step while isloop4 holds. The grey level k rises by 0.1 per step, with
	    	 * alpha 0 on even steps and k on odd steps; step 3, for example, gives (0.3, 0.3, 0.3,
	    	 * 0.3).
	    	 */
	    	@Override
	    	protected Void doInBackground(Void... arg0) {
	    		
	    		int AnimSeconds = 0;
	    		while (isloop4){
	    			try{
	    				float k = (float)AnimSeconds/10;
	    				if(AnimSeconds % 2 == 0){
	    					sprite_background.setColor(k, k, k, 0);
	    				}
	    				else{
	    					sprite_background.setColor(k, k, k, k);
	    				}	    				
	    				AnimSeconds +=1;	    				
	    				Thread.sleep(800);
	    			} 
	    			catch (Exception e) {Log.d("Error=============>",e.toString());}
	    		}	
	    		return null;
	    	}
	    	
	    	 @Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);	
				sprite_background.setAlpha(1);
			}
	    }
	    
	    public class animation_Club_drumb1_async extends AsyncTask<Void, Void, Void>{
	    	
	    	/**
	    	 * Tints the lower bar every 100 ms while isloop1 holds. Step 0 gives (0, 2, -2, 0) and
	    	 * step 1 gives (2.1, -1.9, 2.1, 1).
	    	 */
	    	@Override
	    	protected Void doInBackground(Void... arg0) {
	    		
	    		int AnimSeconds = 0;
	    		while (isloop1){
	    			try{
	    				float k = (float)AnimSeconds/10;
	    				if(AnimSeconds % 2 == 0){
	    					Sprite_button_bar_below.setColor(0, k+2, k-2, 0);
	    				}
	    				else{
	    					Sprite_button_bar_below.setColor(k+2, k-2, k+2, 1);
	    				}	    				
	    				AnimSeconds +=1;	    			
	    				Thread.sleep(100);
	    			} 
	    			catch (Exception e) {Log.d("Error=============>",e.toString());}
	    		}	
	    		return null;
	    	}
	    	
	    	 @Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);	
				Sprite_button_bar_below.setAlpha(1);
				// Resting state once the loop ends: the fixed tint (0.76, 0.73, 1) at alpha 1,
				// visible.
				Sprite_button_bar_below.setColor(0.76f, 0.73f, 1f, 1);
				Sprite_button_bar_below.setVisible(true);
			}
	    }    	  
	    
	    public class animation_Club_drumb2_async extends AsyncTask<Void, Void, Void>{
	    	
	    	/**
	    	 * Same pattern on the lower bar while isloop2 holds. Step 0 gives (0, 0, 0, 1) and
	    	 * step 1 gives (2.1, 0, -0.9, 0).
	    	 */
	    	@Override
	    	protected Void doInBackground(Void... arg0) {
	    		
	    		int AnimSeconds = 0;
	    		while (isloop2){
	    			try{
	    				float k = (float)AnimSeconds/10;
	    				if(AnimSeconds % 2 == 0){
	    					Sprite_button_bar_below.setColor(k, k, k, 1);
	    				}
	    				else{
	    					Sprite_button_bar_below.setColor(k+2, 0, k-1, 0);
	    				}	    				
	    				AnimSeconds +=1;	    			
	    				Thread.sleep(100);
	    			} 
	    			catch (Exception e) {Log.d("Error=============>",e.toString());}
	    		}	
	    		return null;
	    	}
	    	
	    	 @Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);	
				Sprite_button_bar_below.setAlpha(1);
				Sprite_button_bar_below.setColor(0.76f, 0.73f, 1f, 1);
				Sprite_button_bar_below.setVisible(true);
			}
	    }   
	    
	    //Menu Display ======================================
	    @Override
		public boolean onCreateOptionsMenu(Menu menu) {
			// Inflate the menu; this adds items to the action bar if it is present.
			getMenuInflater().inflate(R.menu.main, menu);
			return true;
		}

	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	    	// Each tempo item toggles within a one-of-six group: picking the active tempo clears
	    	// all six, and picking another sets that one alone. checkbeats then starts or releases
	    	// players to match.
	    	boolean retVal = true;
	    	   switch (item.getItemId()) 
	    	   {
	    	       case R.id.bpm_70:
	    	    	   if(isb70)
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=false;
	   	    		}
	    	    	   else
	   	    		{
	   	    			isb70=true;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=false;
	   	    		}   	    		
	    	    	   checkbeats();
	    	         break;
	    	       case R.id.bpm_80:
	    	    	    if(isb80)
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=false;
	   	    		}
	    	    	   else
	   	    		{
	   	    			isb70=false;
	   	    			isb80=true;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=false;	    			
	   	    		}
	    	    	   checkbeats();
	    	         break;
	    	       case R.id.bpm_90:
	    	    	   if(isb90)
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=false;
	   	    		}
	    	    	   else
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=true;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=false;
	   	    		}   	    		
	    	    	   checkbeats();
	    	         break;
	    	       case R.id.bpm_100:
	    	    	   if(isb100)
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=false;
	   	    		}
	    	    	   else
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=true;
	   	    			isb120=false;
	   	    			isb130=false;
	   	    		}   	    		
	    	    	   checkbeats();
	    	         break;
	    	       case R.id.bpm_120:
	    	    	   if(isb120)
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=false;
	   	    		}
	    	    	   else
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=true;
	   	    			isb130=false;
	   	    		}   	    		
	    	    	   checkbeats();
	    	         break;
	    	       case R.id.bpm_130:
	    	    	   if(isb130)
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=false;
	   	    		}
	    	    	   else
	   	    		{
	   	    			isb70=false;
	   	    			isb80=false;
	   	    			isb90=false;
	   	    			isb100=false;
	   	    			isb120=false;
	   	    			isb130=true;
	   	    		}   	    		
	    	    	   checkbeats();
	    	         break;		      
	    	       default:
	    	         // Other items go to the base handler, and its result is returned.
	    	         retVal = super.onOptionsItemSelected(item);
	    	         break;
	    	   }
	    	   
	    	   return retVal;
	    	}
	    
	    /**
	     * Brings the six tempo players in line with the flags. A true flag creates and starts a
	     * new looping player; a false one stops, releases and nulls any existing player. Callers
	     * must not run it twice with the same flag still true, or the first player's reference is
	     * overwritten; the menu's exclusive toggling never does.
	     */
	    public void checkbeats()
		{   	
	    	Log.d("isb70====>",""+isb70);
	    	Log.d("isb80====>",""+isb80);
	    	Log.d("isb90====>",""+isb90);
	    	Log.d("isb100====>",""+isb100);
	    	Log.d("isb120====>",""+isb120);
	    	Log.d("isb130====>",""+isb130);
	    	
	    	if(isb70==true){
				// MediaPlayer.create returns an already prepared player, so start can follow at
				// once, and setLooping repeats the track until it is released.
				mp70 = MediaPlayer.create(this, R.raw.bpm70);
				mp70.setLooping(true);
				mp70.start();
			}
			else if(mp70!=null){
				mp70.stop();
				mp70.release();
				mp70=null;
			}
			
			if(isb80==true){
				mp80= MediaPlayer.create(this, R.raw.bpm80);
				mp80.setLooping(true);
				mp80.start();
			}
			else if(mp80!=null){
				mp80.stop();
				mp80.release();
				mp80=null;
			}
			if(isb90==true){
				mp90= MediaPlayer.create(this, R.raw.bpm90);
				mp90.setLooping(true);
				mp90.start();
				
			}
			else if(mp90!=null){
				mp90.stop();
				mp90.release();
				mp90=null;
			}
			if(isb100==true){
				mp100= MediaPlayer.create(this, R.raw.bpm100);
				mp100.setLooping(true);
				mp100.start();
			}
			else if(mp100!=null){
				mp100.stop();
				mp100.release();
				mp100=null;
			}
			if(isb120==true){
				mp120= MediaPlayer.create(this, R.raw.bpm120);
				mp120.setLooping(true);
				mp120.start();
			}
			else if(mp120!=null){
				mp120.stop();
				mp120.release();
				mp120=null;
			}
			if(isb130==true){
				mp130= MediaPlayer.create(this, R.raw.bpm130);
				mp130.setLooping(true);
				mp130.start();
			}
			else if(mp130!=null){
				mp130.stop();
				mp130.release();
				mp130=null;
			}
		}
	    
	    /**
	     * Toggles loop one based on isloop1. Turning on creates, loops and starts the player, sets
	     * the flag and starts the tint task. Turning off stops, releases and nulls the player and
	     * clears the flag, which ends that task.
	     */
	    public void mploop1_Start_Stop(){
	    	if(isloop1==false) 
			{		
	    		mploop1= MediaPlayer.create(getApplicationContext(), R.raw.loop1);									
				mploop1.setLooping(true);
				mploop1.start();
				// The flag is set before animation_Club_loop1 runs, so the task's while test finds
				// it true and enters its loop.
				isloop1=true;
				animation_Club_loop1();
			}else{
				mploop1.stop();
				mploop1.release();
				mploop1=null;
				isloop1=false;
			}
	    }
	    
	    /**
	     * Loop two toggle, with the same steps keyed on isloop2 and mploop2.
	     */
	    public void mploop2_Start_Stop(){
	    	if(isloop2==false) 
			{		
	    		mploop2= MediaPlayer.create(getApplicationContext(), R.raw.loop2);									
				mploop2.setLooping(true);
				mploop2.start();
				isloop2=true;
				animation_Club_loop2();
			}else{
				mploop2.stop();
				mploop2.release();
				mploop2=null;
				isloop2=false;
			}
	    }
	    
	    /**
	     * Loop three toggle, with the same steps keyed on isloop3 and mploop3.
	     */
	    public void mploop3_Start_Stop(){
	    	if(isloop3==false) 
			{		
	    		mploop3= MediaPlayer.create(getApplicationContext(), R.raw.loop3);									
				mploop3.setLooping(true);
				mploop3.start();
				isloop3=true;
				animation_Club_loop3();
			}else{
				mploop3.stop();
				mploop3.release();
				mploop3=null;
				isloop3=false;
			}
	    }
	    
	    /**
	     * Loop four toggle, with the same steps keyed on isloop4 and mploop4.
	     */
	    public void mploop4_Start_Stop(){
	    	if(isloop4==false) 
			{		
	    		mploop4= MediaPlayer.create(getApplicationContext(), R.raw.loop4);									
				mploop4.setLooping(true);
				mploop4.start();
				isloop4=true;
				animation_Club_loop4();
			}else{
				mploop4.stop();
				mploop4.release();
				mploop4=null;
				isloop4=false;
			}
	    }
}
