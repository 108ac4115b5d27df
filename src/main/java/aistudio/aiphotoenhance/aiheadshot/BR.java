/*
 * Fixed data-binding ids: zero for all properties, one for tooltipViewState.
 */
package aistudio.aiphotoenhance.aiheadshot;

public class BR {
  public static final int _all = 0;

  public static final int tooltipViewState = 1;
}
