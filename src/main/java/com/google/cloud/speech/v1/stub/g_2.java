/*
 * Extracts request parameters for one of six Speech request types, spread over v1, v1p1beta1 and
 * v2 stubs. The final int set at construction fixes which cast and which static stub method
 * extract uses. The returned map comes straight from that stub method.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.location.GetLocationRequest;
import com.google.cloud.speech.v1.CreatePhraseSetRequest;
import com.google.cloud.speech.v1.GetCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.CreateCustomClassRequest;
import com.google.cloud.speech.v2.DeleteCustomClassRequest;
import com.google.cloud.speech.v2.GetConfigRequest;

import java.util.Map;

public final class g_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public g_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Variants 0 to 4 map to their own request types. Any other value falls to default and casts
    // to GetLocationRequest. The input's runtime type must match the branch, or the cast throws
    // ClassCastException.
    switch (a) {
      case 0:
        return GrpcAdaptationStub.o((GetCustomClassRequest) input);
      case 1:
        return HttpJsonAdaptationStub.l0((CreatePhraseSetRequest) input);
      case 2:
        return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.t((CreateCustomClassRequest) input);
      case 3:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.p((DeleteCustomClassRequest) input);
      case 4:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.n((GetConfigRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.P1((GetLocationRequest) input);
    }
  }
}
