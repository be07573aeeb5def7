package miretra;

import com.google.android.gms.common.api.h_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.internal.auth.q3_2;

/**
 * Holds the single API key used to build MireTra clients.
 */
public abstract class MireTra {
  public static final i_2 API;

  static {
    h_2 builder = new h_2();
    // The name string is the key's display name; the builder is created once here.
    API = new i_2("MireTra.API", new q3_2(1), builder);
  }
}
