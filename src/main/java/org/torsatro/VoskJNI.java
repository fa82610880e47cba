/*
 * Declares the native entry points that create, drive and delete models and recognizers; each one
 * exchanges a native pointer as a long, mostly alongside its Java wrapper.
 */
package org.torsatro;

public class VoskJNI {
  public final static native void delete_Model(long nativePtr);
  public final static native long new_Model(String jarg1);

  public final static native long new_KaldiRecognizer__SWIG_0(long jModelPtr, Model jModel, float jarg3);

  public final static native String KaldiRecognizer_Result(long threadId, KaldiRecognizer jKaldiRecognizer);
  public final static native String KaldiRecognizer_PartialResult(long threadId, KaldiRecognizer jKaldiRecognizer);
  public final static native String KaldiRecognizer_FinalResult(long threadId, KaldiRecognizer jKaldiRecognizer);
  public final static native boolean KaldiRecognizer_AcceptWaveform(long threadId, KaldiRecognizer jKaldiRecognizer, byte[] jarg4, int jarg5);
  public final static native void delete_KaldiRecognizer(long nativePtr);

  static {
    // Runs once, on the class's first use, so the library is loaded before any native method here
    // can be called.
    System.loadLibrary("vosk_jni");
  }

}
