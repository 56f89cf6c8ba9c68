/*
 * Process-wide singleton shared by the game and the plug-in: it holds the game's result listener,
 * a lifecycle callback and the parameters read once from the class path. onResult, onLoginResult
 * and onLogout pass results to the listener, and onResume and onStop pass lifecycle events to the
 * callback. Each is dropped silently while its target is unset, so both should be set before
 * results start.
 */
package com.u8.sdk;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The plug-in's core. The game forwards its Activity's onResume/onStop here and sets a listener
 * that hears every result of the channel SDK.
 */
public class U8SDK {

	// 参数配置文件, 放在 class path 上
	private static final String CONFIG_FILE = "developer_config.properties";

	private static U8SDK instance;

	private SDKParams sdkParams;
	private IU8SDKListener listener;
	private ActivityCallbackAdapter activityCallback;
	private Handler mainThreadHandler;

	public static U8SDK getInstance() {

		if (instance == null) {
			instance = new U8SDK();
		}

		return instance;
	}

	// 读取 developer_config.properties 中的参数
	public SDKParams getSDKParams() {
		// Loaded once and cached: a missing file gives empty parameters whose lookups all return
		// null, and a failed read is only printed and never retried.
		if (sdkParams == null) {
			Properties props = new Properties();
			try (InputStream in = U8SDK.class.getClassLoader().getResourceAsStream(CONFIG_FILE)) {
				if (in != null) {
					props.load(in);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			sdkParams = new SDKParams(props);
		}
		return sdkParams;
	}

	public void setSDKListener(IU8SDKListener listener) {
		this.listener = listener;
	}

	public void setActivityCallback(ActivityCallbackAdapter callback) {
		this.activityCallback = callback;
	}

	public void onResume() {
		if (activityCallback != null) {
			activityCallback.onResume();
		}
	}

	public void onStop() {
		if (activityCallback != null) {
			activityCallback.onStop();
		}
	}

	public void onResult(int code, String msg) {
		if (listener != null) {
			listener.onResult(code, msg);
		}
	}

	public void onLoginResult(String result) {
		if (listener != null) {
			listener.onLoginResult(result);
		}
	}

	public void onLogout() {
		if (listener != null) {
			listener.onLogout();
		}
	}

	public void runOnMainThread(Runnable runnable) {
		if (mainThreadHandler == null) {
			mainThreadHandler = new Handler(Looper.getMainLooper());
		}
		// post always queues, so the runnable runs on a later main-loop turn even when called from
		// the main thread.
		mainThreadHandler.post(runnable);
	}
}
