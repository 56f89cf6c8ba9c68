/*
 * Stand-in for the TY channel SDK, which cannot be had here: only what the plug-in calls.
 */
package com.sdk.tysdk.interfaces;

import com.sdk.tysdk.bean.PaymentCallbackInfo;
import com.sdk.tysdk.bean.PaymentErrorMsg;

public interface OnPaymentListener {

	void paymentSuccess(PaymentCallbackInfo callbackInfo);

	void paymentError(PaymentErrorMsg errorMsg);
}
