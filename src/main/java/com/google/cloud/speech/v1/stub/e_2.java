/*
 * Extracts request parameters for one of five Speech request types. The type is chosen once, by
 * the int passed to the constructor. extract casts its input to that type and hands it to a static
 * method on a v1, v1p1beta1 or v2 stub class. It returns that method's map unchanged.
 */
package com.google.cloud.speech.v1.stub;

import com.google.api.gax.rpc.RequestParamsExtractor;
import com.google.cloud.speech.v1.DeletePhraseSetRequest;
import com.google.cloud.speech.v1p1beta1.UpdatePhraseSetRequest;
import com.google.cloud.speech.v2.GetCustomClassRequest;
import com.google.cloud.speech.v2.RecognizeRequest;
import com.google.cloud.speech.v2.UndeletePhraseSetRequest;

import java.util.Map;

public final class e_2 implements RequestParamsExtractor {

  // selects which stub's request type this extractor handles
  public final int a;

  public e_2(int variant) {
    this.a = variant;
  }

  @Override
  public Map extract(Object input) {
    // Values 0 to 3 each have their own case. Any other value, negative included, falls to default
    // and expects a v2 UndeletePhraseSetRequest. Passing a request of another type throws
    // ClassCastException at the cast.
    switch (a) {
      case 0:
        return GrpcAdaptationStub.b((DeletePhraseSetRequest) input);
      case 1:
        return com.google.cloud.speech.v1p1beta1.stub.HttpJsonAdaptationStub.N((UpdatePhraseSetRequest) input);
      case 2:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.k((GetCustomClassRequest) input);
      case 3:
        return com.google.cloud.speech.v2.stub.GrpcSpeechStub.N((RecognizeRequest) input);
      default:
        return com.google.cloud.speech.v2.stub.HttpJsonSpeechStub.Y0((UndeletePhraseSetRequest) input);
    }
  }
}
