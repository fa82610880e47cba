package app.lottie;

import com.airbnb.lottie.LottieListener;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The shrunk build's copy of a Lottie task; only RunnableDispatcher kind 4, which no built code
 * constructs, refers to it. Plain declaration (PROJECT.md convention 3).
 */
public class n0_2 {
    public final Set<LottieListener<Object>> a = new LinkedHashSet<>(1);
    public final Set<LottieListener<Object>> b = new LinkedHashSet<>(1);
    public volatile Result d;

    /** A value (a) or the failure (b). */
    public static final class Result {
        public Object a;
        public Throwable b;
    }
}
