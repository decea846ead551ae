/* Stand-in for the DataEye SDK's DCCoin: each call is recorded in DCAgent.calls. */
package com.dataeye;

public class DCCoin {
	public static void lost(String reason, String coinType, long lost, long left) {
		DCAgent.record("DCCoin.lost", reason, coinType, lost, left);
	}

	public static void gain(String reason, String coinType, long gain, long left) {
		DCAgent.record("DCCoin.gain", reason, coinType, gain, left);
	}
}
