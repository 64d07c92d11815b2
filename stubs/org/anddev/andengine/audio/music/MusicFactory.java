/*
 * Stand-in for AndEngine's MusicFactory: only its asset base path is set here; no music is made
 * through it.
 */
package org.anddev.andengine.audio.music;

public class MusicFactory {
	private static String sAssetBasePath = "";

	public static void setAssetBasePath(final String pAssetBasePath) {
		sAssetBasePath = pAssetBasePath;
	}
}
