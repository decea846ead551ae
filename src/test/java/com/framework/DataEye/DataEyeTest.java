/*
 * Feeds JSON reports to the DataEye singleton's reportData and compares, in order, the calls that
 * the DataEye stubs record with the expected ones. The last test drives the singleton's other
 * methods against a launched game. Each test starts from an empty DCAgent.calls. The expected
 * strings rely on List.toString, so any change in the order or number of arguments shows up as a
 * mismatch.
 */
package com.framework.DataEye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.beldetra.nnj.uc.GameTest;

import com.dataeye.DCAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DataEye's reports, as the game's Lua hands them in, reach the DataEye SDK. */
@RunWith(RobolectricTestRunner.class)
public class DataEyeTest {
	/**
	 * The same instance serves every test; only the recorded calls are reset between tests.
	 */
	private final DataEye eye = DataEye.getInstance();

	@Before
	public void clearCalls() {
		DCAgent.calls.clear();
	}

	private void report(String json) {
		eye.reportData(json);
	}

	@Test
	public void reportsTasksLevelsAndStages() {
		// Keys and values are unquoted, and org.json's parser accepts that. Type 1 is expected to
		// begin the task as a main-line task and complete it at once, and type 2 sets the account
		// level from detail.
		report("{reportType:1,detail:t1}");
		report("{reportType:2,detail:5}");
		// Types 6 and 7 are each expected to begin the level and then fail it when state is 0, or
		// complete it when state is 1. Each level reported twice therefore yields four calls; the
		// two types differ only in the fail text.
		report("{reportType:6,detail:L1,state:0}");
		report("{reportType:6,detail:L1,state:1}");
		report("{reportType:7,detail:L2,state:0}");
		report("{reportType:7,detail:L2,state:1}");
		assertEquals("[[DCTask.begin, t1, DC_MainLine], [DCTask.complete, t1], [DCAccount.setLevel, 5], "
				+ "[DCLevels.begin, L1], [DCLevels.fail, L1, L1 关卡挑战失败], [DCLevels.begin, L1], [DCLevels.complete, L1], "
				+ "[DCLevels.begin, L2], [DCLevels.fail, L2, 挑战 L2  失败], [DCLevels.begin, L2], [DCLevels.complete, L2]]",
				DCAgent.calls.toString());
	}

	@Test
	public void reportsItemsBoughtGotAndConsumed() {
		// statisticsType chooses the call: 1 buys (and carries the currency amount and type), 2
		// gets and 3 consumes. detail is not passed on; the last argument is expected to be an
		// empty string.
		String item = "{reportType:3,detail:d,itemType:sword,itemId:q1,itemCnt:2,vituralCurrency:50,currencyType:gold,statisticsType:";
		report(item + "1}");
		report(item + "2}");
		report(item + "3}");
		assertEquals("[[DCItem.buy, q1, sword, 2, 50, gold, ], [DCItem.get, q1, sword, 2, ], [DCItem.consume, q1, sword, 2, ]]",
				DCAgent.calls.toString());
	}

	@Test
	public void reportsCoinsLostAndGained() {
		// detail (10) is the amount in every coin call, and the amount left is always 0. Some
		// losses build their reason from where, name and count: for type 10 with state 0, "w" +
		// "n" + "x3" gives "wnx3".
		String coin = "{detail:10,where:w,configId:c,name:n,count:3,";
		// Types 8 to 11 each run once with state 0, expected as a loss, and once with state 1,
		// expected as a gain, giving eight calls in this order.
		for (int type = 8; type <= 11; type++) {
			report(coin + "reportType:" + type + ",state:0}");
			report(coin + "reportType:" + type + ",state:1}");
		}
		// For type 12 both reports have state 1, yet both are expected as losses; consume 203 and
		// 202 choose the coin type.
		report(coin + "reportType:12,state:1,consume:203}");
		report(coin + "reportType:12,state:1,consume:202}");
		assertEquals("[[DCCoin.lost, w, 五铢钱, 10, 0], [DCCoin.gain, w, 五铢钱, 10, 0], "
				+ "[DCCoin.lost, w, 元宝, 10, 0], [DCCoin.gain, w, 元宝, 10, 0], "
				+ "[DCCoin.lost, wnx3, 通币, 10, 0], [DCCoin.gain, w, 通币, 10, 0], "
				+ "[DCCoin.lost, 演武场购买nx3, 荣誉, 10, 0], [DCCoin.gain, w, 荣誉, 10, 0], "
				+ "[DCCoin.lost, 随机商店购买nx3, 元宝, 10, 0], [DCCoin.lost, 随机商店购买nx3, 五铢钱, 10, 0]]",
				DCAgent.calls.toString());
	}

	@Test
	public void reportsNothingForAnUnknownTypeOrAMissingField() {
		// Type 4 has no mapping. The type 1 report lacks detail, the item report lacks
		// currencyType, and the coin report lacks where. Each must record nothing and must not
		// throw.
		report("{reportType:4,detail:d}");
		report("{reportType:1}");
		report("{reportType:3,detail:d,itemType:sword,itemId:q1,itemCnt:2,vituralCurrency:50,statisticsType:1}");
		report("{reportType:12,detail:10,state:1,configId:c,name:n,count:3}");
		assertTrue(DCAgent.calls.isEmpty());
	}

	@Test
	public void reachesTheSdkForAccountSessionAndExit() throws Exception {
		Activity game = GameTest.launch().get();
		// The log is cleared after the launch, so the start-up's initConfig is left out of the
		// expected list.
		DCAgent.calls.clear();
		eye.submitExtData(game, "s1", "Server 1", "12");
		eye.logout();
		// getUDID is expected to go through DCAgent.getUID; the last assertion checks that it
		// returns that same value.
		String uid = eye.getUDID();
		eye.onPause(game);
		eye.onResume(game);
		eye.onDestroy();
		// onDestroy and close_game are each expected to end in onKillProcessOrExit, with uploadNow
		// only before the first of them.
		eye.close_game();
		assertEquals("[[DCAccount.login, s1, Server 1], [DCAccount.setLevel, 12], [DCAgent.setVersion, versionName: null versionCode: 0], "
				+ "[DCAccount.logout], [DCAgent.getUID], [DCAgent.onPause, " + game + "], [DCAgent.onResume, " + game + "], "
				+ "[DCAgent.uploadNow], [DCAgent.onKillProcessOrExit], [DCAgent.onKillProcessOrExit]]",
				DCAgent.calls.toString());
		// This getUID call records one more entry, but only after the list has been compared, so
		// the assertion above is not affected.
		assertEquals(uid, DCAgent.getUID());
	}
}
