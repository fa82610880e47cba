/*
 * Turns a raw JSON response into a ResponseCallback outcome. A status the callback rejects goes to
 * onFailure with that status. Otherwise the data string, a key built from encodedKey and the
 * keystore IV are passed to i2_2.p, and its trimmed result goes to onSuccess.
 */
package app.config;

import androidx.core.view.i2_2;

import com.welnedor.common.ConfigKeystore;

import app.net.JsonListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class EncryptedResponseHandler implements JsonListener
{

  public final String encodedKey;
  public final ResponseCallback callback;


  public EncryptedResponseHandler(ResponseCallback callback, String encodedKey)
  {
    this.encodedKey = encodedKey;
    this.callback = callback;
  }


  @Override
  public final void onResponse(int requestCode, String rawJson)
  {
    ResponseCallback callback = this.callback;
    try
    {
      JSONObject json = new JSONObject(rawJson);
      int statusCode = json.getInt("status");
      if (!callback.isSuccess(statusCode))
      {
        callback.onFailure(requestCode, statusCode);
        return;
      }

      String encryptedData = json.getString("data");
      ConfigKeystore keystore = new ConfigKeystore();
      String decodedKey = i2_2.J(encodedKey);
      String publicKey = decodedKey.toLowerCase();
      String iv = keystore.getAESIv();
      callback.onSuccess(requestCode,
              i2_2.p(publicKey, iv, encryptedData)
                      .trim());
    }
    catch (JSONException error)
    {
      // -2 marks unparsable JSON or a missing or mistyped status or data field, which keeps it
      // apart from the -1 that onError reports.
      callback.onFailure(requestCode, -2);
    }

  }

  @Override
  public final void onError(int requestCode, String rawResponse)
  {
    callback.onFailure(requestCode, -1);
  }

}
