package com.welnedor.soundfx.config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One value of an effect parameter with the title shown for it: element 0 of a parameter's values
 * is its current value, the others are its options (or slider min and max).
 */
public class SoundFXValue {
  private String value;
  private String title;

  public SoundFXValue(String value, String title) {
    this.value = value;
    this.title = title;
  }

  /** Both fields are required; a missing one throws JSONException. */
  public SoundFXValue(JSONObject json) throws JSONException {
    this(json.getString("value"), json.getString("title"));
  }

  public SoundFXValue copy() {
    return new SoundFXValue(value, title);
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
