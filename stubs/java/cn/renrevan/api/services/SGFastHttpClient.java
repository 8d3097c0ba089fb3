// Stand-in for the map/location SDK's request entry: GET and authorised POST builders on the shared client.
package cn.renrevan.api.services;

import android.content.Context;

import cn.renrevan.commons.http.FastHttpClient;
import cn.renrevan.commons.http.GetBuilder;
import cn.renrevan.commons.http.PostBuilder;

public class SGFastHttpClient {
    public static GetBuilder get(Context context) {
        return new GetBuilder(FastHttpClient.getOkHttpClient());
    }

    public static PostBuilder postAuth(Context context) {
        return new PostBuilder(FastHttpClient.getOkHttpClient()).addHeader("Content-Type", "application/json");
    }
}
