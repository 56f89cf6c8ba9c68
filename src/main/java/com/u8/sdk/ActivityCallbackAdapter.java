/*
 * Empty lifecycle hooks that U8SDK.onResume and onStop call once one is registered through
 * setActivityCallback.
 */
package com.u8.sdk;

/**
 * Hears the game Activity's lifecycle through U8SDK. Override what is needed.
 */
public class ActivityCallbackAdapter {

	public void onResume() {

	}

	public void onStop() {

	}
}
