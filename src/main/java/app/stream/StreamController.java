package app.stream;

/** Owner of a track selection (plain declaration: MultiTask's kind 1, a case no built code constructs, only checks it for null). */
public class StreamController {
}
