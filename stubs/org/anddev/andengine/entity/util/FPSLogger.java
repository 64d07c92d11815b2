/*
 * Stand-in for AndEngine's FPSLogger: an update handler that no frame ever reaches here, since
 * nothing is rendered.
 */
package org.anddev.andengine.entity.util;

public class FPSLogger {
}
