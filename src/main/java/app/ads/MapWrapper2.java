/*
 * An nd1 subclass that only passes the given map to nd1.
 */
package app.ads;

import dramerex.nd1;

import java.util.Map;

public final class MapWrapper2 extends nd1 {
  public MapWrapper2(Map map) {
    super(map);
  }
}
