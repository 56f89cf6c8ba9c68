/*
 * Callbacks that U8SDK forwards to; while no listener is set, U8SDK drops every result, so set it
 * before init.
 */
package com.u8.sdk;

/**
 * Set by the game on U8SDK to hear every result of the channel SDK.
 */
public interface IU8SDKListener {

	void onResult(int code, String msg);

	// 登录成功后的 JSON 结果, 如 {"token":"t1","memid":"42"}
	void onLoginResult(String result);

	void onLogout();
}
