/*
 * Static entry points that forward every call to one shared TaskScheduler, so callers need no
 * reference of their own. The execute, submit and runAsync overloads pass their block, and the
 * action where given, to that instance unchanged.
 */
package app.net;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public abstract class CallbackConstants
{
    public static final TaskScheduler INSTANCE = new TaskScheduler();

    /** The same scheduler under the names the callers use. */
    public static final TaskScheduler instance = INSTANCE;

    public static final TaskScheduler executor = INSTANCE;

    public static final TaskScheduler shared = INSTANCE;

    public static void execute(Function0<?> block) {
        INSTANCE.execute(block);
    }

    public static void submit(Function0<?> block) {
        INSTANCE.submit(block);
    }

    /**
     * The two-argument overloads pass the action along with the block; TaskScheduler decides how
     * the action is used.
     */
    public static void execute(Function0<?> block, Function1<Object, ?> action) {
        INSTANCE.execute(block, action);
    }

    public static void submit(Function0<?> block, Function1<Object, ?> action) {
        INSTANCE.submit(block, action);
    }

    public static void runAsync(Function0<?> block, Function1<Object, ?> action) {
        INSTANCE.runAsync(block, action);
    }
}
