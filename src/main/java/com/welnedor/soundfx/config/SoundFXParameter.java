/*
 * Describes one effect parameter parsed from JSON: display key, desc, title and suffix, a control
 * mode, an index and a values array. Element 0 of that array holds the current value and title.
 * The elements after it are the options searched by getValueItem, getValueTitle and setValue. In
 * slider mode, elements 1 and 2 supply the minimum and maximum. Every field is required, so a
 * missing one throws JSONException.
 */
package com.welnedor.soundfx.config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoundFXParameter {
  public static final int MODE_SLIDER = 1;
  public static final int MODE_SPINNER = 2;
  public static final int MODE_SWITCH = 3;

  private final String key;
  private final String desc;
  private final String title;
  private final int mode;
  private final int index;
  private final SoundFXValue[] values;
  private final String suffix;

  public SoundFXParameter(JSONObject json) throws JSONException {
    mode = json.getInt("mode");
    index = json.getInt("index");
    key = json.getString("key");
    desc = json.getString("desc");
    title = json.getString("title");
    suffix = json.getString("suffix");
    JSONArray array = json.getJSONArray("values");
    values = new SoundFXValue[array.length()];
    for (int i = 0; i < array.length(); i++) {
      values[i] = new SoundFXValue(array.getJSONObject(i));
    }
  }

  public SoundFXParameter(String key, String desc, String title, int mode, int index, SoundFXValue[] values, String suffix) {
    this.key = key;
    this.desc = desc;
    this.title = title;
    this.mode = mode;
    this.index = index;
    this.values = values;
    this.suffix = suffix;
  }

  /**
   * Only element 0 is duplicated; the option entries are shared with this instance. It needs at
   * least one value, since element 0 is always read.
   */
  public SoundFXParameter copy() {
    SoundFXValue[] soundFXValues = new SoundFXValue[values.length];
    soundFXValues[0] = getValue().copy();
    System.arraycopy(values, 1, soundFXValues, 1, values.length - 1);
    return new SoundFXParameter(key, desc, title, mode, index, soundFXValues, suffix);
  }

  public String getStringValue() {
    return values[0].getValue();
  }

  public String getStringValueMax() {
    // Modes other than slider return null here and in getStringValueMin, which keeps the bounds
    // out of SoundFXParamValue JSON.
    if (mode == MODE_SLIDER) return values[2].getValue();
    return null;
  }

  public String getStringValueMin() {
    if (mode == MODE_SLIDER) return values[1].getValue();
    return null;
  }

  public SoundFXValue getValue() {
    return values[0];
  }

  public SoundFXValue getValueItem(String value) {
    // The search starts at 1 to skip the current-value entry. The first option with an equal value
    // wins, and value must not be null.
    for (int i = 1; i < values.length; i++) {
      if (value.equals(values[i].getValue())) return values[i];
    }
    return null;
  }

  /**
   * Same search as getValueItem, but a miss gives an empty string instead of null.
   */
  public String getValueTitle(String value) {
    for (int i = 1; i < values.length; i++) {
      if (value.equals(values[i].getValue())) return values[i].getTitle();
    }
    return "";
  }

  public String getDesc() {
    return desc;
  }

  public int getIndex() {
    return index;
  }

  public String getKey() {
    return key;
  }

  public int getMode() {
    return mode;
  }

  public String getSuffix() {
    return suffix;
  }

  public String getTitle() {
    return title;
  }

  public SoundFXValue[] getValues() {
    return values;
  }

  /**
   * Changes the current value only; its title is left as it was.
   */
  public SoundFXParameter setValue(String value) {
    values[0].setValue(value);
    return this;
  }

  /**
   * A given title is used as is. With a null title, the title of the first option with the same
   * value is copied, and no match leaves the title unchanged. Example: options ("0", Off) and
   * ("1", On) with setValue("1", null) set the current title to On.
   */
  public SoundFXParameter setValue(String value, String title) {
    values[0].setValue(value);
    if (title != null) {
      values[0].setTitle(title);
    } else {
      for (int i = 1; i < values.length; i++) {
        if (value.equals(values[i].getValue())) {
          values[0].setTitle(values[i].getTitle());
          return this;
        }
      }
    }
    return this;
  }
}
