/*
 * Stand-in for AndEngine's TextureRegion: the image a sprite shows, by its asset and size.
 */
package org.anddev.andengine.opengl.texture.region;

public class TextureRegion {
	private final String mAssetPath;
	private final int mWidth;
	private final int mHeight;

	public TextureRegion(final String pAssetPath, final int pWidth, final int pHeight) {
		this.mAssetPath = pAssetPath;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public int getWidth() {
		return this.mWidth;
	}

	public int getHeight() {
		return this.mHeight;
	}
}
