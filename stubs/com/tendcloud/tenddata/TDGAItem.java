/* Stand-in for the TalkingData SDK's TDGAItem: each call is recorded in TalkingDataGA.calls. */
package com.tendcloud.tenddata;

public class TDGAItem {
	public static void onPurchase(String item, int itemNumber, double priceInVirtualCurrency) {
		TalkingDataGA.record("TDGAItem.onPurchase", item, itemNumber, priceInVirtualCurrency);
	}
}
