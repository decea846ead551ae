/* Stand-in for the DataEye SDK's DCAccount: each call is recorded in DCAgent.calls. */
package com.dataeye;

public class DCAccount {
	public static void login(String accountId, String gameServer) {
		DCAgent.record("DCAccount.login", accountId, gameServer);
	}

	public static void setLevel(int level) {
		DCAgent.record("DCAccount.setLevel", level);
	}

	public static void logout() {
		DCAgent.record("DCAccount.logout");
	}
}
