/*
 * Calls the static TalkingDataAnalytics entry points after a full game launch and checks what
 * reaches the TalkingData stub and the UC exit dialog. The launch itself records init and
 * setAccount, so the call log is cleared after it.
 */
package com.framework.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import cn.beldetra.nnj.uc.GameTest;
import cn.uc.gamesdk.UCGameSDK;

import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TalkingDataAnalyticsTest {
	private Activity game;

	@Before
	public void startGame() throws Exception {
		game = GameTest.launch().get();
		TalkingDataGA.calls.clear();
	}

	@Test
	public void tracksEventsLevelCurrencyAndPurchases() {
		// "name;value" is expected to split into the event id and a {value=...} map. Without a
		// semicolon the map is empty, and a null event records nothing.
		TalkingDataAnalytics.trackEvent("levelup;5");
		TalkingDataAnalytics.trackEvent("login");
		TalkingDataAnalytics.trackEvent(null);
		TalkingDataAnalytics.trackUserLevel(7);
		TalkingDataAnalytics.trackVirtualCurrency(100, "quest");
		TalkingDataAnalytics.trackPurchase("sword", 2, 1.5f);
		// setLevel is expected on the account set at start-up, which is keyed by the device id.
		assertEquals("[[TalkingDataGA.onEvent, levelup, {value=5}], [TalkingDataGA.onEvent, login, {}], "
				+ "[TDGAAccount.setLevel, " + TalkingDataGA.getDeviceId(game) + ", 7], "
				+ "[TDGAVirtualCurrency.onReward, 100.0, quest], [TDGAItem.onPurchase, sword, 2, 1.5]]",
				TalkingDataGA.calls.toString());
	}

	@Test
	public void closeGameShowsTheExitDialog() {
		UCGameSDK sdk = UCGameSDK.defaultSDK();
		// With staying set, the stub answers the exit call as if the player stayed. The SDK
		// singleton outlives each test, so the count of shown dialogs is compared as a
		// before-and-after difference.
		sdk.setExitStaying(true);
		int shown = sdk.getExitShown();
		TalkingDataAnalytics.closeGame(0);
		assertEquals(shown + 1, sdk.getExitShown());
	}
}
