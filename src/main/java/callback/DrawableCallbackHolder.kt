package callback

/** The value AbstractJsonWriter.writeName and writeBlob take; nothing in the app builds one yet. */
class DrawableCallbackHolder
