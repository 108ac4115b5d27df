/*
 * Data-binding variable ids: 0 stands for all properties, 1 for tooltipViewState.
 */
package com.britenia.showcase;

public class BR {
  public static final int _all = 0;

  public static final int tooltipViewState = 1;
}
