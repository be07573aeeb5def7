/*
 * Declares a Hilt ViewModel component builder type without adding members.
 */
package com.braribex.idstudio;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public interface ViewModelBuilder extends ViewModelComponentBuilder {
}
