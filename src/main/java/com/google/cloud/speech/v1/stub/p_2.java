/*
 * Extracts request parameters for one of five Speech request types, selected by the final int
 * passed at construction. extract casts the input to that type and delegates to a static method on
 * a v1, v1p1beta1 or v2 stub. The resulting map is returned without change.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.UpdateCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.GetCustomClassRequest;
import com.google.cloud.speech.v2.UndeleteCustomClassRequest;
import com.google.cloud.speech.v2.UndeletePhraseSetRequest;
import com.google.cloud.speech.v2.UpdateConfigRequest;

import java.util.Map;

public final class p_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public p_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Values 0 to 3 have their own cases. Any other value takes default and casts to v2
    // UpdateConfigRequest. For example, variant 4 given an UndeletePhraseSetRequest throws
    // ClassCastException.
    switch (a) {
      case 0:
        return HttpJsonAdaptationStub.J0((UpdateCustomClassRequest) input);
      case 1:
        return com.google.cloud.speech.v1p1beta1.stub.GrpcAdaptationStub.o((GetCustomClassRequest) input);
      case 2:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.s((UndeletePhraseSetRequest) input);
      case 3:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.a1((UndeleteCustomClassRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.B0((UpdateConfigRequest) input);
    }
  }
}
