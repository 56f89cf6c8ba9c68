/*
 * Linear equals scan; a null value never matches, and the array must hold no null.
 */
package com.u8.sdk.utils;

public class Arrays {

	// 数组中是否有该值
	public static boolean contain(String[] values, String value) {
		for (String v : values) {
			if (v.equals(value)) {
				return true;
			}
		}
		return false;
	}
}
