package app.core2;

/** A screen that lists the speech recognition models (the STT model list). */
public interface RecognizerListener {
}
