/*
 * Declares a Hilt service component builder type without adding members.
 */
package com.braribex.idstudio;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public interface ServiceBuilder extends ServiceComponentBuilder {
}
