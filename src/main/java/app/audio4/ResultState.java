/*
 * Mutable holder that pairs a list of items with a success flag.
 */
package app.audio4;

import java.util.ArrayList;

public final class ResultState {
    public ArrayList items;
    public boolean success;
}
