/*
 * Extracts request parameters for one of five Speech request types. The type is picked once, by
 * the int stored at construction. extract casts its input to that type and returns whatever map
 * the matching static method on a v1, v1p1beta1 or v2 stub builds.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.ListCustomClassesRequest;
import com.google.cloud.speech.v1p1beta1.CreateCustomClassRequest;
import com.google.cloud.speech.v2.DeleteCustomClassRequest;
import com.google.cloud.speech.v2.DeletePhraseSetRequest;
import com.google.cloud.speech.v2.GetConfigRequest;

import java.util.Map;

public final class o_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public o_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Cases 0 to 3 are explicit. Every other value, negatives included, falls to default and
    // expects a v2 GetConfigRequest. The input type must match the branch, or the cast throws
    // ClassCastException.
    switch (a) {
      case 0:
        return HttpJsonAdaptationStub.o((ListCustomClassesRequest) input);
      case 1:
        return com.google.cloud.speech.v1p1beta1.stub.GrpcAdaptationStub.n((CreateCustomClassRequest) input);
      case 2:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.n0((DeletePhraseSetRequest) input);
      case 3:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.M1((DeleteCustomClassRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.k1((GetConfigRequest) input);
    }
  }
}
