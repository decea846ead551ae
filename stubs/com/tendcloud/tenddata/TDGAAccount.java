/* Stand-in for the TalkingData SDK's TDGAAccount: each call is recorded in TalkingDataGA.calls. */
package com.tendcloud.tenddata;

public class TDGAAccount {
	private String accountId;

	public static TDGAAccount setAccount(String accountId) {
		TalkingDataGA.record("TDGAAccount.setAccount", accountId);
		TDGAAccount account = new TDGAAccount();
		account.accountId = accountId;
		return account;
	}

	public void setLevel(int level) {
		TalkingDataGA.record("TDGAAccount.setLevel", accountId, level);
	}
}
