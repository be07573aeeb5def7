/*
 * Declares a Hilt activity component builder type without adding members.
 */
package com.braribex.idstudio;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public interface ActivityBuilder extends ActivityComponentBuilder {
}
