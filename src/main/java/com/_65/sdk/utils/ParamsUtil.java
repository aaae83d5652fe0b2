package com._65.sdk.utils;

import com._65.sdk.SDKParams;
import com._65.sdk._65SDK;

import java.util.HashMap;
import java.util.Map;

public class ParamsUtil {
    /**
     * The login request: the channel's player data as JSON, with the game's ids from the settings.
     */
    public static Map<String, String> loginMap(String json) {
        SDKParams params = _65SDK.getInstance().getSDKParams();
        Map<String, String> map = new HashMap<String, String>();
        map.put("data", json);
        map.put("gid", params.getString("gid"));
        map.put("ctype", params.getString("ctype"));
        map.put("cver", params.getString("cver"));
        return map;
    }
}
