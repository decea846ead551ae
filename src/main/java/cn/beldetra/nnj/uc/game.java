/*
 * Main Cocos2d-x activity for the UC build. It loads the native game library, makes the window
 * full screen and keeps the screen on. In onCreate it registers itself with PaymentHelp,
 * PaymentManager and the analytics services. Each lifecycle event and activity result is forwarded
 * to PaymentManager after the superclass call.
 */
package cn.beldetra.nnj.uc;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.beatles.sanguosha.help.PaymentHelp;
import com.framework.DataEye.DataEye;
import com.framework.Utils.Utils;
import com.framework.analytics.TalkingDataAnalytics;
import com.framework.payment.PaymentManager;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import org.cocos2dx.lib.Cocos2dxActivity;

public class game extends Cocos2dxActivity {
	static {
		// Runs once when the class loads, before onCreate.
		System.loadLibrary("game");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		DataEye.getInstance().initDataEye(this,"YOUR_DATAEYE_APP_ID","UC");

		PaymentHelp.getHelp().setActivity(this);
		Utils.init(getContext());
		// Only passes this activity to PaymentManager; it checks no network state.
		checkNetwork();

		TalkingDataAnalytics td = new TalkingDataAnalytics();
		td.setActivity(this);
		// The TalkingData account is keyed by the device id.
		td.setTDGAAccount(TDGAAccount.setAccount(TalkingDataGA.getDeviceId(this)));
	}

	public void checkNetwork() {
		PaymentManager.getManager().setActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		PaymentManager.getManager().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		PaymentManager.getManager().onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		PaymentManager.getManager().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		PaymentManager.getManager().onDestroy();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PaymentManager.getManager().onActivityResult(requestCode, resultCode, data);
	}
}
