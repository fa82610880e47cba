/*
 * Holds the current value of one parameter as a string, together with its index, key and optional
 * min and max bounds. Only the value can change. copy makes an independent instance, equality and
 * hashing use index, key and value, and toJsonString renders it as a JSON object.
 */
package com.welnedor.soundfx.config;

import java.util.Objects;

public class SoundFXParamValue {
  private final int indexWithKey;
  private final String key;
  private String value;
  private final String valueMin;
  private final String valueMax;

  public SoundFXParamValue(int indexWithKey, String key, String value, String valueMin, String valueMax) {
    this.indexWithKey = indexWithKey;
    this.key = key;
    this.value = value;
    this.valueMin = valueMin;
    this.valueMax = valueMax;
  }

  public SoundFXParamValue copy() {
    return new SoundFXParamValue(indexWithKey, key, value, valueMin, valueMax);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    SoundFXParamValue that = (SoundFXParamValue) o;
    // valueMin and valueMax take no part in equality, which matches hashCode, so two values that
    // differ only in bounds are equal.
    return indexWithKey == that.indexWithKey && Objects.equals(key, that.key) && Objects.equals(value, that.value);
  }

  public int getIndexWithKey() {
    return indexWithKey;
  }

  public String getKey() {
    return key;
  }

  public String getValue() {
    return value;
  }

  public String getValueMax() {
    return valueMax;
  }

  public String getValueMin() {
    return valueMin;
  }

  @Override
  public int hashCode() {
    return Objects.hash(indexWithKey, key, value);
  }

  public void setValue(String value) {
    this.value = value;
  }

  /**
   * Bounds appear only when both are non-null, as they are for non-slider parameters. Example:
   * index 0, key gain, value 3 and no bounds give {"index":0,"key":"gain","value":"3"}. Every
   * value is quoted as a string, and a null value prints as "null".
   */
  public String toJsonString() {
    if (valueMin == null || valueMax == null) {
      return "{" +
          "\"index\":" + indexWithKey + ",\"key\":\"" + key +
          "\",\"value\":\"" + value +
          "\"}";
    }
    return "{" +
        "\"index\":" + indexWithKey + ",\"key\":\"" + key +
        "\",\"value\":\"" + value +
        "\",\"value_min\":\"" + valueMin +
        "\",\"value_max\":\"" + valueMax +
        "\"}";
  }
}
