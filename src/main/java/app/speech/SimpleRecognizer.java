/*
 * SpeechRecognizer subtype that adds no state or behaviour of its own.
 */
package app.speech;

public final class SimpleRecognizer extends SpeechRecognizer {
}
