/*
 * Fallback user functions: login, exit and submitExtraData do nothing, and isSupportMethod answers
 * false for every name.
 */
package com.u8.sdk;

/**
 * Default user functions. A channel overrides those it supports.
 */
public class U8UserAdapter {

	public void login() {

	}

	public void exit() {

	}

	public void submitExtraData(UserExtraData extraData) {

	}

	public boolean isSupportMethod(String methodName) {
		return false;
	}
}
