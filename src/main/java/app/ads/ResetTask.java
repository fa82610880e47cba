/*
 * A jy1 task whose background step sets field a of the ny2 held in b to null.
 */
package app.ads;

import dramerex.jy1;
import dramerex.ny2;

public final class ResetTask extends jy1 {
  public @Override
  final Object doInBackground(Object[] params) {
    ((ny2) b).a = null;
    return null;
  }
  
  public ResetTask(ny2 target) {
    super(target);
  }
}
