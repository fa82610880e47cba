/*
 * Runs one of two jobs, chosen by kind. Kind 0 parses the payload as JSON holding bucket and
 * endpoint strings, and stores both on the fetcher's ConfigState. It also writes both to the
 * SharedPreferences that state.prefs wraps, and posts the endpoint to the listener LiveData. Any
 * other kind asks MediaUtils whether the payload is owned by this app for the given Activity.
 */
package app.config;

import app.adapters.MediaUtils;
import app.core2.DataCursor;
import app.files.FilesFragment;
import functions.ResultSupplier;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONException;
import org.json.JSONObject;

public final class BucketConfigTask implements ResultSupplier
{
  public final int kind;
  public final Object context;
  public final String payload;

  public BucketConfigTask(int kind, Object context, String payload)
  {
    this.kind = kind;
    this.context = context;
    this.payload = payload;
  }

  @Override
  public final Object invoke()
  {
    int kind = this.kind;
    String payload = this.payload;
    Object context = this.context;
    // For kind 0, context must be a ConfigFetcher, and for any other kind an Activity, or the cast
    // throws ClassCastException.
    switch (kind)
    {
      case 0:
      {
        ConfigState state = ((ConfigFetcher) context).state;
        String result;
        try
        {
          JSONObject json = new JSONObject(payload);
          state.bucket = json.getString("bucket");
          // If endpoint is missing, state.bucket has already been replaced, but neither value has
          // been saved or posted.
          state.endpoint = json.getString("endpoint");
          DataCursor prefs = (DataCursor) state.prefs;
          String bucket = (String) state.bucket;
          ((SharedPreferences) prefs.target).edit().putString("bucket", bucket).apply();
          DataCursor endpointPrefs = (DataCursor) state.prefs;
          String endpoint = (String) state.endpoint;
          ((SharedPreferences) endpointPrefs.target).edit().putString("endpoint", endpoint).apply();
          ((MutableLiveData) state.listener).postValue((String) state.endpoint);
          // Null means success, and a non-null string is the JSON error message.
          result = null;
        }
        catch (JSONException error)
        {
          result = error.getMessage();
        }

        return result;
      }
      default:
      {
        Activity activity = (Activity) context;
        // Reading this static field makes sure FilesFragment is initialized
        int unused = FilesFragment.DEFAULT_MODE;
        return MediaUtils.isOwnedByThisApp(activity, payload);
      }
    }
  }
}
