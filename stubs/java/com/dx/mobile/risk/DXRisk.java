// Stand-in for the dx risk SDK's DXRisk: no device risk token is made here (an empty token).
package com.dx.mobile.risk;

import java.util.Map;

public class DXRisk {
    public static String getToken(String appId, Map<String, String> params) {
        return "";
    }
}
