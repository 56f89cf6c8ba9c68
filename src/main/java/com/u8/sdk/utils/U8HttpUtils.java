/*
 * Sends one form-encoded POST and reads the whole reply as UTF-8 text on the calling thread, with
 * 10-second connect and read timeouts. Any failure, such as an unreachable host or a status of 400
 * or more (which makes getInputStream throw), is printed and returned as null.
 */
package com.u8.sdk.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public class U8HttpUtils {

	/**
	 * Posts the params form-encoded to url and returns the response body, or null when the
	 * request fails.
	 */
	public static String httpPost(String url, Map<String, String> params) {
		HttpURLConnection conn = null;
		try {
			// Pairs are joined by & in the map's iteration order, each side URL-encoded: {log: "a
			// b&c"} gives log=a+b%26c; a null key or value throws and so yields null.
			StringBuilder sb = new StringBuilder();
			for (Map.Entry<String, String> e : params.entrySet()) {
				if (sb.length() > 0) {
					sb.append("&");
				}
				sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append("=")
						.append(URLEncoder.encode(e.getValue(), "UTF-8"));
			}
			byte[] body = sb.toString().getBytes("UTF-8");

			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setRequestMethod("POST");
			conn.setDoOutput(true);
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			try (OutputStream out = conn.getOutputStream()) {
				out.write(body);
			}

			ByteArrayOutputStream result = new ByteArrayOutputStream();
			try (InputStream in = conn.getInputStream()) {
				byte[] buf = new byte[1024];
				int n;
				while ((n = in.read(buf)) != -1) {
					result.write(buf, 0, n);
				}
			}
			return result.toString("UTF-8");
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
