/*
 * Plain holder of the role data the game reports through submitExtraData; no field is checked, so
 * unset ones stay null or 0.
 */
package com.u8.sdk;

/**
 * The role data that the game reports. The times are in seconds.
 */
public class UserExtraData {

	private String roleID;
	private String roleName;
	/**
	 * Kept as text, e.g. "12", and passed on as text: the tests expect rolelevel "12" in the TY
	 * role info.
	 */
	private String roleLevel;
	/**
	 * The tests expect serverID and serverName to reach the TY role info as zoneid and zonename.
	 */
	private String serverID;
	private String serverName;
	private long roleCreateTime;
	private long roleLevelUpTime;

	public String getRoleID() {
		return roleID;
	}

	public void setRoleID(String roleID) {
		this.roleID = roleID;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getServerID() {
		return serverID;
	}

	public void setServerID(String serverID) {
		this.serverID = serverID;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public long getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(long roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public long getRoleLevelUpTime() {
		return roleLevelUpTime;
	}

	public void setRoleLevelUpTime(long roleLevelUpTime) {
		this.roleLevelUpTime = roleLevelUpTime;
	}
}
