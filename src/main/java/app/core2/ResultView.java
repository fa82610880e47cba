package app.core2;

/** The view model that shows a transcript while its recognition runs (SttModelRequest.request). */
public interface ResultView {
}
