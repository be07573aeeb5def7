/*
 * Declares a Hilt activity-retained component builder type without adding members.
 */
package com.braribex.idstudio;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

public interface ActivityRetainedBuilder extends ActivityRetainedComponentBuilder {
}
