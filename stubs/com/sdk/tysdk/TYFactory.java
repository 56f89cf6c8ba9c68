/*
 * Stand-in for the TY channel SDK, which cannot be had here: only what the plug-in calls.
 */
package com.sdk.tysdk;

public class TYFactory {

	private static TYApi api;

	public static TYApi getTYApi() {
		if (api == null) {
			api = new TYApi();
		}
		return api;
	}
}
