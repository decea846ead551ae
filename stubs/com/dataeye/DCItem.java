/* Stand-in for the DataEye SDK's DCItem: each call is recorded in DCAgent.calls. */
package com.dataeye;

public class DCItem {
	public static void buy(String itemId, String itemType, int itemCount, long virtualCurrency, String currencyType, String consumePoint) {
		DCAgent.record("DCItem.buy", itemId, itemType, itemCount, virtualCurrency, currencyType, consumePoint);
	}

	public static void get(String itemId, String itemType, int itemCount, String reason) {
		DCAgent.record("DCItem.get", itemId, itemType, itemCount, reason);
	}

	public static void consume(String itemId, String itemType, int itemCount, String reason) {
		DCAgent.record("DCItem.consume", itemId, itemType, itemCount, reason);
	}
}
