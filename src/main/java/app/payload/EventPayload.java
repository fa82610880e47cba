package app.payload;

/** Configuration of an audio track that an audio event reports (plain declaration). */
public class EventPayload {
}
