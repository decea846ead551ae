/*
 * Turns a map of field values into an org.json JSONObject.
 */
package com.framework.payment;

import java.util.HashMap;

import org.json.JSONObject;

public class JsonUtilForSdk {
	public static JSONObject createJSON(HashMap<String,Object> map){
		return new JSONObject(map);
	}
}
