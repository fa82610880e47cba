/*
 * Builds one shared xf1 at class initialization from ff3.d, ff3.MESSAGE and the result of
 * q8_2.o().
 */
package app.ads;

import dramerex.bf3;
import dramerex.df3;
import dramerex.ff3;
import dramerex.q8_2;
import dramerex.xf1;

public abstract class LoggerHolder
{
    public static final xf1 DEFAULT_LOGGER;

    static {
        final bf3 level = ff3.d;
        final df3 message = ff3.MESSAGE;
        final q8_2 instance = q8_2.o();
        DEFAULT_LOGGER = new xf1(level, message, instance);
    }
}
