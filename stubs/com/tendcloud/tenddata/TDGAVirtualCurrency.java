/* Stand-in for the TalkingData SDK's TDGAVirtualCurrency: each call is recorded in TalkingDataGA.calls. */
package com.tendcloud.tenddata;

public class TDGAVirtualCurrency {
	public static void onReward(double currencyAmount, String reason) {
		TalkingDataGA.record("TDGAVirtualCurrency.onReward", currencyAmount, reason);
	}
}
