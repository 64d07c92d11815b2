/*
 * Runs a portrait drum-pad screen on the engine's scene. A touch on one of eight pads plays its
 * preloaded sound and fades an overlay copy of that pad. Four loop buttons start or stop looping
 * backing tracks, which also tint the background, and the options menu picks at most one of six
 * tempo tracks. Three top buttons record taps as a text log of "tick;sound" lines, record the
 * microphone to a file, and list the saved files in the drumpad folder for replay. Boolean fields
 * carry state between the touch handler, the UI thread and background AsyncTasks, whose loops poll
 * those flags and end once they turn false. The scene built in onLoadScene uses the textures and
 * sounds that onLoadResources fills, so loading must come first.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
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
import org.anddev.andengine.entity.sprite.Sprite;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.opengl.texture.TextureOptions;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.anddev.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.anddev.andengine.opengl.texture.region.TextureRegion;
import org.anddev.andengine.opengl.view.RenderSurfaceView;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class DJBeats_3_Enjoy extends BaseGameActivity {
	/**
	 * Looping players. The six tempo players are created and released by checkbeats, and the four
	 * backing-loop players by the mploopN_Start_Stop toggles. A null field means nothing is
	 * playing on that player.
	 */
	MediaPlayer mp70,mp80,mp90,mp100,mp120,mp130,mploop1,mploop2,mploop3,mploop4;
	private Scene scene;
	/**
	 * Scene size in engine units. Every sprite position and touch rectangle in onLoadScene is in
	 * this 480 by 720 space, which FillResolutionPolicy stretches over the whole screen.
	 */
	private static int CAMERA_WIDTH = 480;
	private static int CAMERA_HEIGHT = 720;
	private Camera mCamera;
	/**
	 * One atlas per image, each holding a single image at its top-left corner. The osN sprites are
	 * the eight pads, numbered in the order the touch handler tests them.
	 */
	private BitmapTextureAtlas texture_background,texture_os1,texture_os2,texture_os3,texture_os4,texture_os5,texture_os6,texture_os7,texture_os8;
	private Sprite sprite_background,sprite_button_os1,sprite_button_os2,sprite_button_os3,
	sprite_button_os4,sprite_button_os5,sprite_button_os6,sprite_button_os7,sprite_button_os8;
	public TextureRegion textureRegion_background,textureRegion_os1,textureRegion_os2,textureRegion_os3,textureRegion_os4,textureRegion_os5,
	textureRegion_os6,textureRegion_os7,textureRegion_os8;
	int touchcounter=  0 ;
	int no_of_play = 0 ;
	int endCount = 0;
	int serverResponseCode;
	String serverResponseMessage;
	/**
	 * Set true by mploopN_Start_Stop before the matching colour animation starts, and read by that
	 * animation's background loop, which ends once the flag turns false. onKeyDown also checks
	 * these flags to stop any loop still running.
	 */
	Boolean isloop1 = false , 
	  isloop2 = false , 
	  isloop3 = false , 
	  isloop4 = false ;
	
	/**
	 * Tempo selection flags. onOptionsItemSelected keeps at most one of them true, and checkbeats
	 * turns each flag into a running or a released player.
	 */
	Boolean isb70 = false,
	  isb80 = false,
	  isb90 = false,
	  isb100 = false,
	  isb120 = false,
	  isb130 = false;
	
	/**
	 * Microphone recorder, created anew for each voice recording and released when that recording
	 * stops. isVoiceRecording tells whether it is running.
	 */
	private MediaRecorder myAudioRecorder;
	/**
	 * Last full path built by a recorder or player. The MP3 recorder, the text log writer and both
	 * playback paths each overwrite it before they use it.
	 */
	private String outputFile = null;
		
		
		private BitmapTextureAtlas texture_button_bar,texture_button_bar_below,
		   texture_file_start,texture_file_stop,
		   texture_music_start,texture_music_stop,
		   texture_voice_start,texture_voice_stop;
		
		public TextureRegion textureRegion_button_bar,textureRegion_button_bar_below,
		   textureRegion_file_start,textureRegion_file_stop,
		   textureRegion_music_start,textureRegion_music_stop,
		   textureRegion_voice_start,textureRegion_voice_stop;
		
		private Sprite Sprite_button_bar,Sprite_button_bar_below,
		   Sprite_file_start,Sprite_file_stop,
		   Sprite_music_start,Sprite_music_stop,
		   Sprite_voice_start,Sprite_voice_stop;
		
		private Sprite Sprite_loop1,Sprite_loop1_on,Sprite_loop2,Sprite_loop2_on,Sprite_loop3,Sprite_loop3_on,
		  Sprite_loop4,Sprite_loop4_on;
		
		/**
		 * Overlay images reuse the pad images and are placed at the pad positions. Each PlayX
		 * method shows one overlay and fades its alpha to zero.
		 */
		private BitmapTextureAtlas texture_anim_dot1,texture_anim_dot2,texture_anim_dot3,texture_anim_dot4,texture_anim_dot5,texture_anim_dot6,texture_anim_dot7,texture_anim_dot8;
		private TextureRegion textureRegion_anim_dot1,textureRegion_anim_dot2,textureRegion_anim_dot3,textureRegion_anim_dot4,textureRegion_anim_dot5,textureRegion_anim_dot6,textureRegion_anim_dot7,textureRegion_anim_dot8;
		private Sprite Sprite_anim_dot_g1,Sprite_anim_dot_g2,Sprite_anim_dot_g3,Sprite_anim_dot_g4,Sprite_anim_dot_g5,Sprite_anim_dot_g6,Sprite_anim_dot_g7,Sprite_anim_dot_g8;
		/**
		 * Short sounds played on each hit. Sound_Maun has no pad: it plays only at the start of a
		 * text recording and when a replayed log line names it.
		 */
		private Sound Sound_Maun,Sound_Sa,Sound_Sb,Sound_Sc,Sound_Sd,Sound_Se,Sound_Sf,Sound_Sg,Sound_Sh;
	
	/**
	 * loop_on is a single image shared by all four lit loop buttons, while each unlit button has
	 * an image of its own.
	 */
	private  BitmapTextureAtlas texture_loop_on,texture_loop1,texture_loop2,texture_loop3,texture_loop4;
	AudioManager audm;
	private TextureRegion textureRegion_loop_on,textureRegion_loop1,textureRegion_loop2,textureRegion_loop3,textureRegion_loop4;
	@Override
	public Engine onLoadEngine() {
		// The title bar must be dropped before any content view is set, and that happens later, in
		// onSetContentView.
		this.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.mCamera = new Camera(0, 0, CAMERA_WIDTH, CAMERA_HEIGHT);
		// Music and sound are switched on because onLoadResources creates Sounds through this
		// engine's sound manager and also sets a MusicFactory path.
		return new Engine(new EngineOptions(true, EngineOptions.ScreenOrientation.PORTRAIT, new FillResolutionPolicy(), mCamera).setNeedsMusic(true).setNeedsSound(true));
	}


	 /**
	  * Bottom banner, built in onSetContentView and laid over the render surface.
	  */
	 AdView adView;
	    /**
	     * Tag for the ad log messages written by the listener and by showInterstitial.
	     */
	    private static final String LOG_TAG = "InterstitialSample";

	/**
	 * Ad unit passed to the interstitial created in onLoadResources.
	 */
	private static final String AD_UNIT_ID = "YOUR_INTERSTITIAL_AD_UNIT_ID";

	/**
	 * Full-screen ad, loaded in onLoadResources and shown from onKeyDown when leaving the screen,
	 * but only if it has finished loading.
	 */
	private InterstitialAd interstitialAd;
  
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@Override
	protected void onSetContentView() {
		// A FrameLayout stacks its children in add order. The render surface goes in first, so the
		// banner added after it draws on top, at the bottom-left corner.
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, Gravity.FILL);
		
		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.LEFT);
		adView = new AdView(this);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.setAdSize(AdSize.BANNER);
		adView.setVisibility(View.VISIBLE);
		adView.refreshDrawableState();
		//test devices
		
		
		AdRequest adRequest = new AdRequest.Builder()  
    	    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)       // All emulators

    	    .build();
		
				adView.loadAd(adRequest);
		
		// Software layer for the ad view on API 11 and above.
		if (Build.VERSION.SDK_INT > 10) {
			this.adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
		
		// The engine renders into this surface, which fills the frame and is centred within it.
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setRenderer(this.mEngine);

		final FrameLayout.LayoutParams surfaceViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		surfaceViewLayoutParams.gravity = Gravity.CENTER;

		frameLayout.addView(this.mRenderSurfaceView, surfaceViewLayoutParams);
		frameLayout.addView(this.adView, adViewLayoutParams);
		
		this.setContentView(frameLayout, frameLayoutLayoutParams);
		
	}	

	 /**
	  * Names of the entries in the drumpad folder, rebuilt each time the file button opens the
	  * list.
	  */
	 List<String> fileList;
	
	
	 
	
	@Override
	public void onLoadResources() {
		
		
		 // Creating and loading the interstitial here gives it the whole session to load before
		 // onKeyDown tries to show it. The listener set below only logs load results.
		 interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AD_UNIT_ID);
        

        // Load an ad into the InterstitialAd, passing in an AdRequest object.
        loadInterstitial();

        // Set ad listener
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d(LOG_TAG, "onAdLoaded");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                String message = String.format("onAdFailedToLoad (%s)", getErrorReason(errorCode));
                Log.d(LOG_TAG, message);
            }
        });
        
        
		// The drumpad folder on external storage holds every voice and text recording, and it is
		// where ShowRecordList looks. mkdir creates only this last level and returns false without
		// throwing if it cannot.
		File sdCard = Environment.getExternalStorageDirectory();
	    File dir = new File (sdCard.getAbsolutePath() + "/drumpad");
	    if (!dir.exists())
	     dir.mkdir();
	
	    // Asset names below are relative to these folders, so "ad8.png" loads from gfx/ad8.png and
	    // "maun.mp3" from mfx/maun.mp3.
	    BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
	    
	    SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");
	
		// All nine loads share one try. An IOException on any file skips every load after it and
		// leaves those Sound fields null; the error is only logged.
		try {
				Sound_Maun = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "maun.mp3");
				Sound_Sa = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "enjoy_sa.mp3");
				Sound_Sb = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "enjoy_sb.mp3");
				Sound_Sc = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "enjoy_sc.mp3");
				Sound_Sd = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "enjoy_sd.mp3");
				Sound_Se = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "enjoy_se.mp3");
				Sound_Sf = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "enjoy_sf.mp3");
				Sound_Sg = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "enjoy_sg.mp3");
				Sound_Sh = SoundFactory.createSoundFromAsset(this.mEngine.getSoundManager(), this, "enjoy_sh.mp3");
		}
		
		catch (final IOException e) {
				Log.d("Eroor IO", "e" + e);
		}
		
		
			// Each image gets its own power-of-two atlas and is placed at 0,0. loadTexture hands
			// the atlas to the engine's texture manager for upload.
			this.texture_background = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_background = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_background, this, "octabackg.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_background);
			
			// Pads are assigned images out of file order: os1 shows ad8, os2 shows ad7, and so on.
			// The anim_dot textures below repeat the same mapping, so each overlay matches its
			// pad.
			this.texture_os1 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_os1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_os1, this, "ad8.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_os1);
				
			this.texture_os2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_os2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_os2, this, "ad7.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_os2);
				
			this.texture_os3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_os3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_os3, this, "ad1.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_os3);
				
			this.texture_os4 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_os4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_os4, this, "ad2.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_os4);
				
			this.texture_os5 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_os5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_os5, this, "ad4.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_os5);
				
			this.texture_os6 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_os6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_os6, this, "ad3.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_os6);

			this.texture_os7 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_os7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_os7, this, "ad6.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_os7);
				
			this.texture_os8 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_os8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_os8, this, "ad5.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_os8);
			
			
			// The two bars use full-size atlases. In onLoadScene both sit at 0,0, drawn above the
			// pads and loop buttons and below the start and stop buttons.
			this.texture_button_bar = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_button_bar = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_button_bar, this, "panflute_button_bar.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_button_bar);
			
			this.texture_button_bar_below = new BitmapTextureAtlas(1024, 1024, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_button_bar_below = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_button_bar_below, this, "panflute_button_bar_below.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_button_bar_below);
			
			// Each top button has a start image and a stop image. onLoadScene places each pair at
			// the same spot and shows only one image at a time.
			this.texture_file_start = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_file_start = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_file_start, this, "sprite_files_start.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_file_start);

			this.texture_file_stop = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_file_stop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_file_stop, this, "sprite_files_stop.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_file_stop);

			this.texture_music_start = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_music_start = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_music_start, this, "sprite_music_start.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_music_start);

			this.texture_music_stop = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_music_stop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_music_stop, this, "sprite_music_stop.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_music_stop);

			this.texture_voice_start = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_voice_start = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_voice_start, this, "sprite_voice_start.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_voice_start);
		
			this.texture_voice_stop = new BitmapTextureAtlas(128, 128, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_voice_stop = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_voice_stop, this, "sprite_voice_stop.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_voice_stop);
			
			this.texture_anim_dot1 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_anim_dot1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_anim_dot1, this, "ad8.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_anim_dot1);
				
			this.texture_anim_dot2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_anim_dot2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_anim_dot2, this, "ad7.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_anim_dot2);
				
			this.texture_anim_dot3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_anim_dot3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_anim_dot3, this, "ad1.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_anim_dot3);
				
			this.texture_anim_dot4 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_anim_dot4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_anim_dot4, this, "ad2.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_anim_dot4);
				
			this.texture_anim_dot5 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_anim_dot5 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_anim_dot5, this, "ad4.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_anim_dot5);
				
			this.texture_anim_dot6 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_anim_dot6 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_anim_dot6, this, "ad3.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_anim_dot6);

			this.texture_anim_dot7 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_anim_dot7 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_anim_dot7, this, "ad6.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_anim_dot7);
				
			this.texture_anim_dot8 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_anim_dot8 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_anim_dot8, this, "ad5.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_anim_dot8);
			
			// The loop field numbers differ from the file numbers: texture_loop1 loads loop3.png,
			// loop2 loads loop4.png, loop3 loads loop1.png and loop4 loads loop2.png.
			this.texture_loop_on = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_loop_on = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_loop_on, this, "loop_on.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_loop_on);
			
			this.texture_loop1 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_loop1 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_loop1, this, "loop3.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_loop1);
			
			this.texture_loop2 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_loop2 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_loop2, this, "loop4.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_loop2);
			
			this.texture_loop3 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_loop3 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_loop3, this, "loop1.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_loop3);
			
			this.texture_loop4 = new BitmapTextureAtlas(256, 256, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
			this.textureRegion_loop4 = BitmapTextureAtlasTextureRegionFactory.createFromAsset(this.texture_loop4, this, "loop2.png", 0, 0); 
			this.mEngine.getTextureManager().loadTexture(this.texture_loop4);
			
			
			
	}

	@Override
	public Scene onLoadScene() {
		// FPSLogger writes the frame rate to the log and has no effect on what the scene shows.
		this.mEngine.registerUpdateHandler(new FPSLogger());
		this.scene = new Scene();
		
		// Attach order is draw order: background, pads, loop buttons, the two bars, the top
		// buttons, then the hit overlays last. That is why a fading overlay covers its pad.
		this.sprite_background = new Sprite(0, 0, this.textureRegion_background);
		this.scene.attachChild(this.sprite_background);
		
		// Pads sit on a grid with columns at x 10, 170 and 325 and rows at y 110, 240, 370 and
		// 500. os1 sits alone in the middle of the top row and os8 in the middle of the bottom
		// row, with the loop buttons in the corners beside them.
		this.sprite_button_os1 = new Sprite(170,110, this.textureRegion_os1);
		this.scene.attachChild(this.sprite_button_os1);
		
		this.sprite_button_os2 = new Sprite(10,240, this.textureRegion_os2);
		this.scene.attachChild(this.sprite_button_os2);
		
		this.sprite_button_os3 = new Sprite(170,240, this.textureRegion_os3);
		this.scene.attachChild(this.sprite_button_os3);
		
		this.sprite_button_os4 = new Sprite(325,240, this.textureRegion_os4);
		this.scene.attachChild(this.sprite_button_os4);
		
		this.sprite_button_os5 = new Sprite(10,370, this.textureRegion_os5);
		this.scene.attachChild(this.sprite_button_os5);
		
		this.sprite_button_os6 = new Sprite(170,370, this.textureRegion_os6);
		this.scene.attachChild(this.sprite_button_os6);
		
		this.sprite_button_os7 = new Sprite(325,370, this.textureRegion_os7);
		this.scene.attachChild(this.sprite_button_os7);
		
		this.sprite_button_os8 = new Sprite(170,500, this.textureRegion_os8);
		this.scene.attachChild(this.sprite_button_os8);
		
		
		// Each loop button is a pair at one spot: the unlit sprite starts visible and the lit
		// loop_on sprite starts hidden. The touch handler swaps which one shows, and reads that
		// visibility back as the button's state.
		this.Sprite_loop1 = new Sprite(10,110, this.textureRegion_loop1);
		this.scene.attachChild(this.Sprite_loop1);
		this.Sprite_loop1_on = new Sprite(10,110, this.textureRegion_loop_on);
		this.scene.attachChild(this.Sprite_loop1_on);
		this.Sprite_loop1_on.setVisible(false);
		
		this.Sprite_loop2 = new Sprite(360,110, this.textureRegion_loop2);
		this.scene.attachChild(this.Sprite_loop2);
		this.Sprite_loop2_on = new Sprite(360,110, this.textureRegion_loop_on);
		this.scene.attachChild(this.Sprite_loop2_on);
		this.Sprite_loop2_on.setVisible(false);
		
		this.Sprite_loop3 = new Sprite(10,500, this.textureRegion_loop3);
		this.scene.attachChild(this.Sprite_loop3);
		this.Sprite_loop3_on = new Sprite(10,500, this.textureRegion_loop_on);
		this.scene.attachChild(this.Sprite_loop3_on);
		this.Sprite_loop3_on.setVisible(false);
		
		this.Sprite_loop4 = new Sprite(360,500, this.textureRegion_loop4);
		this.scene.attachChild(this.Sprite_loop4);
		this.Sprite_loop4_on = new Sprite(360,500, this.textureRegion_loop_on);
		this.scene.attachChild(this.Sprite_loop4_on);
		this.Sprite_loop4_on.setVisible(false);
		
		
		this.Sprite_button_bar = new Sprite(0, 0, this.textureRegion_button_bar);
		this.scene.attachChild(this.Sprite_button_bar);
		
		this.Sprite_button_bar_below = new Sprite(0, 0, this.textureRegion_button_bar_below);
		this.scene.attachChild(this.Sprite_button_bar_below);
		
		this.Sprite_music_start = new Sprite(20,0, this.textureRegion_music_start);
		this.scene.attachChild(this.Sprite_music_start);
		this.Sprite_music_stop = new Sprite(20,0, this.textureRegion_music_stop);
		this.scene.attachChild(this.Sprite_music_stop);
		
		this.Sprite_voice_start = new Sprite(170,0, this.textureRegion_voice_start);
		this.scene.attachChild(this.Sprite_voice_start);
		this.Sprite_voice_stop = new Sprite(170,0, this.textureRegion_voice_stop);
		this.scene.attachChild(this.Sprite_voice_stop);
		
		
		this.Sprite_file_start = new Sprite(320,0, this.textureRegion_file_start);
		this.scene.attachChild(this.Sprite_file_start);
		this.Sprite_file_stop = new Sprite(320,0, this.textureRegion_file_stop);
		this.scene.attachChild(this.Sprite_file_stop);

		// Only the start images show at first. Which image of each pair is visible is the button
		// state the touch handler tests.
		this.Sprite_music_stop.setVisible(false);
		this.Sprite_voice_stop.setVisible(false);
		this.Sprite_file_stop.setVisible(false);
		
		
		// Overlays sit exactly over their pads and stay hidden until a hit.
		this.Sprite_anim_dot_g1 = new Sprite(170,110, this.textureRegion_anim_dot1);
		this.scene.attachChild(this.Sprite_anim_dot_g1);
		this.Sprite_anim_dot_g1.setVisible(false);
		
		this.Sprite_anim_dot_g2 = new Sprite(10,240, this.textureRegion_anim_dot2);
		this.scene.attachChild(this.Sprite_anim_dot_g2);
		this.Sprite_anim_dot_g2.setVisible(false);
		
		this.Sprite_anim_dot_g3 = new Sprite(170,240, this.textureRegion_anim_dot3);
		this.scene.attachChild(this.Sprite_anim_dot_g3);
		this.Sprite_anim_dot_g3.setVisible(false);
		
		this.Sprite_anim_dot_g4 = new Sprite(325,240, this.textureRegion_anim_dot4);
		this.scene.attachChild(this.Sprite_anim_dot_g4);
		this.Sprite_anim_dot_g4.setVisible(false);
		
		this.Sprite_anim_dot_g5 = new Sprite(10,370, this.textureRegion_anim_dot5);
		this.scene.attachChild(this.Sprite_anim_dot_g5);
		this.Sprite_anim_dot_g5.setVisible(false);
		
		this.Sprite_anim_dot_g6 = new Sprite(170,370, this.textureRegion_anim_dot6);
		this.scene.attachChild(this.Sprite_anim_dot_g6);
		this.Sprite_anim_dot_g6.setVisible(false);
		
		this.Sprite_anim_dot_g7 = new Sprite(325,370, this.textureRegion_anim_dot7);
		this.scene.attachChild(this.Sprite_anim_dot_g7);
		this.Sprite_anim_dot_g7.setVisible(false);
		
		this.Sprite_anim_dot_g8 = new Sprite(170,500, this.textureRegion_anim_dot8);
		this.scene.attachChild(this.Sprite_anim_dot_g8);
		this.Sprite_anim_dot_g8.setVisible(false);
		
		// Every touch is tested against every target in turn, with no early return, so a point
		// inside two overlapping rectangles fires both targets.
		this.scene.setOnSceneTouchListener(new Scene.IOnSceneTouchListener() {
			
			@Override
			public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				// Only the finger going down counts; moves and lifts are ignored, so holding a
				// finger on a pad plays it once.
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
							
					// A pad's hit area is its whole sprite rectangle in scene coordinates, edges
					// included: x from getX() to getX() plus width, and y from getY() to getY()
					// plus height.
					float Saxplus = sprite_button_os1.getX() + sprite_button_os1.getWidth();
					float Saxminus = sprite_button_os1.getX();
								
					float Sayplus = sprite_button_os1.getY()+ sprite_button_os1.getHeight();
					float Sayminus = sprite_button_os1.getY();
								
					if(pSceneTouchEvent.getY() <= Sayplus && pSceneTouchEvent.getY() >= Sayminus){
						if(pSceneTouchEvent.getX() <= Saxplus && pSceneTouchEvent.getX() >= Saxminus){
							PlaySa();
									
						}
					}
							// Pads 2 to 8 repeat the same rectangle test with their own sprite and
							// Play method. For pad os2 at 10,240, an image 150 pixels square would
							// answer to x 10 to 160 and y 240 to 390.
							float Sbxplus = sprite_button_os2.getX() + sprite_button_os2.getWidth();
							float Sbxminus = sprite_button_os2.getX();
								
							float Sbyplus = sprite_button_os2.getY()+ sprite_button_os2.getHeight();
							float Sbyminus = sprite_button_os2.getY();

							if(pSceneTouchEvent.getY() <= Sbyplus && pSceneTouchEvent.getY() >= Sbyminus){
								if(pSceneTouchEvent.getX() <= Sbxplus && pSceneTouchEvent.getX() >= Sbxminus){
									PlaySb();
								}
							}
							
							float Scxplus = sprite_button_os3.getX() + sprite_button_os3.getWidth();
							float Scxminus = sprite_button_os3.getX();
								
							float Scyplus = sprite_button_os3.getY()+ sprite_button_os3.getHeight();
							float Scyminus = sprite_button_os3.getY();

							if(pSceneTouchEvent.getY() <= Scyplus && pSceneTouchEvent.getY() >= Scyminus){
								if(pSceneTouchEvent.getX() <= Scxplus && pSceneTouchEvent.getX() >= Scxminus){
									PlaySc();
								}
							}
							
							float Sdxplus = sprite_button_os4.getX() + sprite_button_os4.getWidth();
							float Sdxminus = sprite_button_os4.getX();
								
							float Sdyplus = sprite_button_os4.getY()+ sprite_button_os4.getHeight();
							float Sdyminus = sprite_button_os4.getY();

							if(pSceneTouchEvent.getY() <= Sdyplus && pSceneTouchEvent.getY() >= Sdyminus){
								if(pSceneTouchEvent.getX() <= Sdxplus && pSceneTouchEvent.getX() >= Sdxminus){
									PlaySd();
								}
							}
							
							float Sexplus = sprite_button_os5.getX() + sprite_button_os5.getWidth();
							float Sexminus = sprite_button_os5.getX();
								
							float Seyplus = sprite_button_os5.getY()+ sprite_button_os5.getHeight();
							float Seyminus = sprite_button_os5.getY();

							if(pSceneTouchEvent.getY() <= Seyplus && pSceneTouchEvent.getY() >= Seyminus){
								if(pSceneTouchEvent.getX() <= Sexplus && pSceneTouchEvent.getX() >= Sexminus){
									PlaySe();
								}
							}
							
							float Sfxplus = sprite_button_os6.getX() + sprite_button_os6.getWidth();
							float Sfxminus = sprite_button_os6.getX();
								
							float Sfyplus = sprite_button_os6.getY()+ sprite_button_os6.getHeight();
							float Sfyminus = sprite_button_os6.getY();

							if(pSceneTouchEvent.getY() <= Sfyplus && pSceneTouchEvent.getY() >= Sfyminus){
								if(pSceneTouchEvent.getX() <= Sfxplus && pSceneTouchEvent.getX() >= Sfxminus){
									PlaySf();
								}
							}
							
							float Sgxplus = sprite_button_os7.getX() + sprite_button_os7.getWidth();
							float Sgxminus = sprite_button_os7.getX();
								
							float Sgyplus = sprite_button_os7.getY()+ sprite_button_os7.getHeight();
							float Sgyminus = sprite_button_os7.getY();

							if(pSceneTouchEvent.getY() <= Sgyplus && pSceneTouchEvent.getY() >= Sgyminus){
								if(pSceneTouchEvent.getX() <= Sgxplus && pSceneTouchEvent.getX() >= Sgxminus){
									PlaySg();
								}
							}
							
							float Shxplus = sprite_button_os8.getX() + sprite_button_os8.getWidth();
							float Shxminus = sprite_button_os8.getX();
								
							float Shyplus = sprite_button_os8.getY()+ sprite_button_os8.getHeight();
							float Shyminus = sprite_button_os8.getY();

							if(pSceneTouchEvent.getY() <= Shyplus && pSceneTouchEvent.getY() >= Shyminus){
								if(pSceneTouchEvent.getX() <= Shxplus && pSceneTouchEvent.getX() >= Shxminus){
									PlaySh();
								}
							}
							
							// The music button's hit band is narrowed: it spans the full width,
							// but y runs only from 10 below the top to 60 above the bottom. For an
							// image 128 high at y 0, taps count between y 10 and 68. Each tap
							// swaps the button's visible image.
							if(Sprite_music_start.isVisible() && Sprite_music_stop.isVisible() ==false){
								float mstartxplus = Sprite_music_start.getX() + Sprite_music_start.getWidth() ;
								float mstartxminus = Sprite_music_start.getX();
							
								float mstartyplus = Sprite_music_start.getY() + Sprite_music_start.getHeight() - 60 ;	
								float mstartyminus = Sprite_music_start.getY() + 10 ;	
							
								if(pSceneTouchEvent.getY() <= mstartyplus && pSceneTouchEvent.getY() >= mstartyminus){
									if(pSceneTouchEvent.getX() <= mstartxplus && pSceneTouchEvent.getX() >= mstartxminus){
									
										Toast.makeText(DJBeats_3_Enjoy.this, getString(R.string.start_mr) , Toast.LENGTH_LONG).show();
										
										Sprite_music_start.setVisible(false);
										Sprite_music_stop.setVisible(true);
									
										// isRecording, not the image that was showing, decides
										// whether a text recording starts or stops.
										if(isRecording==false){
										Recording_start_Text();
										}
										else if(isRecording){
										Recording_stop_Text();
										}
										
									}
								}
							}
							else if(Sprite_music_stop.isVisible() && Sprite_music_start.isVisible() ==false){
								float mstartxplus = Sprite_music_stop.getX() + Sprite_music_stop.getWidth() ;
								float mstartxminus = Sprite_music_stop.getX();
							
								float mstartyplus = Sprite_music_stop.getY() + Sprite_music_stop.getHeight() - 60 ;	
								float mstartyminus = Sprite_music_stop.getY() + 10 ;
							
								if(pSceneTouchEvent.getY() <= mstartyplus && pSceneTouchEvent.getY() >= mstartyminus){
									if(pSceneTouchEvent.getX() <= mstartxplus && pSceneTouchEvent.getX() >= mstartxminus){
									
										Toast.makeText(DJBeats_3_Enjoy.this, getString(R.string.stop_mr) , Toast.LENGTH_LONG).show();
									
										Sprite_music_stop.setVisible(false);
										Sprite_music_start.setVisible(true);
									
										if(isRecording==false){
											Recording_start_Text();
										}
										else if(isRecording){
										Recording_stop_Text();
									}
									
								}
							}
							}
							
							
							// Voice button: the same narrowed band. A tap swaps the images and,
							// depending on isVoiceRecording, starts or stops the microphone
							// recording. If starting fails, Recording_start_MP3 puts the start
							// image back.
							if(Sprite_voice_start.isVisible()){
								float sstartxplus = Sprite_voice_start.getX() + Sprite_voice_start.getWidth() ;
								float sstartxminus = Sprite_voice_start.getX();
							
								float sstartyplus = Sprite_voice_start.getY() +  Sprite_voice_start.getHeight() - 60 ;	
								float sstartyminus = Sprite_voice_start.getY() + 10 ;	
							
								if(pSceneTouchEvent.getY() <= sstartyplus && pSceneTouchEvent.getY() >= sstartyminus){
									if(pSceneTouchEvent.getX() <= sstartxplus && pSceneTouchEvent.getX() >= sstartxminus){
									
										Toast.makeText(DJBeats_3_Enjoy.this, getString(R.string.start_sr) , Toast.LENGTH_LONG).show();
										
										Sprite_voice_start.setVisible(false);
										Sprite_voice_stop.setVisible(true);
										
										if(isVoiceRecording==false){
											Recording_start_MP3();
										}
										else if(isVoiceRecording){
											Recording_stop_MP3();
										}
									}
								}
								
							}
							else if(Sprite_voice_stop.isVisible()){
								
								float sstartxplus = Sprite_voice_stop.getX() + Sprite_voice_stop.getWidth() ;
								float sstartxminus = Sprite_voice_stop.getX();
								
								float sstartyplus = Sprite_voice_stop.getY() +  Sprite_voice_stop.getHeight() - 60 ;	
								float sstartyminus = Sprite_voice_stop.getY() + 10 ;
							
								if(pSceneTouchEvent.getY() <= sstartyplus && pSceneTouchEvent.getY() >= sstartyminus){
									if(pSceneTouchEvent.getX() <= sstartxplus && pSceneTouchEvent.getX() >= sstartxminus){
									
										Toast.makeText(DJBeats_3_Enjoy.this, getString(R.string.stop_sr) , Toast.LENGTH_LONG).show();
										
										Sprite_voice_stop.setVisible(false);
										Sprite_voice_start.setVisible(true);
										
										if(isVoiceRecording==false){
											Recording_start_MP3();
										}
										else if(isVoiceRecording){
											Recording_stop_MP3();
										}
									}
								}
									
							}
							
							// File button: when nothing is playing, a tap opens the list of
							// recordings; otherwise it stops the text or MP3 playback in progress.
							// ListDir and both stop methods put the start image back themselves.
							if(Sprite_file_start.isVisible()){
								
								float fstartxplus = Sprite_file_start.getX() + Sprite_file_start.getWidth() ;
								float fstartxminus = Sprite_file_start.getX();
								
								float fstartyplus = Sprite_file_start.getY() +  Sprite_file_start.getHeight() - 60 ;	
								float fstartyminus = Sprite_file_start.getY() + 10 ;
							
								if(pSceneTouchEvent.getY() <= fstartyplus && pSceneTouchEvent.getY() >= fstartyminus){
									if(pSceneTouchEvent.getX() <= fstartxplus && pSceneTouchEvent.getX() >= fstartxminus){
									
										Sprite_file_start.setVisible(false);
										Sprite_file_stop.setVisible(true);
										
										// A running playback of either kind takes priority over
										// opening the list. The text check comes first, though a
										// list pick starts only one kind.
										if(isPlayingMP3==false && isPlayingText == false){
											ShowRecordList();
										}
										else if(isPlayingText){
											Playing_stop_Text();
										}
										else if(isPlayingMP3){
											Recording_Play_MP3_Stop();
										}
									}
								}
								
							}
							else if(Sprite_file_stop.isVisible()){
								
								float fstartxplus = Sprite_file_stop.getX() + Sprite_file_stop.getWidth() ;
								float fstartxminus = Sprite_file_stop.getX();
								
								float fstartyplus = Sprite_file_stop.getY() +  Sprite_file_stop.getHeight() - 60 ;	
								float fstartyminus = Sprite_file_stop.getY() + 10 ;
							
								if(pSceneTouchEvent.getY() <= fstartyplus && pSceneTouchEvent.getY() >= fstartyminus){
									if(pSceneTouchEvent.getX() <= fstartxplus && pSceneTouchEvent.getX() >= fstartxminus){
									
										Sprite_file_stop.setVisible(false);
										Sprite_file_start.setVisible(true);
										
										if(isPlayingMP3==false && isPlayingText == false){
											ShowRecordList();
										}
										else if(isPlayingText){
											Playing_stop_Text();
										}
										else if(isPlayingMP3){
											Recording_Play_MP3_Stop();
										}
									}
								}
									
							}
							
							// Loop buttons use a fixed 100 by 100 box, inset 10 from the sprite's
							// top-left, whatever the image size. Loop1 at 10,110 therefore answers
							// to x 20 to 120 and y 120 to 220.
							if(Sprite_loop1.isVisible()){
								float loop1onxplus = Sprite_loop1.getX() + 110  ;
								float loop1onxminus = Sprite_loop1.getX()+ 10 ;	
								
								float loop1onyplus = Sprite_loop1.getY() + 110 ;	
								float loop1onyminus = Sprite_loop1.getY()+ 10  ;	
							
								if(pSceneTouchEvent.getY() <= loop1onyplus && pSceneTouchEvent.getY() >= loop1onyminus){
									if(pSceneTouchEvent.getX() <= loop1onxplus && pSceneTouchEvent.getX() >= loop1onxminus){
										
										Sprite_loop1.setVisible(false);
										Sprite_loop1_on.setVisible(true);
										
										// The sprite is swapped before the call, and
										// mploop1_Start_Stop toggles by isloop1, so the image and
										// the player change together on each tap.
										mploop1_Start_Stop();
									}
								}
							}
							else if(Sprite_loop1_on.isVisible()){
								float loop1onxplus = Sprite_loop1.getX() + 110  ;
								float loop1onxminus = Sprite_loop1.getX()+ 10 ;	
								
								float loop1onyplus = Sprite_loop1.getY() + 110 ;	
								float loop1onyminus = Sprite_loop1.getY()+ 10  ;	
							
								if(pSceneTouchEvent.getY() <= loop1onyplus && pSceneTouchEvent.getY() >= loop1onyminus){
									if(pSceneTouchEvent.getX() <= loop1onxplus && pSceneTouchEvent.getX() >= loop1onxminus){
										
										Sprite_loop1.setVisible(true);
										Sprite_loop1_on.setVisible(false);
										
										mploop1_Start_Stop();
									}
								}
							}
							
							// Loops 2 to 4 repeat loop 1's logic with their own sprites, flags and
							// players. Loop2 at 360,110 answers to x 370 to 470 and y 120 to 220.
							if(Sprite_loop2.isVisible()){
								float loop1onxplus = Sprite_loop2.getX() + 110  ;
								float loop1onxminus = Sprite_loop2.getX()+ 10 ;	
								
								float loop1onyplus = Sprite_loop2.getY() + 110 ;	
								float loop1onyminus = Sprite_loop2.getY()+ 10  ;	
							
								if(pSceneTouchEvent.getY() <= loop1onyplus && pSceneTouchEvent.getY() >= loop1onyminus){
									if(pSceneTouchEvent.getX() <= loop1onxplus && pSceneTouchEvent.getX() >= loop1onxminus){
										
										Sprite_loop2.setVisible(false);
										Sprite_loop2_on.setVisible(true);
										
										mploop2_Start_Stop();
									}
								}
							}
							else if(Sprite_loop2_on.isVisible()){
								float loop1onxplus = Sprite_loop2.getX() + 110  ;
								float loop1onxminus = Sprite_loop2.getX()+ 10 ;	
								
								float loop1onyplus = Sprite_loop2.getY() + 110 ;	
								float loop1onyminus = Sprite_loop2.getY()+ 10  ;	
							
								if(pSceneTouchEvent.getY() <= loop1onyplus && pSceneTouchEvent.getY() >= loop1onyminus){
									if(pSceneTouchEvent.getX() <= loop1onxplus && pSceneTouchEvent.getX() >= loop1onxminus){
										
										Sprite_loop2.setVisible(true);
										Sprite_loop2_on.setVisible(false);
										
										mploop2_Start_Stop();
									}
								}
							}
							
							if(Sprite_loop3.isVisible()){
								float loop1onxplus = Sprite_loop3.getX() + 110  ;
								float loop1onxminus = Sprite_loop3.getX()+ 10 ;	
								
								float loop1onyplus = Sprite_loop3.getY() + 110 ;	
								float loop1onyminus = Sprite_loop3.getY()+ 10  ;	
							
								if(pSceneTouchEvent.getY() <= loop1onyplus && pSceneTouchEvent.getY() >= loop1onyminus){
									if(pSceneTouchEvent.getX() <= loop1onxplus && pSceneTouchEvent.getX() >= loop1onxminus){
										
										Sprite_loop3.setVisible(false);
										Sprite_loop3_on.setVisible(true);
										
										mploop3_Start_Stop();
									}
								}
							}
							else if(Sprite_loop3_on.isVisible()){
								float loop1onxplus = Sprite_loop3.getX() + 110  ;
								float loop1onxminus = Sprite_loop3.getX()+ 10 ;	
								
								float loop1onyplus = Sprite_loop3.getY() + 110 ;	
								float loop1onyminus = Sprite_loop3.getY()+ 10  ;	
							
								if(pSceneTouchEvent.getY() <= loop1onyplus && pSceneTouchEvent.getY() >= loop1onyminus){
									if(pSceneTouchEvent.getX() <= loop1onxplus && pSceneTouchEvent.getX() >= loop1onxminus){
										
										Sprite_loop3.setVisible(true);
										Sprite_loop3_on.setVisible(false);
										
										mploop3_Start_Stop();
									}
								}
							}
							
							if(Sprite_loop4.isVisible()){
								float loop1onxplus = Sprite_loop4.getX() + 110  ;
								float loop1onxminus = Sprite_loop4.getX()+ 10 ;	
								
								float loop1onyplus = Sprite_loop4.getY() + 110 ;	
								float loop1onyminus = Sprite_loop4.getY()+ 10  ;	
							
								if(pSceneTouchEvent.getY() <= loop1onyplus && pSceneTouchEvent.getY() >= loop1onyminus){
									if(pSceneTouchEvent.getX() <= loop1onxplus && pSceneTouchEvent.getX() >= loop1onxminus){
										
										Sprite_loop4.setVisible(false);
										Sprite_loop4_on.setVisible(true);
										
										mploop4_Start_Stop();
									}
								}
							}
							else if(Sprite_loop4_on.isVisible()){
								float loop1onxplus = Sprite_loop4.getX() + 110  ;
								float loop1onxminus = Sprite_loop4.getX()+ 10 ;	
								
								float loop1onyplus = Sprite_loop4.getY() + 110 ;	
								float loop1onyminus = Sprite_loop4.getY()+ 10  ;	
							
								if(pSceneTouchEvent.getY() <= loop1onyplus && pSceneTouchEvent.getY() >= loop1onyminus){
									if(pSceneTouchEvent.getX() <= loop1onxplus && pSceneTouchEvent.getX() >= loop1onxminus){
										
										Sprite_loop4.setVisible(true);
										Sprite_loop4_on.setVisible(false);
										
										mploop4_Start_Stop();
									}
								}
							}
							
		           }
				// Returning true tells the engine the touch was handled, whatever its action.
				return true;
			}
		});
		

		return this.scene;
	}

	/**
	 * Nothing is left to do once loading ends, since the ads and the scene are already set up.
	 */
	@Override
	public void onLoadComplete() {
	}

	
	
		
	//playing sound
	public void PlayMaun(){
			// While a text recording runs, each hit appends "<tick>;<name>\n" to soundRecording,
			// using the recording task's current soundSeconds. At the start of a recording this
			// gives "2;Sound_Maun".
			Sound_Maun.play();
			if(isRecording){
				soundRecording = soundRecording + soundSeconds + ";" + "Sound_Maun" +"\n";
			}
		}
	/**
	 * Each pad method plays its sound, logs the hit if a text recording is running, then starts
	 * its overlay fade. Text playback's background task calls these same methods to replay a log.
	 */
	public void PlaySa(){
		Sound_Sa.play();
		if(isRecording){
		soundRecording = soundRecording + soundSeconds + ";" + "Sound_Sa" +"\n";
		}
		animation_dot_a();
	}
	public void PlaySb(){
		Sound_Sb.play();
		if(isRecording){
		soundRecording = soundRecording + soundSeconds + ";" + "Sound_Sb" +"\n";
		}
		animation_dot_b();
	}
	public void PlaySc(){
		Sound_Sc.play();
		if(isRecording){
		soundRecording = soundRecording + soundSeconds + ";" + "Sound_Sc" +"\n";
		}
		animation_dot_c();
		
	}
	public void PlaySd(){
		Sound_Sd.play();
		if(isRecording){
		soundRecording = soundRecording + soundSeconds + ";" + "Sound_Sd" +"\n";
		}
		animation_dot_d();
	}
	public void PlaySe(){
		Sound_Se.play();
		if(isRecording){
		soundRecording = soundRecording + soundSeconds + ";" + "Sound_Se" +"\n";
		}
		animation_dot_e();
	}
	public void PlaySf(){
		Sound_Sf.play();
		if(isRecording){
		soundRecording = soundRecording + soundSeconds + ";" + "Sound_Sf" +"\n";
		}
		animation_dot_f();
	}
	public void PlaySg(){
		Sound_Sg.play();
		if(isRecording){
		soundRecording = soundRecording + soundSeconds + ";" + "Sound_Sg" +"\n";
		}
		animation_dot_g();
	}
	public void PlaySh(){
		Sound_Sh.play();
		if(isRecording){
		soundRecording = soundRecording + soundSeconds + ";" + "Sound_Sh" +"\n";
		}
		animation_dot_h();
	}
	
	
	
	/**
	 * Back or Home shows the interstitial if it is loaded. It then stops each active recording,
	 * playback, tempo track and loop, and finally calls finish().
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (keyCode == android.view.KeyEvent.KEYCODE_BACK || keyCode == android.view.KeyEvent.KEYCODE_HOME) {
	    	showInterstitial();
	    	if(isVoiceRecording){Recording_stop_MP3();}
	    	if(isPlayingMP3){Recording_Play_MP3_Stop();}
	    	if(isRecording){Recording_stop_Text();}
	    	if(isPlayingText){Playing_stop_Text();}
	    	// With all six flags false, checkbeats only stops and releases whichever tempo players
	    	// exist.
	    	isb70 = false;isb80 = false;isb90 = false;isb100 = false;isb120 = false;isb130 = false; 
	    	checkbeats();
	    	// Each toggle is called only when its flag is set, because calling it with the flag
	    	// clear would start the loop instead of stopping it.
	    	if(isloop1){mploop1_Start_Stop();}
	    	if(isloop2){mploop2_Start_Stop();}
	    	if(isloop3){mploop3_Start_Stop();}
	    	if(isloop4){mploop4_Start_Stop();}
	    	
	    	finish();
	    	
	    }
	    // super still runs after finish(), so the key also gets the base class's handling.
	    return super.onKeyDown(keyCode, event);
	}

	
	@Override
	protected void onUserLeaveHint() {
	super.onUserLeaveHint();
	
	}
    
    // Load an ad into the interstitial ad.
    public void loadInterstitial() {
        // Each call builds a fresh request, and the emulator and the listed device get test ads.
        AdRequest adRequest = new AdRequest.Builder()
            .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
            .addTestDevice("INSERT_YOUR_HASHED_DEVICE_ID_HERE")
            .build();
        
        interstitialAd.loadAd(adRequest);
    }

    // Show only interstitial ad if ready
    public void showInterstitial() {
        // show() is called only once the ad has loaded; otherwise leaving the screen goes ahead
        // with no ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            Log.d(LOG_TAG, "Interstitial ad was not ready to be shown.");
        }
    }
    
    /**
     * Turns an ad error code into a short label for the log. An unlisted code gives an empty
     * string.
     */
    private String getErrorReason(int errorCode) {
        String errorReason = "";
        switch(errorCode) {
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

	
	
	//---------------------------------------------------------------------------------------//
	//Record and Play the MP3
		
	public void Recording_start_MP3(){
		// Builds a time-stamped name and makes sure the drumpad folder exists. It then sets up the
		// recorder in the order MediaRecorder requires: source, output format, encoder, file,
		// prepare, start.
		try {
			Calendar cal = Calendar.getInstance();
			int dd = cal.get(Calendar.DAY_OF_MONTH);
			// Calendar.MONTH counts from zero, so it is raised by one before formatting.
			int mm = cal.get(Calendar.MONTH);
			mm++;
			int yy = cal.get(Calendar.YEAR);
			int hh = cal.get(Calendar.HOUR_OF_DAY);
			int mini = cal.get(Calendar.MINUTE);
			int sec = cal.get(Calendar.SECOND);

			// %02d pads to two digits, while the year is left unpadded: day 7, month 3 and hour 9
			// become "07", "03" and "09".
			String callDate = String.format(Locale.US, "%02d%02d%d", dd, mm, yy);
			String callDayTime = String.format(Locale.US, "%02d%02d%02d", hh, mini, sec);

			Log.d("callDate=====>",callDate);
			Log.d("callDayTime====>",callDayTime);
				
			// This uses the same timestamp scheme as the text log, followed by "_", the
			// song string and ".mp3".
			String myrecording = callDate + callDayTime + "_"+ getString(R.string.song) + ".mp3";
			Log.d("myrecording======>",myrecording);
			
			outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + myrecording;
			
			File sdCard = Environment.getExternalStorageDirectory();
		    File dir = new File (sdCard.getAbsolutePath() + "/drumpad");
		    if (!dir.exists())
		         dir.mkdir();
			 
			 outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drumpad/" + myrecording ;
			myAudioRecorder  = new MediaRecorder();
			myAudioRecorder.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
			// The file holds 3GPP with AAC audio. The .mp3 ending in its name matters only to
			// ShowRecordList, which uses it to choose MediaPlayer playback.
			myAudioRecorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			myAudioRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			myAudioRecorder.setOutputFile(outputFile);
			
			myAudioRecorder.prepare();
			myAudioRecorder.start();
			// Set only once the recorder runs, so a failed prepare or start leaves nothing to stop.
			isVoiceRecording = true;
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// On failure the flag stays false, so the voice button goes back to its start image after
		// the touch handler had shown the stop image.
		if(!isVoiceRecording){Sprite_voice_start.setVisible(true);Sprite_voice_stop.setVisible(false);}
		}
	
	/**
	 * Clears the flag, then stops and releases the recorder, which must have been started by
	 * Recording_start_MP3; both callers check isVoiceRecording first. It also resets the file
	 * button to its start image.
	 */
	public void Recording_stop_MP3(){
		
		isVoiceRecording = false;
		myAudioRecorder.stop();
		myAudioRecorder.release();
		
		Sprite_file_start.setVisible(true);
		Sprite_file_stop.setVisible(false);
		
	}
	/**
	 * Player for a recording chosen from the list. A new one is created for each playback and
	 * released by Recording_Play_MP3_Stop.
	 */
	MediaPlayer m;
	
	/**
	 * Plays the chosen file from the drumpad folder. Any exception goes to the list click handler,
	 * which then resets the file button because isPlayingMP3 stayed false.
	 */
	public void Playing_start_MP3() throws IllegalArgumentException, SecurityException, IllegalStateException, IOException{
			m = new MediaPlayer();
			 
			// Relies on the list click handler having set PlayingRecordedFileName just before this
			// call.
			outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drumpad/" + PlayingRecordedFileName ;
			
			m.setDataSource(outputFile);
			m.prepare();
			// The listener is set before start, so a file that plays to its end is cleaned up
			// through Recording_Play_MP3_Stop, the same path as a tap on the file button.
			m.setOnCompletionListener(new musicCompletionListener());
	 		m.start();
			// Set only once playback runs, so a file that fails to open or prepare leaves nothing to stop.
			isPlayingMP3 = true;
	         
	 		Log.d("audiopath======>", outputFile);

 	
	}

	/**
	 * Sends the natural end of MP3 playback into the same stop path as the button.
	 */
	private class musicCompletionListener implements MediaPlayer.OnCompletionListener {

	               @Override
	                public void onCompletion(MediaPlayer mediaPlayer) {
	                 
	            	   Recording_Play_MP3_Stop();
	               }
	                                                                        
	}
	
	/**
	 * Stops and releases m, then resets the file button. Every caller reaches it only while
	 * isPlayingMP3 is true, so m is the running player.
	 */
	public void Recording_Play_MP3_Stop(){
		
		isPlayingMP3 = false;
		
		
		m.stop();
		m.release();
		
		Sprite_file_start.setVisible(true);
		Sprite_file_stop.setVisible(false);
		Toast.makeText(this, getString(R.string.stop_play) , Toast.LENGTH_LONG).show();
		 
	 }
	
	//-----------------------------------------------------------------------------------------//
	//for recording text file
	
	 String soundRecording ="";
	 /**
	  * Name of the file picked in the list, relative to the drumpad folder. Both playback paths
	  * build their full path from it.
	  */
	 String PlayingRecordedFileName = "";
	 /**
	  * The text recording's tick counter. Text playback keeps a counter of its own, so a hit it
	  * plays during a recording is logged at the recording's tick.
	  */
	 int soundSeconds = 0 ;
	
	/**
	 * The flag is set before the task starts, so its loop sees true on its first check.
	 * THREAD_POOL_EXECUTOR keeps this long-running loop from holding up the dot fades, which queue
	 * with execute() on AsyncTask's serial executor.
	 */
	public void Recording_start_Text(){
		
		isRecording = true;
		new thisisRecordingThread().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		
	}
	
	
	/**
	 * Counts ticks in the background while isRecording holds, then writes the collected log to a
	 * new file on the UI thread.
	 */
	class thisisRecordingThread extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
		
			// This log string is shared with the Play methods, which append to it from whichever
			// thread calls them. Text playback reads its file into a string of its own.
			soundRecording ="";
		 
			// The opening Maun is logged at tick 2 and counting then resumes from 10, so the first
			// pad hit is logged at tick 10 or later.
			soundSeconds = 2;
			PlayMaun();
			
			soundSeconds = 10;
			
				while(isRecording){
				try{
					// A tick is one pass of this loop: a one-millisecond sleep plus the logging.
					// Ticks therefore count loop passes rather than exact milliseconds.
					soundSeconds++;
	    	
					Log.d("soundSeconds===?"," " + soundSeconds);
					Thread.sleep(1);
				}
				catch(Exception e){
					Log.d("Error=============>",e.toString());
				}
			}
			return null;
		}

		/**
		 * Runs once isRecording turns false and the loop exits, so the file is written after
		 * Recording_stop_Text has returned, not inside it.
		 */
		@Override
		protected void onPostExecute(Void result) {
	 	 
			super.onPostExecute(result);
			
			try{
			Calendar cal = Calendar.getInstance();
			
			int dd = cal.get(Calendar.DAY_OF_MONTH);
			int mm = cal.get(Calendar.MONTH);
			mm++;

			int yy = cal.get(Calendar.YEAR);
			int hh = cal.get(Calendar.HOUR_OF_DAY);
			int mini = cal.get(Calendar.MINUTE);
			int sec = cal.get(Calendar.SECOND);

			// Same name scheme as the voice recording, but the time is taken when the text
			// recording ends rather than when it starts.
			String callDate = String.format(Locale.US, "%02d%02d%d", dd, mm, yy);
			String callDayTime = String.format(Locale.US, "%02d%02d%02d", hh, mini, sec);

			Log.d("callDate=====>",callDate);
			Log.d("callDayTime====>",callDayTime);
				
			// The name joins day, month, year, 24-hour hour, minute and second, each but the year
			// padded to two digits, then "_" and the tune string, with no extension. Lacking an
			// "mp3" ending is what sends it to text playback.
			String myrecording = callDate + callDayTime + "_"+ getString(R.string.tune);
			Log.d("myrecording======>",myrecording);
			
			outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + myrecording ;
			
			File sdCard = Environment.getExternalStorageDirectory();
		    File dir = new File (sdCard.getAbsolutePath() + "/drumpad");
		    if (!dir.exists())
		     dir.mkdir();
		    
			 outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drumpad/" + myrecording ;
			 // FileWriter creates the file, or overwrites one of the same name, so two recordings
			 // ending in the same second share a name.
			 FileWriter myWriter = new FileWriter(outputFile);
		      myWriter.write(soundRecording);
		      myWriter.close();
		    
			}
			catch(Exception e){
				
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Only clears the flag. The recording task sees it on its next pass, exits, and writes the
	 * file in onPostExecute.
	 */
	public void Recording_stop_Text(){
	 
		isRecording = false;
    
	 }
			
	//------------------------------------------------------------------------
	//For Playing the recorded text file
	
	public void Playing_start_Text(){
	
		 
		// Same ordering as Recording_start_Text: the flag is set first so the playback loop runs,
		// and the pool executor keeps it from blocking the dot fades.
		isPlayingText = true;
		new thisisRecordedPlayingThread().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		
	}
	
	/**
	 * Reads a saved log and splits it into parallel arrays of ticks and sound names. It then
	 * replays them against its own tick counter until the last entry has fired or isPlayingText
	 * turns false.
	 */
	class thisisRecordedPlayingThread extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
		
			String soundRecording ="";
		 
			int soundSeconds = 0;
			// Reassigns the shared outputFile from this background thread.
			outputFile = Environment.getExternalStorageDirectory().getAbsolutePath() + "/drumpad/"+ PlayingRecordedFileName ;
			File myFile = new File(outputFile);
	        
			 try {
				 // If the file cannot be read, the string stays empty, no entries parse, and the
				 // task ends at the index check.
				 FileReader myReader = new FileReader(myFile);
                 // The whole file is taken in one read. Slots left unfilled, as by characters that
                 // take more than one byte, stay '\0' and come after the last newline, so they never
                 // reach the arrays.
                 char myChar[] = new char[(int) myFile.length()];
                 myReader.read(myChar);
                 myReader.close();
                 soundRecording = new String(myChar);
             } catch (FileNotFoundException e) {
                 e.printStackTrace();
             } catch (IOException e) {
                 e.printStackTrace();
             }
			
			int newline = 0;
			StringBuffer sbTick = new StringBuffer();
			StringBuffer sbSound = new StringBuffer();
			for(char c : soundRecording.toCharArray())
			{
				if(c == '\n')
					newline++;
			}
			
			Log.d("new line=====>",""+ newline);  
			// Entries are stored only on '\n', so a last line with no trailing newline is never
			// kept, and the newline count bounds the entries. The two extra slots go beyond that
			// bound.
			int[] tapTicks = new int[newline+2];
			String[] tapSounds = new String[newline+2];
			int index = 0;
			// Each line is "<time>;<sound name>": digits go to the time, the rest except ';' to the name
			for(char c : soundRecording.toCharArray())
			{
				if(c == '\n'){
					// All digits on a line are joined into its time, so a sound name must contain
					// no digits or it would change the time. A line with no digits has no time and
					// is skipped.
					if(sbTick.length() > 0){
						// For "11;Sound_Sa" the digits give tick 11, and the remaining characters,
						// minus the ';', give "Sound_Sa".
						tapTicks[index] = Integer.parseInt(sbTick.toString());  
						sbTick.delete(0,sbTick.length());
						
						tapSounds[index] = sbSound.toString();  
						index++;
					}
					// The name buffer is cleared on every line, kept or not, so text from a
					// skipped line never carries into the next.
					sbSound.delete(0,sbSound.length());
				}
				else{
					// Only ASCII digits count toward the time.
					if( c == '0' ||
						c == '1' ||
						c == '2' ||
						c == '3' ||
						c == '4' ||
						c == '5' ||
						c == '6' ||
						c == '7' ||
						c == '8' ||
						c == '9')
						sbTick.append(c);
					else if ( c != ';')
					sbSound.append(c);
				}
			}
			
			// An empty or unreadable file has no entry to play; onPostExecute resets the button.
			if(index == 0) return null;
			// trackindex points at the next entry still to fire.
			int trackindex = 0;
			
			Log.d("sound Second====>",""+ soundSeconds);
			// index-1 is the index of the last complete entry, and its time bounds the playback
			// loop.
			Log.d("last index====>",""+ tapTicks[index-1]);
			Log.d("condition is playing =>",""+isPlayingText);
			Log.d("condition is second =>",""+(soundSeconds < tapTicks[index-1]));
			
			
			// Example with entries at ticks 2 and 11 and the counter starting at 0: passes 0 and 1
			// fire nothing, pass 2 plays Maun, passes 3 to 10 wait, and pass 11 plays the pad. The
			// counter then reaches 12 and the loop ends.
			while(isPlayingText && soundSeconds <= tapTicks[index-1] ){
				try{
					
					// Only the entry at trackindex is compared, so entries fire in file order.
					// Each one fires on the first pass whose count has reached its time, and the
					// index then moves to the next line, so entries sharing a time fire together.
					while(trackindex < index && tapTicks[trackindex] <= soundSeconds){
						// Names are compared ignoring case. A name that matches none of these
						// plays nothing but is still consumed, so playback moves past it.
						if(tapSounds[trackindex].equalsIgnoreCase("Sound_Maun")) PlayMaun();
						if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sa")) PlaySa();
						if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sb")) PlaySb();
						if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sc")) PlaySc();
						if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sd")) PlaySd();
						if(tapSounds[trackindex].equalsIgnoreCase("Sound_Se")) PlaySe();
						if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sf")) PlaySf();
						if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sg")) PlaySg();
						if(tapSounds[trackindex].equalsIgnoreCase("Sound_Sh")) PlaySh();
						trackindex++;
					}
					
					soundSeconds++;
	    	
					Log.d("soundSeconds===?"," " + soundSeconds);
					// The one-millisecond sleep paces playback like the recording loop, so ticks
					// replay at roughly the rate they were counted. Logging on each pass adds time
					// to both.
					Thread.sleep(1);
					
					Log.d("condition is playing =>",""+isPlayingText);
					Log.d("condition is second =>",""+(soundSeconds < tapTicks[index-1]));
				}
				
				catch(Exception e){
					Log.d("Error=============>",e.toString());
				}
			}
			return null;
		}

		/**
		 * Runs on the UI thread when the loop ends, for either reason. It resets the flag and the
		 * file button and shows the stop message.
		 */
		@Override
		protected void onPostExecute(Void result) {
	 	 
			super.onPostExecute(result);
			Log.d("on post execute","thread is finished..");
			isPlayingText = false;
			Sprite_file_start.setVisible(true);
			Sprite_file_stop.setVisible(false);
			Toast.makeText(DJBeats_3_Enjoy.this, getString(R.string.stop_play) , Toast.LENGTH_LONG).show();
			 

		}
	}
	
	/**
	 * Only clears the flag and resets the button. The task stops at its next check, and its
	 * onPostExecute then resets the same state again.
	 */
	public void Playing_stop_Text(){
		 
		isPlayingText = false;
		Sprite_file_start.setVisible(true);
		Sprite_file_stop.setVisible(false);
		Toast.makeText(this, getString(R.string.stop_play) , Toast.LENGTH_LONG).show();
    
	 }
	
	//------------------------------------------------------------------------
	//for show list of the recording file
Boolean isRecording = false,isVoiceRecording= false ,isPlayingText = false, isPlayingMP3 = false;
	
	/**
	 * Starts a fresh name list and fills it from the drumpad folder.
	 */
	public void ShowRecordList(){
		
		fileList = new ArrayList<String>();
			 
			File root = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/drumpad/");

			if ( root != null){
				ListDir(root);
			}

			}
		 
			/**
			 * Shows the folder's entries in a dialog that cannot be cancelled. A pick stores the
			 * name, starts MP3 or text playback according to its ending, and closes the dialog.
			 */
			void ListDir(File f)
			{

			// listFiles returns null when the folder is missing or unreadable, and it guarantees
			// no order, so the list appears in whatever order it returns.
			File[] files = f.listFiles();
			fileList.clear();

			// A missing or empty folder shows a zero count and returns the file button to its start state
			// instead of opening a dialog.
			if(files != null && files.length > 0){
			// The selection prompt appears just before the dialog opens.
			Toast.makeText(DJBeats_3_Enjoy.this, getString(R.string.selection) , Toast.LENGTH_LONG).show();
			
			//alert show select file
			
			 for (File file : files)

			 {


			 // Only the bare name is kept; the full path is rebuilt from the drumpad folder when
			 // the file is played.
			 fileList .add(file.getName());

			 }

			 ArrayAdapter<String> directoryList = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, fileList);
		 
			 AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			 View convertView = getLayoutInflater().inflate(R.layout.list, null);
			 alertDialog.setView(convertView);
			 alertDialog.setTitle(R.string.recorded_files);
			 ListView lv = (ListView) convertView.findViewById(R.id.listView1);
			 lv.setAdapter(directoryList);
			 // Both the builder and the dialog are made non-cancelable, so Back and taps outside
			 // the dialog do not close it; only a pick does.
			 alertDialog.setCancelable(false);
			 final AlertDialog alertList = alertDialog.create();
			 alertList.setCancelable(false);
			 
			//alert list
			 alertList.show();
			 
			 lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			 public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					 
				 
					 // The picked name is what Playing_start_MP3 and the text task read.
					 PlayingRecordedFileName  = parent.getItemAtPosition(position).toString();
					 
					 Toast.makeText(DJBeats_3_Enjoy.this, getString(R.string.start_play) , Toast.LENGTH_LONG).show();
						
						// endsWith("mp3") has no dot, so any name ending in those three letters
						// goes to MediaPlayer, and every other entry is read as a text log.
						if(PlayingRecordedFileName.endsWith("mp3")){
							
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
							// If MediaPlayer setup threw, isPlayingMP3 is still false, and the
							// file button returns to its start image.
							if(!isPlayingMP3){Sprite_file_start.setVisible(true);Sprite_file_stop.setVisible(false);}
						}
						else{
							Playing_start_Text();  
							
						}
						 
						 // The dialog closes in both branches, after playback has started or
						 // failed.
						 alertList.dismiss();
					}
			 });

			}
			else{

		 // Empty or missing folder: a count of zero is shown and the file button is reset, because
		 // the touch handler had already switched it to stop.
		 Toast.makeText(getApplicationContext(), getString(R.string.recorded_files) + "= 0" , Toast.LENGTH_LONG).show();
		 Sprite_file_start.setVisible(true);
		Sprite_file_stop.setVisible(false);

		}
	}

	//animation dots
		public void animation_dot_a(){
			// Makes overlay 1 visible and fades it on a background task. The other seven overlays
			// follow the same pattern, each with its own sprite.
			Sprite_anim_dot_g1.setVisible(true);
			// execute() queues on AsyncTask's shared serial executor, so fades from quick hits run
			// one after another, each starting only when the one before has ended.
			new animation_dot_a_async().execute();
			
			}
		
		 public class animation_dot_a_async extends AsyncTask<Void, Void, Void> { 
			@Override
			 protected Void doInBackground(Void... params) {
				 // Alpha steps from 1.0 down to 0.1 in ten steps. They are 10 ms apart here and 20
				 // ms apart in the other seven, so this fade lasts about 100 ms and the rest about
				 // 200 ms.
				 int i=10;
			 try {
			 	while(i > 0){
					float k = i/(float)10;
					Sprite_anim_dot_g1.setAlpha(k);
					Thread.sleep(10);
					i--;
				}
			 } catch (Exception e) {
			 e.printStackTrace();
			 }
			 return null;
			 }

			/**
			 * onPostExecute runs on the UI thread and ends with alpha 0 and the sprite hidden, so
			 * the overlay is gone until the next hit.
			 */
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				Sprite_anim_dot_g1.setAlpha(0);
				Sprite_anim_dot_g1.setVisible(false);
			}
		 }
		 
		 /**
		  * Same fade for overlay 2 over pad os2, with 20 ms steps.
		  */
		 public void animation_dot_b(){
				Sprite_anim_dot_g2.setVisible(true);
				new animation_dot_b_async().execute();
				
				}
		 public class animation_dot_b_async extends AsyncTask<Void, Void, Void> { 
			@Override
			 protected Void doInBackground(Void... params) {
				 int i=10;
			 try {
			 	while(i > 0){
					float k = i/(float)10;
					Sprite_anim_dot_g2.setAlpha(k);
					Thread.sleep(20);
					i--;
				}
			 } catch (Exception e) {
			 e.printStackTrace();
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
		 
		 
		 /**
		  * Overlay 3 over pad os3, with 20 ms steps.
		  */
		 public void animation_dot_c(){
				Sprite_anim_dot_g3.setVisible(true);
				new animation_dot_c_async().execute();
				
				}
		 public class animation_dot_c_async extends AsyncTask<Void, Void, Void> { 
			@Override
			 protected Void doInBackground(Void... params) {
				 int i=10;
			 try {
			 	while(i > 0){
					float k = i/(float)10;
					Sprite_anim_dot_g3.setAlpha(k);
					Thread.sleep(20);
					i--;
				}
			 } catch (Exception e) {
			 e.printStackTrace();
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
		 
		 
		 /**
		  * Overlay 4 over pad os4, with 20 ms steps.
		  */
		 public void animation_dot_d(){
				Sprite_anim_dot_g4.setVisible(true);
				new animation_dot_d_async().execute();
				
				}
		 public class animation_dot_d_async extends AsyncTask<Void, Void, Void> { 
			@Override
			 protected Void doInBackground(Void... params) {
				 int i=10;
			 try {
			 	while(i > 0){
					float k = i/(float)10;
					Sprite_anim_dot_g4.setAlpha(k);
					Thread.sleep(20);
					i--;
				}
			 } catch (Exception e) {
			 e.printStackTrace();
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
		 /**
		  * Overlay 5 over pad os5, with 20 ms steps.
		  */
		 public void animation_dot_e(){
				Sprite_anim_dot_g5.setVisible(true);
				new animation_dot_e_async().execute();
				
				}
		 public class animation_dot_e_async extends AsyncTask<Void, Void, Void> { 
			@Override
			 protected Void doInBackground(Void... params) {
				 int i=10;
			 try {
			 	while(i > 0){
					float k = i/(float)10;
					Sprite_anim_dot_g5.setAlpha(k);
					Thread.sleep(20);
					i--;
				}
			 } catch (Exception e) {
			 e.printStackTrace();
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
		 /**
		  * Overlay 6 over pad os6, with 20 ms steps.
		  */
		 public void animation_dot_f(){
				Sprite_anim_dot_g6.setVisible(true);
				new animation_dot_f_async().execute();
				
				}
		 public class animation_dot_f_async extends AsyncTask<Void, Void, Void> { 
			@Override
			 protected Void doInBackground(Void... params) {
				 int i=10;
			 try {
			 	while(i > 0){
					float k = i/(float)10;
					Sprite_anim_dot_g6.setAlpha(k);
					Thread.sleep(20);
					i--;
				}
			 } catch (Exception e) {
			 e.printStackTrace();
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
		 
		 /**
		  * Overlay 7 over pad os7, with 20 ms steps.
		  */
		 public void animation_dot_g(){
				Sprite_anim_dot_g7.setVisible(true);
				new animation_dot_g_async().execute();
				
				}
		 public class animation_dot_g_async extends AsyncTask<Void, Void, Void> { 
			@Override
			 protected Void doInBackground(Void... params) {
				 int i=10;
			 try {
			 	while(i > 0){
					float k = i/(float)10;
					Sprite_anim_dot_g7.setAlpha(k);
					Thread.sleep(20);
					i--;
				}
			 } catch (Exception e) {
			 e.printStackTrace();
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
		 
		 /**
		  * Overlay 8 over pad os8, with 20 ms steps.
		  */
		 public void animation_dot_h(){
				Sprite_anim_dot_g8.setVisible(true);
				new animation_dot_h_async().execute();
				
				}
		 public class animation_dot_h_async extends AsyncTask<Void, Void, Void> { 
			@Override
			 protected Void doInBackground(Void... params) {
				 int i=10;
			 try {
			 	while(i > 0){
					float k = i/(float)10;
					Sprite_anim_dot_g8.setAlpha(k);
					Thread.sleep(20);
					i--;
				}
			 } catch (Exception e) {
			 e.printStackTrace();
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
		 
		 /**
		  * Starts the background colour cycle for loop 1. It runs on the pool executor because it
		  * lasts as long as the loop plays.
		  */
		 public void animation_Club_loop1(){
				sprite_background.setVisible(true);
				new animation_Club_loop1_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				
				}
		 public class animation_Club_loop1_async extends AsyncTask<Void, Void, Void> { 
			 
			 @Override
			 protected Void doInBackground(Void... params) {
				 int AnimSeconds = 0;
			 // Every 300 ms the background colour alternates between two tints built from k =
			 // n/10, so the values grow the longer the loop plays. On pass 0 the even branch sets
			 // 0, 2, 10, 0.
			 while(isloop1){
			 try {
					float k = AnimSeconds/(float)10;
	    	
							if(AnimSeconds % 2 ==0)
								sprite_background.setColor(k, k+2, k+10, k);
							else
								sprite_background.setColor(k+10, k+2, k, 0);
								
						
					AnimSeconds++;
					Thread.sleep(300);
			 } catch (Exception e) {
			 	Log.d("Error=============>",e.toString());
			 }
				}
			 return null;
			 }

			/**
			 * When isloop1 turns false the task ends and restores full alpha; the last colour set
			 * is left in place.
			 */
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				sprite_background.setAlpha(1);
			}
		 }
		 
		 
		 public void animation_Club_loop2(){
				sprite_background.setVisible(true);
				new animation_Club_loop2_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				
				}
		 public class animation_Club_loop2_async extends AsyncTask<Void, Void, Void> { 
			 
			 @Override
			 protected Void doInBackground(Void... params) {
				 // Loop 2 cycles every 500 ms. Even passes set alpha 0 and odd passes set alpha k.
				 int AnimSeconds  = 0 ;
			 while(isloop2){
			 try {
					float k = AnimSeconds/(float)10;
					
							if (AnimSeconds % 2 == 0)
								sprite_background.setColor(k+2, k, k-10, 0);								
							else
								sprite_background.setColor(k-10, k, k+2, k);
						
							
					AnimSeconds++;
					Thread.sleep(500);
			 } catch (Exception e) {
			 	Log.d("Error=============>",e.toString());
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
		 
		 
		 public void animation_Club_loop3(){
				sprite_background.setVisible(true);
				new animation_Club_loop3_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				
				}
		 public class animation_Club_loop3_async extends AsyncTask<Void, Void, Void> { 
			 
			 @Override
			 protected Void doInBackground(Void... params) {
				 // Loop 3 cycles every 800 ms and uses k % 2 for one channel, which for k = 2.5
				 // gives 0.5.
				 int AnimSeconds  = 0 ;
			 	while(isloop3){
			 try {
					float k = AnimSeconds/(float)10;
	    	
							if(AnimSeconds % 2 ==0)
								sprite_background.setColor(k, 0, (k% 2), 0);
							else
								sprite_background.setColor(0, (k % 2), k, 1);
						
					AnimSeconds++;
					Thread.sleep(800);
			 } catch (Exception e) {
			 	Log.d("Error=============>",e.toString());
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
		 
		 public void animation_Club_loop4(){
				sprite_background.setVisible(true);
				new animation_Club_loop4_async().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				
				}
		 public class animation_Club_loop4_async extends AsyncTask<Void, Void, Void> { 
			 
			 @Override
			 protected Void doInBackground(Void... params) {
				 // Loop 4 cycles every 600 ms in grey, with k on all three colour channels and
				 // alpha alternating between 0 and k.
				 int AnimSeconds = 0;
			 	while(isloop4){
			 try {
					float k = AnimSeconds/(float)10;
					if(AnimSeconds % 2 ==0)
						sprite_background.setColor(k, k, k, 0.0f);
					else
						sprite_background.setColor(k, k, k, k);
					
					
							
					AnimSeconds++;
					Thread.sleep(600);
			 } catch (Exception e) {
			 	Log.d("Error=============>",e.toString());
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
		 
		 
		 
		 
		 /**
		  * Tints the lower button bar every 200 ms while isloop1 holds. Unlike the background
		  * cycles, it is started with execute(), on the serial executor.
		  */
		 public void animation_Club_drumb1(){
				Sprite_button_bar_below.setVisible(true);
				new animation_Club_drumb1_async().execute();
				
				}
		 public class animation_Club_drumb1_async extends AsyncTask<Void, Void, Void> { 
			 
			 @Override
			 protected Void doInBackground(Void... params) {
				 int AnimSeconds = 0;
			 while(isloop1){
			 try {
					float k = AnimSeconds/(float)10;
	    	
							if(AnimSeconds % 2 ==0)
								Sprite_button_bar_below.setColor(0, k+2, k-2, 0);
							else
								Sprite_button_bar_below.setColor(k+2, k-2, k+2, 1);
						
					AnimSeconds++;
					Thread.sleep(200);
			 } catch (Exception e) {
			 	Log.d("Error=============>",e.toString());
			 }
				}
			 return null;
			 }

			/**
			 * When the loop flag clears, puts the bar back to alpha 1, colour 0.76, 0.73, 1 and
			 * visible.
			 */
			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				Sprite_button_bar_below.setAlpha(1);
				Sprite_button_bar_below.setColor(0.76f, 0.73f, 1,1);
				Sprite_button_bar_below.setVisible(true);
			}
		 }
		 
		 
		 /**
		  * Same as drumb1, but it follows isloop2 and uses 100 ms steps.
		  */
		 public void animation_Club_drumb2(){
				Sprite_button_bar_below.setVisible(true);
				new animation_Club_drumb2_async().execute();
				
				}
		 public class animation_Club_drumb2_async extends AsyncTask<Void, Void, Void> { 
			 
			 @Override
			 protected Void doInBackground(Void... params) {
				 int AnimSeconds = 0;
			 while(isloop2){
			 try {
					float k = AnimSeconds/(float)10;
	    	
							if(AnimSeconds % 2 ==0)
								Sprite_button_bar_below.setColor(k, k, k, 1);
							else
								Sprite_button_bar_below.setColor(k+2, 0, k-1, 0);
						
					AnimSeconds++;
					Thread.sleep(100);
			 } catch (Exception e) {
			 	Log.d("Error=============>",e.toString());
			 }
				}
			 return null;
			 }

			@Override
			protected void onPostExecute(Void result) {
				super.onPostExecute(result);
				Sprite_button_bar_below.setAlpha(1);
				Sprite_button_bar_below.setColor(0.76f, 0.73f, 1,1);
				Sprite_button_bar_below.setVisible(true);
			}
		 }
		 
		 /**
		  * Inflates the tempo menu; returning true lets it show.
		  */
		 @Override 
		 public boolean onCreateOptionsMenu (Menu menu)
		 {
		 	MenuInflater inflater = getMenuInflater();
		 	inflater.inflate (R.menu.main, menu);
		 	
		 	return true;
		 } 
		 	

		 /**
		  * Each tempo item toggles: picking the active one clears all six flags, and picking
		  * another sets only that one. checkbeats then brings the players in line with the flags.
		  * Example: at 80, picking 90 clears isb80, so mp80 is released, and sets isb90, so a 90
		  * player starts.
		  */
		 @Override 
		 public boolean onOptionsItemSelected (MenuItem item)
		 {
		 	boolean result = true;
		 	
		 switch (item.getItemId ())
		 {
		 case R.id.bpm_70:
			 
		 	if(isb70){
		 		
		 		isb70 = false;isb80 = false;isb90 = false;isb100 = false;isb120 = false;isb130 = false;
		 	}
		 	else{
		 		
		 		isb70 = true;isb80 = false;isb90 = false;isb100 = false;isb120 = false;isb130 = false;
		 	}
		 	checkbeats();
		 	
		 	break; // end of case
		 case R.id.bpm_80:
			 if(isb80){
			 		isb70 = false;isb80 = false;isb90 = false;isb100 = false;isb120 = false;isb130 = false;
			 	}
			 	else{
			 		isb70 = false;isb80 = true;isb90 = false;isb100 = false;isb120 = false;isb130 = false;
			 	}

			 checkbeats();
		 	break;
		 case R.id.bpm_90:
			 if(isb90){
			 		isb70 = false;isb80 = false;isb90 = false;isb100 = false;isb120 = false;isb130 = false;
			 	}
			 else{
			 		isb70 = false;isb80 = false;isb90 = true;isb100 = false;isb120 = false;isb130 = false;
			 	}
			 checkbeats();
		 	break;
		 case R.id.bpm_100:
			 if(isb100){
			 		isb70 = false;isb80 = false;isb90 = false;isb100 = false;isb120 = false;isb130 = false;
			 	}
			 else{
			 		isb70 = false;isb80 = false;isb90 = false;isb100 = true;isb120 = false;isb130 = false;
			 	}
			 checkbeats();
		 	break;
		 
		 case R.id.bpm_120:
			 if(isb120){
			 		isb70 = false;isb80 = false;isb90 = false;isb100 = false;isb120 = false;isb130 = false;
			 	}
			 else{
			 		isb70 = false;isb80 = false;isb90 = false;isb100 = false;isb120 = true;isb130 = false;
			 	}
			 checkbeats();
		 	 break; // end of case
		 case R.id.bpm_130:
			 if(isb130){
			 		isb70 = false;isb80 = false;isb90 = false;isb100 = false;isb120 = false;isb130 = false;
			 	}
			 else{
			 		isb70 = false;isb80 = false;isb90 = false;isb100 = false;isb120 = false;isb130 = true;
			 	}
			 checkbeats();
		 	break;
		 	
		 // Other items go to the base class, and its result is returned.
		 default:
		 	result = super.onOptionsItemSelected(item);
		 }
		 	return result;
		 }
		 /**
		  * Checks all six flags in turn. A true flag creates, loops and starts a new player for
		  * that tempo; a false one stops, releases and nulls any existing player.
		  */
		 public void checkbeats(){
			 Log.d("isb70====>",isb70 +"");
			 Log.d("isb80====>",isb80 +"");
			 Log.d("isb90====>",isb90 +"");
			 Log.d("isb100====>",isb100 +"");
			 Log.d("isb120====>",isb120 +"");
			 Log.d("isb130====>",isb130 +"");
			 if(isb70){
				 // MediaPlayer.create returns a player already prepared from the raw resource, so
				 // start can follow directly.
				 mp70 = MediaPlayer.create(DJBeats_3_Enjoy.this, R.raw.bpm70);
				 mp70.setLooping(true);
				 mp70.start();
			 }else{
				 if(mp70 != null){
	                    mp70.stop();
	                    mp70.release();
	                    mp70 = null;
	                }
			 }
			 
			 if(isb80){
				 mp80 = MediaPlayer.create(DJBeats_3_Enjoy.this, R.raw.bpm80);
				 mp80.setLooping(true);
				 mp80.start();
			 }else{
				 if(mp80 != null){
	                    mp80.stop();
	                    mp80.release();
	                    mp80 = null;
	                }
			 }
			 
			 if(isb90){
				 mp90 = MediaPlayer.create(DJBeats_3_Enjoy.this, R.raw.bpm90);
				 mp90.setLooping(true);
				 mp90.start();
			 }else{
				 if(mp90 != null){
	                    mp90.stop();
	                    mp90.release();
	                    mp90 = null;
	                }
			 }
			 
			 if(isb100){
				 mp100 = MediaPlayer.create(DJBeats_3_Enjoy.this, R.raw.bpm100);
				 mp100.setLooping(true);
				 mp100.start();
			 }else{
				 if(mp100 != null){
	                    mp100.stop();
	                    mp100.release();
	                    mp100 = null;
	                }
			 }
			 
			 if(isb120){
				 mp120 = MediaPlayer.create(DJBeats_3_Enjoy.this, R.raw.bpm120);
				 mp120.setLooping(true);
				 mp120.start();
			 }else{
				 if(mp120 != null){
	                    mp120.stop();
	                    mp120.release();
	                    mp120 = null;
	                }
			 }
			 
			 if(isb130){
				 mp130 = MediaPlayer.create(DJBeats_3_Enjoy.this, R.raw.bpm130);
				 mp130.setLooping(true);
				 mp130.start();
			 }else{
				 if(mp130 != null){
	                    mp130.stop();
	                    mp130.release();
	                    mp130 = null;
	                }
			 }
		 }
		 
		 
		 /**
		  * Toggles loop 1 by isloop1. When off, it creates, loops and starts the player, sets the
		  * flag, then starts the colour cycle. When on, it stops, releases and nulls the player
		  * and clears the flag, which ends the colour task.
		  */
		 public void mploop1_Start_Stop(){
			 
			 if(!isloop1){
				 mploop1 = MediaPlayer.create(getApplicationContext(), R.raw.enjoy_loop1);
				mploop1.setLooping(true);
				mploop1.start();
		     	 // The flag is set before animation_Club_loop1, so the new task's while check sees
		     	 // true; in the other order the task could exit at once.
		     	 isloop1 = true;
		     	animation_Club_loop1();
			 }
			 else{
				 // This branch relies on isloop1 being true only while mploop1 holds a started
				 // player, which the other branch sets up together.
				 mploop1.stop();
		    	 mploop1.release();
		    	 mploop1 = null;
		    	 isloop1 = false;
			 }
		 }
		 /**
		  * Loops 2, 3 and 4 repeat this with their own player, raw track, flag and colour cycle.
		  */
		 public void mploop2_Start_Stop(){
			 
			 if(!isloop2){
				 mploop2 = MediaPlayer.create(getApplicationContext(), R.raw.enjoy_loop2);
				mploop2.setLooping(true);
				mploop2.start();
		     	 isloop2 = true;
		     	animation_Club_loop2();
			 }
			 else{
				 mploop2.stop();
		    	 mploop2.release();
		    	 mploop2 = null;
		    	 isloop2 = false;
			 }
		 }
		 public void mploop3_Start_Stop(){
			 
			 if(!isloop3){
				 mploop3 = MediaPlayer.create(getApplicationContext(), R.raw.enjoy_loop3);
				mploop3.setLooping(true);
				mploop3.start();
		     	 isloop3 = true;
		     	animation_Club_loop3();
			 }
			 else{
				 mploop3.stop();
		    	 mploop3.release();
		    	 mploop3 = null;
		    	 isloop3 = false;
			 }
		 }
		 public void mploop4_Start_Stop(){
			 
			 if(!isloop4){
				 mploop4 = MediaPlayer.create(getApplicationContext(), R.raw.enjoy_loop4);
				mploop4.setLooping(true);
				mploop4.start();
		     	 isloop4 = true;
		     	animation_Club_loop4();
			 }
			 else{
				 mploop4.stop();
		    	 mploop4.release();
		    	 mploop4 = null;
		    	 isloop4 = false;
			 }
		 }
	
	
}
