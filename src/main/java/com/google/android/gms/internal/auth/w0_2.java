/*
 * Builds and caches the content Uri for the auth account key, so every call after the first
 * returns the same Uri object.
 */
package com.google.android.gms.internal.auth;

import android.net.Uri;

import maps.CompactMap;
import maps.CompactMapBase;

public abstract class w0_2
{
  public static final CompactMap a = new CompactMap(0);
  
  /**
   * Synchronized so that two first calls cannot both build and store a Uri.
   */
  public static synchronized Uri a() {
    CompactMapBase cache = a;
    Uri cached = (Uri)cache.get("com.google.android.gms.auth_account");
    Uri uri = cached;
    if (cached == null) {
      uri = Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode("com.google.android.gms.auth_account"));
      cache.put("com.google.android.gms.auth_account", uri);
    } 
    return uri;
  }
}
