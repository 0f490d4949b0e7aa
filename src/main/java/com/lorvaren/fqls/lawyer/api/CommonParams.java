/*
 * Hands out one shared instance whose single static map is reused: getInstance clears it, and
 * buildUserParams fills it with uid and ucode and returns that same map, so the next getInstance
 * call empties any map returned earlier.
 */
package com.lorvaren.fqls.lawyer.api;

import java.util.HashMap;
import java.util.Map;

public class CommonParams {
    private static CommonParams instance;
    private static Map<String, String> params;

    public static CommonParams getInstance(){
        if (params == null) {
            params = new HashMap<String, String>();
        } else {
            params.clear();
        }
        if (instance == null) {
            instance = new CommonParams();
        }
        return instance;
    }

    public Map<String, String> buildUserParams(String userId, String userCode){
        params.put("uid", userId);
        params.put("ucode", userCode);
        return params;
    }

}
