package app.push2;

import com.google.android.datatransport.Transport;

/** The transport the billing logger uses when none is given: the logging transport stand-in. */
public final class Defaults extends Transport {
    public static final Defaults INSTANCE = new Defaults();
}
