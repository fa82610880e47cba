package errors

/** Thrown when an exception of an unknown kind cannot be converted (app.ads.SdkBootstrap.copyDomException). */
class FrameworkClassParsingException : Exception()
