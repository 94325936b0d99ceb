/*
 * Callback interface that hands a JSONObject to its single userDetails method.
 */
package com.ixvora.ixvora;

import org.json.JSONObject;

public interface userDetailsCallback {
	public abstract void userDetails(JSONObject userDetails);
}
