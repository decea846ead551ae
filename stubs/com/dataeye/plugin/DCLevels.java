/* Stand-in for the DataEye SDK's DCLevels: each call is recorded in com.dataeye.DCAgent.calls. */
package com.dataeye.plugin;

import com.dataeye.DCAgent;

public class DCLevels {
	public static void begin(String levelId) {
		DCAgent.record("DCLevels.begin", levelId);
	}

	public static void complete(String levelId) {
		DCAgent.record("DCLevels.complete", levelId);
	}

	public static void fail(String levelId, String failReason) {
		DCAgent.record("DCLevels.fail", levelId, failReason);
	}
}
