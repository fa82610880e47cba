package app.adbridge;

/** Receiver of an ad view's events that DispatchTask's kind 1 forwards (a case no built code constructs); no member of it is called. */
public interface AdEventTarget {
}
