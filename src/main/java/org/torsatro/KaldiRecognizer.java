/*
 * Java handle for a native speech recognizer built from a Model and a sample rate. acceptWaveform
 * passes audio bytes to the native object, which is freed by release or, failing that, during
 * finalization.
 */
package org.torsatro;

public final class KaldiRecognizer {
  public final boolean acceptWaveform(byte[] data, int length) {
    return VoskJNI.KaldiRecognizer_AcceptWaveform(nativePtr, this, data, length);
  }

  public KaldiRecognizer(Model model, float sampleFrequency) {
    long ptr = VoskJNI.new_KaldiRecognizer__SWIG_0(model.nativePtr, model, sampleFrequency);
    ownsNative = true;
    nativePtr = ptr;
  }

  public transient long nativePtr;
  public transient boolean ownsNative;

  @Override
  public final void finalize() {
    release();
  }

  // Frees the native recognizer once, if this instance owns it.
  public final synchronized void release() {
    if (nativePtr != 0) {
      if (ownsNative) {
        ownsNative = false;
        VoskJNI.delete_KaldiRecognizer(nativePtr);
      }
      nativePtr = 0;
    }
  }

}
