package scheduling;

/** The main-thread dispatcher TaskCallable's last case names (a case no built code constructs). */
public class MainDispatcher {
}
