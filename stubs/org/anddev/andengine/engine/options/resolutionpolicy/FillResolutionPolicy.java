/*
 * Stand-in for AndEngine's FillResolutionPolicy: the camera fills the whole view, stretched
 * (Engine.onTouch scales touches that way).
 */
package org.anddev.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy {
}
