/* Stand-in for the UC game SDK's UCLogLevel: only the constant this project uses. */
package cn.uc.gamesdk;

public enum UCLogLevel {
	DEBUG
}
