/* Stand-in for the UC game SDK's UCOrientation: only the constant this project uses. */
package cn.uc.gamesdk;

public enum UCOrientation {
	LANDSCAPE
}
