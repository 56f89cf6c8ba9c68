/*
 * Stand-in for the TY channel SDK, which cannot be had here: only what the plug-in calls.
 */
package com.sdk.tysdk.interfaces;

import android.app.Activity;

public interface UserLoginOutFinishCallBack {

	Activity LoginOut();
}
