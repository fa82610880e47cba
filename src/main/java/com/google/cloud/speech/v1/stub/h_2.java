/*
 * Extracts request parameters for one of six Speech request types. The type is selected by the
 * final int stored at construction. extract casts the input to that type and returns the map built
 * by the matching static method on a v1, v1p1beta1 or v2 stub.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.GetPhraseSetRequest;
import com.google.cloud.speech.v1.ListCustomClassesRequest;
import com.google.cloud.speech.v1p1beta1.GetCustomClassRequest;
import com.google.cloud.speech.v2.GetRecognizerRequest;
import com.google.cloud.speech.v2.UndeleteCustomClassRequest;
import com.google.cloud.speech.v2.UpdateConfigRequest;

import java.util.Map;

public final class h_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public h_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Only 0 to 4 have explicit cases. Any other value, for example 5 or -1, falls to default and
    // casts to v2 GetRecognizerRequest. The input must match the chosen branch, or the cast throws
    // ClassCastException.
    switch (a) {
      case 0:
        return GrpcAdaptationStub.h((ListCustomClassesRequest) input);
      case 1:
        return HttpJsonAdaptationStub.B0((GetPhraseSetRequest) input);
      case 2:
        return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.k((GetCustomClassRequest) input);
      case 3:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.l((UndeleteCustomClassRequest) input);
      case 4:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.l0((UpdateConfigRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.R0((GetRecognizerRequest) input);
    }
  }
}
