// Stand-in for the ad SDK's request callback (its network package, not served by any registry here).
package network;

import java.io.InputStream;
import java.util.HashMap;
import okhttp3.RequestBody;

public abstract class AdCallback {
    public abstract void onStart();
    public abstract RequestBody getRequestBody();
    public abstract HashMap<String, String> getHeaders();
    public abstract void onSuccess(String result);
    public abstract void onComplete();
    public abstract void onFailure(String result, int taskId);
    public abstract void onStreamResponse(InputStream stream);
}
