/* Stand-in for the UC game SDK's callback: the SDK answers each call with a code and a result. */
package cn.uc.gamesdk;

public interface UCCallbackListener<T> {
	void callback(int code, T result);
}
