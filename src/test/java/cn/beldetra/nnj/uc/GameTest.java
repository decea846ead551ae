/*
 * Checks the app's start-up under Robolectric. launch() finds the launcher activity of the app's
 * own package through the package manager and drives it until it is resumed. The single test then
 * reads the window flags and the calls recorded by the DataEye and TalkingData stubs. Other test
 * classes call launch() to start the game before their own steps.
 */
package cn.beldetra.nnj.uc;

import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dataeye.DCAgent;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	/** Starts the app as Android does: the launcher activity of the app's own package. */
	public static ActivityController<? extends Activity> launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// and the next line would then throw NullPointerException.
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the launcher component is not an Activity, so a
		// wrong manifest entry fails here.
		Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup() runs create, start, postCreate, resume and visible, so the activity's start-up
		// code has already run when this returns.
		return Robolectric.buildActivity(launcher, intent).setup();
	}

	@Test
	public void startsFullscreenWithDataEyeAndTalkingData() throws Exception {
		// Both call logs are static lists that live for the whole JVM, so they are emptied before
		// launching; only this start-up's calls are then counted.
		DCAgent.calls.clear();
		TalkingDataGA.calls.clear();
		Activity activity = launch().get();
		int flags = activity.getWindow().getAttributes().flags;
		// Masking with the two flags tests just these bits and ignores any other flags the window
		// carries.
		assertEquals(FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON, flags & (FLAG_FULLSCREEN | FLAG_KEEP_SCREEN_ON));
		assertEquals(Arrays.asList(Arrays.asList("DCAgent.initConfig", activity, "YOUR_DATAEYE_APP_ID", "UC")), DCAgent.calls);
		// The expected order puts init before setAccount, and the account id is the device id that
		// the stub hands out.
		assertEquals(Arrays.asList(Arrays.asList("TalkingDataGA.init", activity, "YOUR_TALKINGDATA_APP_ID", "UC"),
				Arrays.asList("TDGAAccount.setAccount", TalkingDataGA.getDeviceId(activity))), TalkingDataGA.calls);
	}
}
