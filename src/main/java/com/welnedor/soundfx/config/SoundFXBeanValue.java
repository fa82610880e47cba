/*
 * Holds the editable state of one effect instance: type, pro flag, enable flag and one
 * SoundFXParamValue per parameter. It is built from the current parameter values of a SoundFXBean,
 * deep-copied with copy, compared by content and serialized to JSON text.
 */
package com.welnedor.soundfx.config;

import java.util.Arrays;
import java.util.Objects;

public class SoundFXBeanValue {
  private final int type;
  private final boolean pro;
  private boolean enable;
  private SoundFXParamValue[] values;

  public SoundFXBeanValue(int type, boolean pro, boolean enable, SoundFXParamValue[] values) {
    this.pro = pro;
    this.type = type;
    this.enable = enable;
    this.values = values;
  }

  /**
   * Always starts enabled, whatever bean.isEnable() says. Min and max are filled only for slider
   * parameters and are null otherwise.
   */
  public SoundFXBeanValue(SoundFXBean bean) {
    this.pro = bean.isPro();
    this.type = bean.getType();
    this.enable = true;
    values = new SoundFXParamValue[bean.getParameters().length];
    for (int i = 0; i < values.length; i++) {
      SoundFXParameter param = bean.getParameters()[i];
      values[i] = new SoundFXParamValue(param.getIndex(), param.getKey(), param.getStringValue(),
          param.getStringValueMin(), param.getStringValueMax());
    }
  }

  /**
   * Each parameter value is copied, so setValue on the copy leaves this instance unchanged.
   */
  public SoundFXBeanValue copy() {
    SoundFXParamValue[] values = new SoundFXParamValue[getValues().length];
    for (int j = 0; j < getValues().length; j++) {
      values[j] = getValues()[j].copy();
    }
    return new SoundFXBeanValue(type, pro, enable, values);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SoundFXBeanValue that = (SoundFXBeanValue) o;
    // deepEquals compares values element by element through SoundFXParamValue.equals, which
    // ignores min and max.
    return type == that.type && pro == that.pro && enable == that.enable && Objects.deepEquals(values, that.values);
  }

  public int getType() {
    return type;
  }

  public SoundFXParamValue[] getValues() {
    return values;
  }

  @Override
  public int hashCode() {
    return Objects.hash(type, pro, enable, Arrays.hashCode(values));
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

  /**
   * The array is stored as given, so later edits to it by the caller show through.
   */
  public void setValues(SoundFXParamValue[] values) {
    this.values = values;
  }

  /**
   * Values are joined with commas and the trailing comma is removed, so an empty array yields
   * "values":[]. Example: type 1, pro false, enabled, no values gives
   * {"type":1,"pro":false,"enable":true,"values":[]}.
   */
  public String toJsonString() {
    StringBuilder values = new StringBuilder();
    for (SoundFXParamValue value : this.values) {
      values.append(value.toJsonString()).append(",");
    }
    if (values.length() != 0) {
      values.deleteCharAt(values.length() - 1);
    }
    return "{" +
        "\"type\":" + type +
        ",\"pro\":" + pro +
        ",\"enable\":" + enable +
        ",\"values\":[" + values +
        "]}";
  }
}
