/*
 * Abstract source whose subclasses each supply a Map through getMap.
 */
package app.datastore;

import java.util.Map;

public abstract class MapSource {
    public abstract Map getMap();
}
