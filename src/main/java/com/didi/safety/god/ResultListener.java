/*
 * Callback that receives a result either as a JSON object or as a string.
 */
package com.didi.safety.god;

import org.json.JSONObject;

public interface ResultListener {
    void onResult(JSONObject jsonObject);

    void onResult(String miniString);
}
