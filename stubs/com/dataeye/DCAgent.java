/*
 * Stand-in for the DataEye SDK's DCAgent, an analytics service that is not rebuilt here.
 * Every call the project makes on the DataEye stand-ins is added, in order and with its arguments, to calls.
 */
package com.dataeye;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class DCAgent {
	public static final List<List<Object>> calls = new ArrayList<List<Object>>();
	private static final String UID = UUID.randomUUID().toString();

	public static void record(String call, Object... args) {
		List<Object> entry = new ArrayList<Object>(Arrays.asList(args));
		entry.add(0, call);
		calls.add(entry);
	}

	public static void initConfig(Context ctx, String appId, String channelId) {
		record("DCAgent.initConfig", ctx, appId, channelId);
	}

	public static void onPause(Activity activity) {
		record("DCAgent.onPause", activity);
	}

	public static void onResume(Activity activity) {
		record("DCAgent.onResume", activity);
	}

	public static void uploadNow() {
		record("DCAgent.uploadNow");
	}

	public static void onKillProcessOrExit() {
		record("DCAgent.onKillProcessOrExit");
	}

	public static String getUID() {
		record("DCAgent.getUID");
		return UID;
	}

	public static void setVersion(String version) {
		record("DCAgent.setVersion", version);
	}
}
