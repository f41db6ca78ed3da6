// Stand-in for the ad SDK's request task (com.evlador.ads.vsdk): it requests nothing, so no ad settings arrive.
package com.evlador.ads.vsdk.network;

import android.content.Context;
import network.AdCallback;
import okhttp3.RequestBody;

public class MyAsyncClass {
    public MyAsyncClass(Context context, int taskId, String url, RequestBody body, AdCallback callback) {}

    public void execute() {}
}
