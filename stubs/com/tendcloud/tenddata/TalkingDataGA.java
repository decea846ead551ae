/*
 * Stand-in for the TalkingData game analytics SDK, an analytics service that is not rebuilt here.
 * Every call the project makes on the TalkingData stand-ins is added, in order and with its arguments, to calls.
 */
package com.tendcloud.tenddata;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
	public static final List<List<Object>> calls = new ArrayList<List<Object>>();
	private static final String DEVICE_ID = UUID.randomUUID().toString();

	static void record(String call, Object... args) {
		List<Object> entry = new ArrayList<Object>(Arrays.asList(args));
		entry.add(0, call);
		calls.add(entry);
	}

	public static void init(Context ctx, String appId, String channelId) {
		record("TalkingDataGA.init", ctx, appId, channelId);
	}

	public static String getDeviceId(Context ctx) {
		return DEVICE_ID;
	}

	public static void onEvent(String eventId, Map<String, Object> eventData) {
		record("TalkingDataGA.onEvent", eventId, eventData);
	}
}
