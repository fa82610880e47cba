/*
 * Describes one sound effect as read from JSON: identity and display text, a type, a pro flag, an
 * optional limit key and a list of SoundFXParameter entries. Any JSONException while reading is
 * rethrown as InvalidParameterException, including one thrown by a parameter. A parsed effect
 * starts enabled.
 */
package com.welnedor.soundfx.config;

import java.security.InvalidParameterException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoundFXBean {
  /**
   * Audio processor type values run from 0 to 4; AP_TYPE_LAST is one above the highest.
   */
  public static final int AP_TYPE_OVERDRIVE = 0;
  public static final int AP_TYPE_CHORUS = 1;
  public static final int AP_TYPE_PS_U8 = 2;
  public static final int AP_TYPE_PS_D4 = 3;
  public static final int AP_TYPE_TREMOLO = 4;
  public static final int AP_TYPE_LAST = 5;

  private boolean enable;
  private final int type;
  private final boolean pro;
  private String key;
  private final String desc;
  private String title;
  private final String parametersLimitKey;
  private final SoundFXParameter[] parameters;

  /**
   * Text that is not valid JSON throws JSONException here, before the JSONObject constructor can
   * convert errors.
   */
  public SoundFXBean(String json) throws JSONException {
    this(new JSONObject(json));
  }

  public SoundFXBean(JSONObject json) {
    try {
      key = json.getString("key");
      // pro defaults to false and limitKey to the empty string when absent; key, type, desc, title
      // and parameters are required.
      pro = json.optBoolean("pro");
      type = json.getInt("type");
      desc = json.getString("desc");
      title = json.getString("title");
      parametersLimitKey = json.optString("limitKey");
      JSONArray array = json.getJSONArray("parameters");
      parameters = new SoundFXParameter[array.length()];
      for (int i = 0; i < array.length(); i++) {
        parameters[i] = new SoundFXParameter(array.getJSONObject(i));
      }
      enable = true;
    } catch (JSONException e) {
      throw new InvalidParameterException("Init SoundFXConfig with invalid parameter.");
    }
  }

  public String getDesc() {
    return desc;
  }

  public String getKey() {
    return key;
  }

  /**
   * Returns the internal array, so changes to its entries affect this bean.
   */
  public SoundFXParameter[] getParameters() {
    return parameters;
  }

  public String getParametersLimitKey() {
    return parametersLimitKey;
  }

  public String getTitle() {
    return title;
  }

  public int getType() {
    return type;
  }

  public boolean isEnable() {
    return enable;
  }

  public boolean isPro() {
    return pro;
  }

  public void setEnable(boolean enable) {
    this.enable = enable;
  }

  public void setKey(String key) {
    this.key = key;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
