/*
 * Stand-in for the UC game SDK, a sign-in and billing service that is not rebuilt here.
 * Sessions, billing and the exit dialog are played out in memory: billing answers unpaid and the exit
 * dialog answers "quit", unless a test's own call sets otherwise.
 */
package cn.uc.gamesdk;

import android.app.Activity;
import android.content.Context;

import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.OrderInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import java.util.UUID;

import org.json.JSONObject;

public class UCGameSDK {
	private static UCGameSDK sdk;

	private GameParamInfo gameParamInfo;
	private UCCallbackListener<String> logoutListener;
	private String sid;
	private boolean floatButtonCreated;
	private boolean floatButtonShown;
	private String extendDataType;
	private JSONObject extendData;
	private PaymentInfo paymentInfo;
	private int exitShown;
	private boolean loginClosing;
	private boolean paying;
	private boolean exitStaying;

	public static UCGameSDK defaultSDK() {
		if (sdk == null) {
			sdk = new UCGameSDK();
		}
		return sdk;
	}

	private static void check(UCCallbackListener<?> listener) throws UCCallbackListenerNullException {
		if (listener == null) {
			throw new UCCallbackListenerNullException();
		}
	}

	public void setLogoutNotifyListener(UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		logoutListener = listener;
	}

	public void setOrientation(UCOrientation orientation) {
	}

	public void setLoginUISwitch(UCLoginFaceType faceType) {
	}

	public void initSDK(Context ctx, UCLogLevel logLevel, boolean debugMode, GameParamInfo gpi,
			UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		gameParamInfo = gpi;
		listener.callback(0, "init succeeded");
	}

	public void login(Activity activity, UCCallbackListener<String> listener) throws UCCallbackListenerNullException {
		check(listener);
		if (gameParamInfo == null) {
			listener.callback(-10, "not initialized");
		} else if (loginClosing) {
			listener.callback(-600, "login screen closed");
		} else {
			sid = UUID.randomUUID().toString();
			listener.callback(0, "login succeeded");
		}
	}

	public String getSid() {
		return sid;
	}

	public void logout() throws UCCallbackListenerNullException {
		check(logoutListener);
		if (gameParamInfo == null) {
			logoutListener.callback(-10, "not initialized");
		} else if (sid == null) {
			logoutListener.callback(-11, "not logged in");
		} else {
			sid = null;
			logoutListener.callback(0, "logout succeeded");
		}
	}

	public void pay(Activity activity, PaymentInfo info, UCCallbackListener<OrderInfo> listener)
			throws UCCallbackListenerNullException {
		check(listener);
		paymentInfo = info;
		if (gameParamInfo == null) {
			listener.callback(-10, null);
		} else if (paying) {
			listener.callback(0, new OrderInfo(UUID.randomUUID().toString(), info.getAmount(), 1, "stand-in pay way"));
		} else {
			listener.callback(-500, null);
		}
	}

	public void createFloatButton(Activity activity, UCCallbackListener<String> listener)
			throws UCCallbackListenerNullException, UCFloatButtonCreateException {
		check(listener);
		floatButtonCreated = true;
	}

	public void showFloatButton(Activity activity, double x, double y, boolean visible)
			throws UCCallbackListenerNullException {
		floatButtonShown = floatButtonCreated && visible;
	}

	public void destoryFloatButton(Activity activity) {
		floatButtonCreated = false;
		floatButtonShown = false;
	}

	public void submitExtendData(String type, JSONObject data) {
		extendDataType = type;
		extendData = data;
	}

	public void exitSDK(Activity activity, UCCallbackListener<String> listener) {
		exitShown++;
		listener.callback(exitStaying ? -703 : -702, null);
	}

	/** For a test: login answers -600, the player closing the login screen. */
	public void setLoginClosing(boolean closing) {
		loginClosing = closing;
	}

	/** For a test: billing answers paid instead of unpaid. */
	public void setPaying(boolean paid) {
		paying = paid;
	}

	/** For a test: the player stays when the exit dialog asks. */
	public void setExitStaying(boolean staying) {
		exitStaying = staying;
	}

	public GameParamInfo getGameParamInfo() {
		return gameParamInfo;
	}

	public boolean isFloatButtonCreated() {
		return floatButtonCreated;
	}

	public boolean isFloatButtonShown() {
		return floatButtonShown;
	}

	public String getExtendDataType() {
		return extendDataType;
	}

	public JSONObject getExtendData() {
		return extendData;
	}

	public PaymentInfo getPaymentInfo() {
		return paymentInfo;
	}

	public int getExitShown() {
		return exitShown;
	}
}
