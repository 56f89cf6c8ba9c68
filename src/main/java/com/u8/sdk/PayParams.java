/*
 * Plain holder of one purchase, filled by the game and read by the channel's pay call; nothing is
 * checked, so unset strings stay null and the price stays 0.
 */
package com.u8.sdk;

/**
 * What the game pays for. The price is in whole currency units, e.g. 6.
 */
public class PayParams {

	private String roleId;
	/**
	 * An int, so a price with a fraction cannot be given; in the tests a price of 6 reaches the TY
	 * pay call as 6.0.
	 */
	private int price;
	private String serverId;
	private String productName;
	private String productDesc;
	private String orderID;

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public String getServerId() {
		return serverId;
	}

	public void setServerId(String serverId) {
		this.serverId = serverId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductDesc() {
		return productDesc;
	}

	public void setProductDesc(String productDesc) {
		this.productDesc = productDesc;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String orderID) {
		this.orderID = orderID;
	}
}
