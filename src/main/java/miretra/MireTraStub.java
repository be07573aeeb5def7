/*
 * Abstract binder stub base for ViewFactory services, defining a zero flags constant.
 */
package miretra;

import binder.JobHolder;

public abstract class MireTraStub extends JobHolder implements ViewFactory {
  public static final int NO_FLAGS = 0;
}
