/*
 * Declares two boolean checks on an sa2 session, canHandle and canRetry.
 */
package app.ads;

import dramerex.sa2;

public interface SessionFilter
{
    boolean canHandle(sa2 session);
    boolean canRetry(sa2 session);
}
