/*
 * Holds one static Context that each later init call overwrites.
 */
package com.framework.Utils;

import android.content.Context;

public class Utils {
	private static Context mContext;

	public static void init(Context context) {
		mContext = context;
	}
}
