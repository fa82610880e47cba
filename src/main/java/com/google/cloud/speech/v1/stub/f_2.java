/*
 * Extracts request parameters for one of five Speech request types, picked by the final int given
 * at construction. extract casts the input and forwards it to a static method on a v1, v1p1beta1
 * or v2 stub. It returns the map that method produces.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.location.ListLocationsRequest;
import com.google.cloud.speech.v1.CreateCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.DeletePhraseSetRequest;
import com.google.cloud.speech.v2.BatchRecognizeRequest;
import com.google.cloud.speech.v2.UpdateCustomClassRequest;

import java.util.Map;

public final class f_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public f_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Cases 0 to 3 are explicit. Every other value goes to default, which needs a
    // ListLocationsRequest. For example, variant 7 given a BatchRecognizeRequest fails with
    // ClassCastException.
    switch (a) {
      case 0:
        return GrpcAdaptationStub.l((CreateCustomClassRequest) input);
      case 1:
        return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.j0((DeletePhraseSetRequest) input);
      case 2:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.j0((UpdateCustomClassRequest) input);
      case 3:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.d((BatchRecognizeRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.Q1((ListLocationsRequest) input);
    }
  }
}
