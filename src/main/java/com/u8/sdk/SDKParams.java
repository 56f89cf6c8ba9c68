/*
 * Answers key lookups from the Properties it was given, held as is, so an absent key gives null.
 */
package com.u8.sdk;

import java.util.Properties;

/**
 * The channel parameters, as read from developer_config.properties.
 */
public class SDKParams {

	private Properties props;

	public SDKParams(Properties props) {
		this.props = props;
	}

	public String getString(String key) {
		return props.getProperty(key);
	}
}
