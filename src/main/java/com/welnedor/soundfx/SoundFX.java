package com.welnedor.soundfx;

import com.welnedor.soundfx.config.SoundFXParamValue;

/**
 * Java wrapper around the native sound effect processor.
 * {@link #setup(int)} creates the native instance and {@link #clear()} releases it;
 * every other call returns {@code 0} while no instance exists.
 */
public class SoundFX {

  static { System.loadLibrary("soundfx"); } // Library for native method wrapper

  /**
   * 0 means no native instance. Every wrapper checks this before any native call and returns 0
   * instead.
   */
  private long handle; // Handle of instance in native

  /** Release the native instance */
  public int clear() {
    // The field is zeroed before the native release. A second clear(), or an exception during
    // release, then never leaves a handle to a freed instance. Exceptions return 0.
    long ref = handle; handle = 0;
    if (ref == 0) return 0;
    try { return clear(ref); } catch (Exception e) { return 0; }
  }

  /** Clear all audio processor effects */
  public int clearApEffects() {
    if (handle == 0) return 0;
    return clearApEffects(handle);
  }

  /** Clear all main effects */
  public int clearEffects() {
    if (handle == 0) return 0;
    return clearEffects(handle);
  }

  /** Flush out all audio data */
  public int flush() {
    if (handle == 0) return 0;
    return flush(handle);
  }

  /** Setup with specific sampling rate */
  public void setup(int sampleRate) {
    // The native result is stored as is. If init returns 0, every other call keeps returning 0.
    handle = init(sampleRate);
  }

  /**
   * Process the PCM data of next frame (buffer).
   * @param l left part for next L-R frame data (buffer)
   * @param r right part for next L-R frame data (buffer)
   */
  public int process(float[] l, float[] r, int offset, int in_frames) {
    // A 0 return here cannot be told apart from a native result of 0.
    if (handle == 0) return 0;
    return process(handle, l, r, offset, in_frames);
  }

  /**
   * General insertion of main sound effect.
   * @param position Where to insert
   * @param type Effect type
   * @param values Values of each param to control the effect
   */
  public int insert(int position, int type, SoundFXParamValue[] values) {
    if (handle == 0) return 0;
    // values.length is passed as len so the native side knows the array size. A null array throws
    // here, but only while an instance exists.
    return insert(handle, position, type, values, values.length);
  }

  /**
   * Remove a main effect specified by position
   * @param position Position of the effect to remove
   */
  public int remove(int position) {
    if (handle == 0) return 0;
    return remove(handle, position);
  }

  /**
   * Update the parameters of a main effect
   * @param position position of effect to update
   * @param values Values of each parameter to control the effect
   * @param enable Whether to keep the effect active
   */
  public int update(int position, boolean enable, SoundFXParamValue[] values) {
    if (handle == 0) return 0;
    return update(handle, position, enable, values, values.length);
  }

  /**
   * Swap two effects
   * @param position1 position of former effect
   * @param position2 position of latter effect
   */
  public int swap(int position1, int position2) {
    if (handle == 0) return 0;
    return swap(handle, position1, position2);
  }

  /**
   * General insertion of audio processor
   * @param position Where to insert
   * @param type Effect type
   * @param values Values of each param to control the effect
   */
  public int insertAp(int position, int type, SoundFXParamValue[] values) {
    if (handle == 0) return 0;
    return insertAp(handle, position, type, values, values.length);
  }

  /**
   * Update the parameters of an audio processor
   * @param position position of processor to update
   * @param values Values of each parameter to control the processor
   * @param enable Whether to keep the processor active
   */
  public int updateAp(int position, boolean enable, SoundFXParamValue[] values) {
    if (handle == 0) return 0;
    return updateAp(handle, position, enable, values, values.length);
  }

  /** Native implementation to create the instance */
  public native long init(int sampleRate);

  /** Native implementation to clear all audio processor effects */
  public native int clearApEffects(long handle);

  /** Native implementation to clear all main effects */
  public native int clearEffects(long handle);

  /** Native implementation to flush out audio data */
  public native int flush(long handle);

  /** Native implementation to release the instance */
  public native int clear(long handle);

  public native int insert(long handle, int position, int type, SoundFXParamValue[] values, int len);
  public native int remove(long handle, int position);

  public native int update(long handle, int position, boolean enable, SoundFXParamValue[] values, int len);
  public native int swap(long handle, int position1, int position2);

  public native int insertAp(long handle, int position, int type, SoundFXParamValue[] values, int len);
  public native int updateAp(long handle, int position, boolean enable, SoundFXParamValue[] values, int len);

  public native int process(long handle, float[] l, float[] r, int offset, int in_frames);
}
