/*
 * Stand-in for AndEngine's RenderSurfaceView: a plain View that draws nothing (no GL here). Its
 * touches go to the engine it is joined to.
 */
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.view.View;

import org.anddev.andengine.engine.Engine;

public class RenderSurfaceView extends View {

	public RenderSurfaceView(final Context pContext) {
		super(pContext);
	}

	public void setRenderer(final Engine pEngine) {
		this.setOnTouchListener(pEngine);
	}
}
