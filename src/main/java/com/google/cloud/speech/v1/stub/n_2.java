/*
 * Extracts request parameters for one of five Speech request types across v1, v1p1beta1 and v2
 * stubs. The constructor's int fixes the branch. extract casts the input to that branch's request
 * type and returns the map produced by the static stub method unchanged.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.GetCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.DeletePhraseSetRequest;
import com.google.cloud.speech.v2.BatchRecognizeRequest;
import com.google.cloud.speech.v2.ListRecognizersRequest;
import com.google.cloud.speech.v2.UpdateCustomClassRequest;

import java.util.Map;

public final class n_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public n_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Values 0 to 3 are explicit. Any other value reaches default and casts to v2
    // BatchRecognizeRequest. For example, variant 9 given an UpdateCustomClassRequest throws
    // ClassCastException.
    switch (a) {
      case 0:
        return HttpJsonAdaptationStub.N0((GetCustomClassRequest) input);
      case 1:
        return com.google.cloud.speech.v1p1beta1.stub.GrpcAdaptationStub.h((DeletePhraseSetRequest) input);
      case 2:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.Z((ListRecognizersRequest) input);
      case 3:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.c1((UpdateCustomClassRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.X0((BatchRecognizeRequest) input);
    }
  }
}
