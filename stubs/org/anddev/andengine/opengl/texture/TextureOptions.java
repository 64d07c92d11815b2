/*
 * Stand-in for AndEngine's TextureOptions: filtering for a GL texture, of no use without GL.
 */
package org.anddev.andengine.opengl.texture;

public class TextureOptions {
	public static final TextureOptions BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
