/*
 * Declares an empty final class that implements four Hilt component interfaces and adds no
 * members.
 */
package com.braribex.idstudio;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class HiltAppComponent implements ServiceComponent, GeneratedComponent, ViewComponent, ViewWithFragmentComponent {}
