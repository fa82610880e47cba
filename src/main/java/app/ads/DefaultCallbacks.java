/*
 * Gives no-op defaults for the event, start, request and params callbacks and for getResult; each
 * returns UnitValue.a at once, so implementers override only the hooks they use.
 */
package app.ads;

import dramerex.tp2;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import java.util.Map;

import core.UnitValue;
import coroutines.Continuation2;

public interface DefaultCallbacks {

  default Object handleEvent(tp2 event, Continuation2 continuation) {
    return UnitValue.a;
  }
  default Object handleStart(Continuation2 continuation) {
    return UnitValue.a;
  }
  default UnitValue getResult() {
    return UnitValue.a;
  }
  default Object handleRequest(BaseRequest request, Continuation2 continuation) {
    return UnitValue.a;
  }
  default Object handleParams(Map params, Continuation2 continuation) {
    return UnitValue.a;
  }
}
