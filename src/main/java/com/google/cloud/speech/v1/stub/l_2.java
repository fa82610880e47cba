/*
 * Extracts request parameters for one of six Speech request types from v1, v1p1beta1 and v2 stubs,
 * over gRPC and HttpJson. The final int set at construction picks the branch. extract casts the
 * input to that branch's request type and returns the map from the matching static stub method.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.DeletePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.ListPhraseSetRequest;
import com.google.cloud.speech.v2.GetPhraseSetRequest;
import com.google.cloud.speech.v2.ListCustomClassesRequest;
import com.google.cloud.speech.v2.UndeleteRecognizerRequest;

import java.util.Map;

public final class l_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public l_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Cases 0 to 4 are explicit. Any other value, for example 6 or -1, goes to default and expects
    // a v2 UndeleteRecognizerRequest. A request of a different type throws ClassCastException at
    // the cast.
    switch (a) {
      case 0:
        return HttpJsonAdaptationStub.s((DeletePhraseSetRequest) input);
      case 1:
        return com.google.cloud.speech.v1p1beta1.stub.GrpcAdaptationStub.l((ListPhraseSetRequest) input);
      case 2:
        return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.l0((DeleteCustomClassRequest) input);
      case 3:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.a((GetPhraseSetRequest) input);
      case 4:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.T0((ListCustomClassesRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.B1((UndeleteRecognizerRequest) input);
    }
  }
}
