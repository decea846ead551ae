/* Stand-in for the UC game SDK's FeatureSwitch: keeps what it is given. */
package cn.uc.gamesdk.info;

public class FeatureSwitch {
	private boolean firstSwitch;
	private boolean secondSwitch;

	public FeatureSwitch(boolean firstSwitch, boolean secondSwitch) {
		this.firstSwitch = firstSwitch;
		this.secondSwitch = secondSwitch;
	}
}
