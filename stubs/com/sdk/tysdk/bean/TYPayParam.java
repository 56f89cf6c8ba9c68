/*
 * Stand-in for the TY channel SDK, which cannot be had here: only what the plug-in calls.
 */
package com.sdk.tysdk.bean;

public class TYPayParam {

	public String roleid;
	public double money;
	public String serverid;
	public String productname;
	public String productdesc;
	public String attach;
	public String remark;
}
