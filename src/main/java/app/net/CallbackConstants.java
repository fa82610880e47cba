package app.net;

public abstract class CallbackConstants
{
    /**
     * One shared TaskScheduler, created when this class is first loaded.
     */
    public static final TaskScheduler INSTANCE = new TaskScheduler();
}
