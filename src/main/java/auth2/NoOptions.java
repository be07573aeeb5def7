/*
 * Options object for an API client that carries no settings. Every instance equals every other and
 * they all share one hash code.
 */
package auth2;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class NoOptions implements Api.ApiOptions {
  public static final auth2.NoOptions DEFAULT = new auth2.NoOptions();

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (!(object instanceof auth2.NoOptions)) {
      return false;
    } else {
      // Each comparison is null against null, which Objects.equal counts as equal, so this branch
      // always returns true.
      return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }
  }

  @Override
  public final int hashCode() {
    // The array never changes, so every instance produces the same hash, which matches equals.
    Object[] values = new Object[9];
    values[0] = Boolean.FALSE;
    values[1] = Boolean.FALSE;
    values[2] = null;
    values[3] = Boolean.FALSE;
    values[4] = Boolean.FALSE;
    values[5] = null;
    values[6] = null;
    values[7] = null;
    values[8] = null;
    return Arrays.hashCode(values);
  }
}
