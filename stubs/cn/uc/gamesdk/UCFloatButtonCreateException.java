/* Stand-in for the UC game SDK's UCFloatButtonCreateException. */
package cn.uc.gamesdk;

public class UCFloatButtonCreateException extends Exception {
}
