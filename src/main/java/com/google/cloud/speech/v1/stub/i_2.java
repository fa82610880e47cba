/*
 * Extracts request parameters for one of seven Speech request types across v1, v1p1beta1 and v2
 * stubs, using both gRPC and HttpJson classes. The constructor's int fixes the branch. extract
 * casts the input to that branch's request type and returns the static stub method's map
 * unchanged.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.ListPhraseSetRequest;
import com.google.cloud.speech.v1.UpdateCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.ListCustomClassesRequest;
import com.google.cloud.speech.v2.CreateRecognizerRequest;
import com.google.cloud.speech.v2.UpdateRecognizerRequest;

import java.util.Map;

public final class i_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public i_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Cases 0 to 5 are explicit, and case 4 uses the fully qualified v2 CreatePhraseSetRequest
    // because of the v1p1beta1 import. Any other value falls to default and expects a v2
    // UpdateRecognizerRequest.
    switch (a) {
      case 0:
        return GrpcAdaptationStub.k((UpdateCustomClassRequest) input);
      case 1:
        return HttpJsonAdaptationStub.H0((ListPhraseSetRequest) input);
      case 2:
        return com.google.cloud.speech.v1p1beta1.stub.GrpcAdaptationStub.m((CreatePhraseSetRequest) input);
      case 3:
        return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.R((ListCustomClassesRequest) input);
      case 4:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.o((com.google.cloud.speech.v2.CreatePhraseSetRequest) input);
      case 5:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.g2((CreateRecognizerRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.d2((UpdateRecognizerRequest) input);
    }
  }
}
