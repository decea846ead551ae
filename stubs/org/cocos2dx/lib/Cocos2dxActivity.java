/*
 * Stand-in for the Cocos2d-x engine's Cocos2dxActivity: the engine is not rebuilt here.
 * It keeps the activity as the engine's context and, having no GL thread, runs GL tasks on the UI thread.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
	private static Context sContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		sContext = this;
	}

	public static Context getContext() {
		return sContext;
	}

	public void runOnGLThread(Runnable task) {
		runOnUiThread(task);
	}
}
