/*
 * Adapts the U8 user interface to TianYuYouSDK. The constructor initialises the shared SDK with
 * the framework's params. login, exit and submitExtraData first call the base adapter and then
 * forward to the singleton.
 */
package com.u8.sdk;

import android.app.Activity;

import com.u8.sdk.utils.Arrays;

public class TianYuYouUser extends U8UserAdapter {

	public String[] supportMethodName = { "login", "exit", "submitExtraData" };
	
	public TianYuYouUser(Activity context){

		// 初始化SDK
		TianYuYouSDK.getInstance().initSDK(context,U8SDK.getInstance().getSDKParams());
		
	}
	
	@Override
	public void login() {
		super.login();
		TianYuYouSDK.getInstance().login();
	}
	
	@Override
	public void exit() {
		super.exit();

		TianYuYouSDK.getInstance().exit();
	}
		
	@Override
	public void submitExtraData(UserExtraData extraData) {
		super.submitExtraData(extraData);

		TianYuYouSDK.getInstance().submitExtraData(extraData);
	}
	
	@Override
	public boolean isSupportMethod(String methodName) {
		// Only the three names in supportMethodName are reported as supported.
		return Arrays.contain(supportMethodName, methodName);
	}
}
