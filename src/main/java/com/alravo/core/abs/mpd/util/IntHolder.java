package com.alravo.core.abs.mpd.util;

/**
 * Holds a single int value.
 */
public final class IntHolder {

  /**
   * Final, so the held value never changes after construction.
   */
  public final int value;

  public IntHolder(int value) {
    this.value = value;
  }
}
