/*
 * Keeps the fetcher, ignores the request code, and on invoke casts the value to String and returns
 * null.
 */
package app.config;

import functions.OneArgFunction;

public final class BucketCallback implements OneArgFunction
{
  public final ConfigFetcher fetcher;

  public BucketCallback(ConfigFetcher fetcher, int requestCode)
  {
    this.fetcher = fetcher;
  }

  @Override
  public final Object invoke(Object value)
  {
    String result = (String) value;
    return null;
  }
}
