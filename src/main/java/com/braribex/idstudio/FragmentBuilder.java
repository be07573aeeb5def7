/*
 * Declares a Hilt fragment component builder type without adding members.
 */
package com.braribex.idstudio;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public interface FragmentBuilder extends FragmentComponentBuilder {
}
