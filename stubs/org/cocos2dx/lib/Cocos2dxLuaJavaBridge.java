/*
 * Stand-in for the Cocos2d-x engine's Lua bridge: the engine and its Lua side are not rebuilt here.
 * It keeps, for each Lua function id, the strings sent to it in order, so that a run can read what Lua received.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Cocos2dxLuaJavaBridge {
	private static final HashMap<Integer, List<String>> received = new HashMap<Integer, List<String>>();

	public static void callLuaFunctionWithString(int luaFunctionId, String value) {
		if (!received.containsKey(luaFunctionId)) {
			received.put(luaFunctionId, new ArrayList<String>());
		}
		received.get(luaFunctionId).add(value);
	}

	public static void releaseLuaFunction(int luaFunctionId) {
		received.remove(luaFunctionId);
	}

	/** What the Lua function got, in order; null once it is released or when it never got anything. */
	public static List<String> getReceived(int luaFunctionId) {
		return received.get(luaFunctionId);
	}
}
