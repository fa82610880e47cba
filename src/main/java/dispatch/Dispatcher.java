package dispatch;

/** What MultiDelegate's kind 4 constructor wraps (a case no built code constructs); no member of it is called. */
public class Dispatcher {
}
