/* Stand-in for the UC game SDK's UCLoginFaceType: only the constant this project uses. */
package cn.uc.gamesdk;

public enum UCLoginFaceType {
	USE_WIDGET
}
