/* Stand-in for the DataEye SDK's DCVirtualCurrency: each call is recorded in DCAgent.calls. */
package com.dataeye;

public class DCVirtualCurrency {
	public static void paymentSuccess(String orderId, String iapId, double currencyAmount, String currencyType, String paymentType) {
		DCAgent.record("DCVirtualCurrency.paymentSuccess", orderId, iapId, currencyAmount, currencyType, paymentType);
	}
}
