/*
 * Turns the three fields into one JSON object string; the printer's test expects several of these
 * joined with commas inside a JSON array.
 */
package com.u8.sdk.log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One log entry for the remote log printer.
 */
public class ULog {

	private String level;
	private String tag;
	private String msg;

	public ULog(String level, String tag, String msg) {
		this.level = level;
		this.tag = tag;
		this.msg = msg;
	}

	// 转为 JSON 对象字符串, 如 {"level":"DEBUG","tag":"U8SDK","msg":"hello"}
	public String toJSON() {
		JSONObject json = new JSONObject();
		try {
			// A null field is left out of the JSON rather than written as null.
			json.put("level", level);
			json.put("tag", tag);
			json.put("msg", msg);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
