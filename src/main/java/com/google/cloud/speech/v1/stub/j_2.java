/*
 * Extracts request parameters for one of seven Speech request types. Each type belongs to a v1,
 * v1p1beta1 or v2 stub, over gRPC or HttpJson. The final int from the constructor chooses the
 * branch. extract only casts the input and returns whatever map that branch's static stub method
 * builds.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.DeleteCustomClassRequest;
import com.google.cloud.speech.v1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.GetPhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.UpdateCustomClassRequest;
import com.google.cloud.speech.v2.CreateCustomClassRequest;
import com.google.cloud.speech.v2.DeleteRecognizerRequest;
import com.google.cloud.speech.v2.ListPhraseSetsRequest;

import java.util.Map;

public final class j_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public j_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Values 0 to 5 select explicit cases. Anything else, including values past 6, reaches default
    // and casts to v2 DeleteRecognizerRequest. A request whose type differs from the branch's cast
    // throws ClassCastException.
    switch (a) {
      case 0:
        return GrpcAdaptationStub.a((DeleteCustomClassRequest) input);
      case 1:
        return HttpJsonAdaptationStub.K0((UpdatePhraseSetRequest) input);
      case 2:
        return com.google.cloud.speech.v1p1beta1.stub.GrpcAdaptationStub.b((GetPhraseSetRequest) input);
      case 3:
        return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.Z((UpdateCustomClassRequest) input);
      case 4:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.h((ListPhraseSetsRequest) input);
      case 5:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.Y((CreateCustomClassRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.N0((DeleteRecognizerRequest) input);
    }
  }
}
