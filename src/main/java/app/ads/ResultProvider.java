/*
 * A single-method interface that returns a UnitValue from getResult.
 */
package app.ads;

import core.UnitValue;

public interface ResultProvider {

  UnitValue getResult();
}
