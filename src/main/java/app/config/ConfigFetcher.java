/*
 * Hands each success payload to CallbackConstants.INSTANCE as a kind-0 BucketConfigTask paired
 * with a BucketCallback, and drops every failure.
 */
package app.config;

import app.net.CallbackConstants;

public final class ConfigFetcher implements ResponseCallback
{

  public final ConfigState state;

  public ConfigFetcher(ConfigState connectionState)
  {
    this.state = connectionState;
  }


  @Override
  public final void onSuccess(int requestCode, String decryptedData)
  {
    CallbackConstants.INSTANCE.execute(new BucketConfigTask(0, this, decryptedData),
      new BucketCallback(this, requestCode));
  }

  @Override
  public final void onFailure(int requestCode, int statusCode)
  {
    // Failures are ignored
  }

}
