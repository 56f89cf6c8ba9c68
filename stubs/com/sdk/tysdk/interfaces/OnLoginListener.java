/*
 * Stand-in for the TY channel SDK, which cannot be had here: only what the plug-in calls.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.RealNameInfo;

public interface OnLoginListener {

	void loginSuccess(LoginSucParam loginSucParam, RealNameInfo realNameInfo);

	void loginError(ErrorMsg errorMsg);
}
