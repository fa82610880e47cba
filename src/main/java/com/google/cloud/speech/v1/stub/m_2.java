/*
 * Extracts request parameters for one of five Speech request types, chosen by the final int given
 * to the constructor. extract casts the input and forwards it to a static method on a v1,
 * v1p1beta1 or v2 stub. It returns that method's map as is.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.CreateCustomClassRequest;
import com.google.cloud.speech.v1p1beta1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v2.GetCustomClassRequest;
import com.google.cloud.speech.v2.RecognizeRequest;

import java.util.Map;

public final class m_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public m_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Case 2 names v2 UpdatePhraseSetRequest in full because the v1p1beta1 one is imported. Any
    // value outside 0 to 3 falls to default, which needs a v2 RecognizeRequest.
    switch (a) {
      case 0:
        return HttpJsonAdaptationStub.K((CreateCustomClassRequest) input);
      case 1:
        return com.google.cloud.speech.v1p1beta1.stub.GrpcAdaptationStub.j((UpdatePhraseSetRequest) input);
      case 2:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.S((com.google.cloud.speech.v2.UpdatePhraseSetRequest) input);
      case 3:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.L1((GetCustomClassRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.U0((RecognizeRequest) input);
    }
  }
}
