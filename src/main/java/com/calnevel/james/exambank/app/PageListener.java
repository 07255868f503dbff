/*
 * Callback contract for being told the new index after a change.
 */
package com.calnevel.james.exambank.app;

public abstract interface PageListener
{
  public abstract void onIndexChanged(int index);
}
