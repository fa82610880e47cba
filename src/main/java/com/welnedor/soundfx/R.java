package com.welnedor.soundfx;

public final class R {

  private R() {
    /* do nothing */
  }
}
