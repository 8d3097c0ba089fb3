/*
 * Posts a text query as a JSON body to the speech-recognize endpoint and parses the reply into
 * PostResultBean. The reply is then routed by its status code. Code 200 and most failure codes go
 * to the callBack inherited from ResponseHandler, while code -3 goes to the optional FailListener
 * together with the server message.
 */
package voice;

import callback.DataCallback;
import callback.SimpleResponseCallback;
import app.config.ServerConfig;
import app.config3.ApiEnvironment;
import headers.RequestHeaders;
import adapter.ClientFactory;
import response.ResponseHandler;

import com.evtevia.tts.bean.PostResultBean;

import org.json.JSONException;
import org.json.JSONObject;

public class NlpRequest extends ResponseHandler {
  /**
   * May be null; a -3 result is then dropped without notifying anyone.
   */
  public FailListener listener;

  public NlpRequest(DataCallback callback, FailListener listener) {
    super(callback);
    this.listener = listener;
  }

  /**
   * query goes to content, bu to mode and app to instanceId, and incompleteSlot is always sent as
   * false.
   */
  public void sendQuery(String query, String app, String bu) {
    JSONObject body = new JSONObject();
    try {
      body.put("content", query);
      body.put("mode", bu);
      body.put("incompleteSlot", false);
      body.put("instanceId", app);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Request id 100, the shared header set and the PostResultBean type are the same for every
    // query.
    ClientFactory.getInstance().createSessionClient().setId(100)
            .setUrl(ServerConfig.apiBaseUrl + ApiEnvironment.speechRecognizePath)
            .setHeader(RequestHeaders.getInstance().buildHeaders()).setContent(body.toString()).setClazz(PostResultBean.class).asBuilder()
            .request(new SimpleResponseCallback<PostResultBean>() {
              @Override
              public void onSuccess(PostResultBean data, int key) {
                int statusCode = data.getStatusCode();
                // 200 delivers the data with its key. -200 and -1 are passed to onError3
                // unchanged, and -3 goes only to the listener.
                switch (statusCode) {
                  case -200:
                    NlpRequest.this.callBack.onError3(-200);
                    break;
                  case -3:
                    if (listener != null) {
                      listener.onFailure(-3, data.getMsg());
                    }
                    break;
                  case -1:
                    NlpRequest.this.callBack.onError3(-1);
                    break;
                  case 200:
                    NlpRequest.this.callBack.onData(data, key);
                    break;
                  // Any other status, for example 500, is reported as -2.
                  default:
                    NlpRequest.this.callBack.onError3(-2);
                    break;
                }
              }

              @Override
              public void onError(Exception exception, int key, String message) {
                // Transport or parse failures all become -100, and the exception and message are
                // not forwarded.
                NlpRequest.this.callBack.onError3(-100);
              }
            });
  }

  public interface FailListener {
    void onFailure(int code, String msg);
  }
}
