/*
 * Java handle for a native model loaded from a path; it owns the native object and frees it only
 * when finalized.
 */
package org.torsatro;

public final class Model {
  public transient long nativePtr;
  public transient boolean ownsNative;

  public Model(String model_path) {
    // Recognizers read nativePtr from this object when they are created.
    long ptr = VoskJNI.new_Model(model_path);
    ownsNative = true;
    nativePtr = ptr;
  }

  // Frees the native model once, if this instance owns it.
  @Override
  public final void finalize() {
    synchronized (this) {
      if (nativePtr != 0) {
        if (ownsNative) {
          ownsNative = false;
          VoskJNI.delete_Model(nativePtr);
        }
        nativePtr = 0;
      }
    }
  }

}
