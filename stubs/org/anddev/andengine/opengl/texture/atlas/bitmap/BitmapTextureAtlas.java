/*
 * Stand-in for AndEngine's BitmapTextureAtlas: a GL texture that images are packed into. Without
 * GL it only stands for the texture; each region keeps its own image's size.
 */
package org.anddev.andengine.opengl.texture.atlas.bitmap;

import org.anddev.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas {

	public BitmapTextureAtlas(final int pWidth, final int pHeight, final TextureOptions pTextureOptions) {
	}
}
