/*
 * Stand-in for the TY channel SDK, which cannot be had here: only what the plug-in calls.
 */
package com.sdk.tysdk.interfaces;

public interface InitSDKListener {

	void onSuccess();
}
