/*
 * Stand-in for AndEngine's SoundFactory: copies a sound asset to the app's cache and loads that
 * file into the SoundManager's SoundPool. A missing asset throws IOException.
 */
package org.anddev.andengine.audio.sound;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SoundFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}

	public static Sound createSoundFromAsset(final SoundManager pSoundManager, final Context pContext,
			final String pAssetPath) throws IOException {
		final String assetPath = sAssetBasePath + pAssetPath;
		final File file = new File(pContext.getCacheDir(), assetPath);
		file.getParentFile().mkdirs();
		final InputStream in = pContext.getAssets().open(assetPath);
		try {
			final OutputStream out = new FileOutputStream(file);
			try {
				final byte[] buffer = new byte[8192];
				for (int read; (read = in.read(buffer)) != -1;) {
					out.write(buffer, 0, read);
				}
			} finally {
				out.close();
			}
		} finally {
			in.close();
		}
		return new Sound(pSoundManager, pSoundManager.getSoundPool().load(file.getPath(), 1));
	}
}
