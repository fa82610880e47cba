/*
 * Mutable holder for responses, their ids, a count and a position.
 */
package app.streaming;

import java.util.ArrayList;

public final class ResponseBatch {
    public int count = 0;
    public int position = 0;
    public ArrayList responses = null;
    public ArrayList ids = null;
}
