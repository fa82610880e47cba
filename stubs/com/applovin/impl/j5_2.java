// Stand-in for AppLovin SDK: com.applovin.impl.j5_2, a class of the shrunk build that the code names:
// the JSON payload of an ad response; a(key, fallback) reads a nested object.
package com.applovin.impl;

import org.json.JSONObject;

public class j5_2 {
    public j5_2() {
        this(null);
    }

    public final JSONObject json;

    public j5_2(JSONObject json) {
        this.json = json;
    }

    public JSONObject a(String key, JSONObject fallback) {
        JSONObject value = json == null ? null : json.optJSONObject(key);
        return value != null ? value : fallback;
    }
}
