/*
 * Drives PaymentManager's static calls as Lua makes them, against the in-memory UCGameSDK stub,
 * and reads back what the bridge stub kept for the Lua function id FN. Setup resets the SDK
 * switches, releases FN, launches the game and binds FN through getPlatFormCode. Each test
 * therefore starts with exactly one Lua message, the platform code. The SDK is a process-wide
 * singleton that keeps its game parameters and session between tests. For that reason several
 * checks compare before-and-after values instead of fixed ones.
 */
package com.framework.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.beldetra.nnj.uc.GameTest;
import cn.uc.gamesdk.UCGameSDK;
import cn.uc.gamesdk.info.GameParamInfo;
import cn.uc.gamesdk.info.PaymentInfo;

import com.dataeye.DCAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** The game's Lua calls into PaymentManager, from the started activity to the UC SDK and back to Lua. */
@RunWith(RobolectricTestRunner.class)
public class PaymentManagerTest {
	/**
	 * Any id works, as long as the same one is passed to getPlatFormCode and read from the bridge.
	 */
	private static final int FN = 42;
	private static final String PLATFORM_CODE = "{\"valueType\":\"getplatformcode\",\"platformcode\":\"100\"}";
	/**
	 * Every key must be present for init to reach the SDK; initStartsTheSdkOnlyWithEveryField
	 * removes one of them.
	 */
	private static final String INIT = "{\"appid\":\"123\",\"gameid\":\"456\",\"appkey\":\"k\",\"paykey\":\"p\",\"platform\":1}";
	private static final String ROLE = "{\"roleId\":\"r1\",\"roleName\":\"Liu Bei\",\"roleLevel\":\"30\",\"serverId\":\"2\","
			+ "\"serverName\":\"S2\",\"vipLevel\":\"1\",\"accountBalance\":\"60\"}";
	/**
	 * OrderCode is expected to come back as the payment's custom info. Without it, pay does not
	 * reach the SDK.
	 */
	private static final String PAY = "{\"productId\":\"gold60\",\"productPrice\":6,\"productOrignalPrice\":6,"
			+ "\"productDes\":\"60 gold\",\"productName\":\"gold\",\"productCount\":1,\"playerId\":9,\"serverId\":2,"
			+ "\"accountId\":\"a9\",\"payCallUrl\":\"http://localhost/notify\",\"OrderCode\":\"order-77\"}";

	private final UCGameSDK sdk = UCGameSDK.defaultSDK();
	private ActivityController<? extends Activity> game;

	@Before
	public void startGame() throws Exception {
		// The singleton keeps its switches from earlier tests, so each switch is set again.
		// exitStaying makes the exit dialog answer as if the player stayed.
		sdk.setLoginClosing(false);
		sdk.setPaying(false);
		sdk.setExitStaying(true);
		// The release comes before the launch so that FN's list starts out null. Otherwise
		// messages from an earlier test would stay under the same id.
		Cocos2dxLuaJavaBridge.releaseLuaFunction(FN);
		game = GameTest.launch();
		// Binds FN as the Lua callback; every later answer is expected on it.
		PaymentManager.getPlatFormCode("", FN);
	}

	private static List<String> lua() {
		return Cocos2dxLuaJavaBridge.getReceived(FN);
	}

	private static String lastLua() {
		// Throws if lua() is null or empty, so it is used only after a message is expected.
		return lua().get(lua().size() - 1);
	}

	private static String lastValueType() throws JSONException {
		return new JSONObject(lastLua()).getString("valueType");
	}

	@Test
	public void platformCodeBindsTheLuaFunction() {
		assertEquals(Arrays.asList(PLATFORM_CODE), lua());
	}

	@Test
	public void initStartsTheSdkOnlyWithEveryField() {
		GameParamInfo before = sdk.getGameParamInfo();
		// Renaming paykey to key drops a required field. The SDK keeps the same GameParamInfo
		// object, and Lua gets nothing new.
		PaymentManager.init(INIT.replace("\"paykey\"", "\"key\""));
		assertSame(before, sdk.getGameParamInfo());
		assertEquals(Arrays.asList(PLATFORM_CODE), lua());

		PaymentManager.init(INIT);
		assertEquals(123, sdk.getGameParamInfo().getCpId());
		assertEquals(456, sdk.getGameParamInfo().getGameId());
		// The appid and gameid strings are parsed into cpId 123 and gameId 456. The server id
		// stays 0, since INIT has none.
		assertEquals(0, sdk.getGameParamInfo().getServerId());
		assertEquals(Arrays.asList(PLATFORM_CODE, "{\"valueType\":\"init\"}"), lua());
	}

	@Test
	public void loginAfterInitAnswersTheSessionAndShowsTheFloatButton() {
		String sid = sdk.getSid();
		PaymentManager.login("");
		assertSame(sid, sdk.getSid());
		assertEquals(1, lua().size());

		PaymentManager.init(INIT);
		PaymentManager.login("");
		// A successful login stores a fresh random session id, so the sid differs from the one
		// read before.
		assertNotEquals(sid, sdk.getSid());
		assertEquals("{\"valueType\":\"login\",\"sessionid\":\"" + sdk.getSid() + "\",\"userid\":\"-1\"}", lastLua());
		assertTrue(sdk.isFloatButtonCreated());
		assertTrue(sdk.isFloatButtonShown());
	}

	@Test
	public void closingTheLoginScreenClosesLoginOrSwitchesAccount() throws JSONException {
		PaymentManager.init(INIT);
		// With loginClosing set, the stub answers -600, which is expected to reach Lua as
		// closelogin.
		sdk.setLoginClosing(true);
		PaymentManager.login("");
		assertEquals("{\"valueType\":\"closelogin\"}", lastLua());

		sdk.setLoginClosing(false);
		PaymentManager.login("");
		sdk.setLoginClosing(true);
		PaymentManager.login("");
		sdk.setLoginClosing(false);
		// One successful login, then a closed login screen, then a second success: the second
		// success is expected to be reported as switchAccount, not login.
		PaymentManager.login("");
		assertEquals("switchAccount", lastValueType());
	}

	@Test
	public void payCarriesTheRoleAndAnswersLuaOnlyWhenPaid() {
		PaymentManager.init(INIT);
		PaymentManager.submitExtData(ROLE);
		assertEquals("loginGameRole", sdk.getExtendDataType());
		// serverId and serverName are expected to be sent as zoneId and zoneName. vipLevel and
		// accountBalance are not sent.
		assertEquals("{\"roleId\":\"r1\",\"roleName\":\"Liu Bei\",\"roleLevel\":\"30\",\"zoneId\":\"2\",\"zoneName\":\"S2\"}",
				sdk.getExtendData().toString());

		DCAgent.calls.clear();
		// Billing is unpaid by default, and the stub answers -500. Lua is expected to get nothing
		// beyond the platform-code and init messages, and DataEye records nothing.
		PaymentManager.pay(PAY);
		PaymentInfo info = sdk.getPaymentInfo();
		assertEquals(Arrays.asList("order-77", "r1", "Liu Bei", "30", "http://localhost/notify"),
				Arrays.asList(info.getCustomInfo(), info.getRoleId(), info.getRoleName(), info.getGrade(), info.getNotifyUrl()));
		// productPrice 6 becomes the float amount 6.0.
		assertEquals(6f, info.getAmount(), 0f);
		assertEquals(2, lua().size());
		assertTrue(DCAgent.calls.isEmpty());

		sdk.setPaying(true);
		PaymentManager.pay(PAY);
		assertEquals("{\"valueType\":\"paysucceed\"}", lastLua());
		// The paid answer is expected to record one payment: OrderCode as the order id, an empty
		// iap id, 6.0 as a double, and CNY.
		assertEquals(Arrays.asList(Arrays.asList("DCVirtualCurrency.paymentSuccess", "order-77", "", 6.0, "CNY", "支付宝")), DCAgent.calls);

		info = sdk.getPaymentInfo();
		// Without OrderCode, pay stops before the SDK, so the stored PaymentInfo is still the
		// object from the previous call.
		PaymentManager.pay(PAY.replace("\"OrderCode\"", "\"Order\""));
		assertSame(info, sdk.getPaymentInfo());
	}

	@Test
	public void logoutEndsTheSessionOrOpensTheLoginWithoutOne() throws JSONException {
		PaymentManager.init(INIT);
		PaymentManager.login("");
		// With a session, the stub clears the sid and answers 0. Lua is expected to get loginout,
		// and the float button is destroyed.
		PaymentManager.logout();
		assertEquals("{\"valueType\":\"loginout\"}", lastLua());
		assertFalse(sdk.isFloatButtonCreated());
		assertNull(sdk.getSid());

		// With no session left, the stub answers -11. PaymentManager is then expected to open the
		// login, which succeeds and shows the float button again.
		PaymentManager.logout();
		assertEquals("login", lastValueType());
		assertTrue(sdk.isFloatButtonShown());
	}

	@Test
	public void closeGameShowsTheExitDialogAndStaysWhenThePlayerStays() {
		int shown = sdk.getExitShown();
		// With the player staying, only the dialog count rises; Lua receives nothing.
		PaymentManager.close_game();
		assertEquals(shown + 1, sdk.getExitShown());
		assertEquals(Arrays.asList(PLATFORM_CODE), lua());
	}

	@Test
	public void lifecycleReachesTheUcPaymentAndDestroyReleasesLua() {
		ShadowLog.clear();
		// Each lifecycle step is expected to log one message under the tag "UC Payment", in call
		// order. The repeated pause shows that each call is logged again.
		game.pause().resume().pause().stop().destroy();
		List<String> calls = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UC Payment")) {
			calls.add(item.msg);
		}
		assertEquals(Arrays.asList("on_pause", "on_resume", "on_pause", "on_stop", "on_destroy"), calls);
		// null, not an empty list: on destroy the Lua function is expected to be released, which
		// removes its list from the bridge.
		assertNull(lua());
	}
}
