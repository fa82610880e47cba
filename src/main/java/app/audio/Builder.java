/*
 * Creates a Controller from factory and flag, supplying a new DefaultFactory when factory is still
 * null, and sets built.
 */
package app.audio;

import app.factory.DefaultFactory;

public final class Builder {

  public DefaultFactory factory;
  public boolean flag = false;

  public boolean built;

  public final Controller build() {
    androidx.transition.k0_2.o(!built);
    built = true;
    if (factory == null) {
      factory = new DefaultFactory();
    }
    return new Controller(factory, flag);
  }
}
