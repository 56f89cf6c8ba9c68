/*
 * Stand-in for the TY channel SDK, which cannot be had here: only what the plug-in calls, plus
 * what a person would do in the SDK's own windows (type an account, tap switch account, pay).
 * Pay answers unpaid unless a test's own call sets it to pay.
 */
package com.sdk.tysdk;

import android.app.Activity;

import com.sdk.tysdk.bean.ErrorMsg;
import com.sdk.tysdk.bean.LoginSucParam;
import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;
import com.sdk.tysdk.bean.RealNameInfo;
import com.sdk.tysdk.bean.TYParam;
import com.sdk.tysdk.bean.TYPayParam;
import com.sdk.tysdk.interfaces.InitSDKListener;
import com.sdk.tysdk.interfaces.NeedLogoutCallBack;
import com.sdk.tysdk.interfaces.OnLoginListener;
import com.sdk.tysdk.interfaces.OnPaymentListener;
import com.sdk.tysdk.interfaces.SwitchUserCallBack;
import com.sdk.tysdk.interfaces.UserLoginOutFinishCallBack;

import org.json.JSONObject;

import java.util.UUID;

public class TYApi {

	private String account;
	private String loginMemId;
	private boolean paid;
	private boolean floatViewShown;
	private TYPayParam lastPayParam;
	private JSONObject lastInfo;
	private SwitchUserCallBack switchUserCallBack;

	public void initSDK(Activity activity, TYParam param, boolean landscape, InitSDKListener listener) {
		if (isEmpty(param.TY_APPID) || isEmpty(param.TY_CLIENTID) || isEmpty(param.TY_CLIENTKEY)) {
			throw new IllegalArgumentException("TY_APPID, TY_CLIENTID and TY_CLIENTKEY are required");
		}
		listener.onSuccess();
	}

	public void Login(Activity activity, OnLoginListener listener, NeedLogoutCallBack needLogout) {
		if (account == null) {
			listener.loginError(new ErrorMsg(-1, "No account was entered"));
			return;
		}
		loginMemId = account;
		LoginSucParam param = new LoginSucParam();
		param.mem_id = account;
		param.user_token = UUID.randomUUID().toString();
		listener.loginSuccess(param, new RealNameInfo());
	}

	public void Pay(Activity activity, TYPayParam param, OnPaymentListener listener) {
		lastPayParam = param;
		if (paid) {
			listener.paymentSuccess(new PaymentCallbackInfo());
		} else {
			listener.paymentError(new PaymentErrorMsg());
		}
	}

	public void setInfo(Activity activity, JSONObject info) {
		lastInfo = info;
	}

	public void showFloatView(Activity activity) {
		floatViewShown = true;
	}

	public void removeFloatView(Activity activity) {
		floatViewShown = false;
	}

	public void switchUser(Activity activity, SwitchUserCallBack callBack) {
		switchUserCallBack = callBack;
	}

	public void exit(Activity activity) {
		loginMemId = null;
	}

	public void LogOut(Activity activity, UserLoginOutFinishCallBack callBack) {
		loginMemId = null;
		callBack.LoginOut();
	}

	// What a person types into the SDK's login window; null for none.
	public void setAccount(String account) {
		this.account = account;
	}

	// Only a test's own call makes pay succeed.
	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	// The SDK's switch-account action.
	public void switchAccount() {
		if (switchUserCallBack != null) {
			switchUserCallBack.onSwitch();
		}
	}

	public String getLoginMemId() {
		return loginMemId;
	}

	public boolean isFloatViewShown() {
		return floatViewShown;
	}

	public TYPayParam getLastPayParam() {
		return lastPayParam;
	}

	public JSONObject getLastInfo() {
		return lastInfo;
	}

	private static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
