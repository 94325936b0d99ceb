/*
 * Callback contract that receives share data as one JSON object.
 */
package com.ixvora.ixvora;

import org.json.JSONObject;

public interface IxvoRaSharingInterface {

    void getShareData(JSONObject data);

}
