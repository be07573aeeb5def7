/*
 * Keeps one shared q3_2 built from 10, and creates profile and email scopes when the class loads.
 */
package auth2;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.internal.auth.q3_2;

public abstract class AuthScopes {
  public static final q3_2 CLIENT_KEY = new q3_2(10);

  static {
    new Scope(1, "profile");
    new Scope(1, "email");
  }

}
