/*
 * Declares a Hilt view component builder type without adding members.
 */
package com.braribex.idstudio;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

public interface ViewBuilder extends ViewComponentBuilder {
}
