/*
 * Runs setup work on an activity once its Context becomes available. The constructor stores an
 * activity and a mode. onContextAvailable then either fills MainActivity's injected fields through
 * its Hilt component, or prepares a CropImageActivity's AppCompat delegate.
 */
package com.braribex.idstudio;

import android.content.Context;
import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;
import com.canhub.cropper.CropImageActivity;
import dagger.hilt.internal.UnsafeCasts;

// Index 0 injects MainActivity; any other index sets up the AppCompat delegate of CropImageActivity.
public final class ContextAvailableListener implements OnContextAvailableListener {
    /**
     * Picks the branch in onContextAvailable, and each branch casts activity to a fixed type. The
     * index must match the activity's real class, or a ClassCastException follows.
     */
    public final int index;
    public final ComponentActivity activity;

    public ContextAvailableListener(ComponentActivity componentActivity, int i) {
        this.index = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.index) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // The injected flag limits injection to one pass per activity instance, even if
                // the listener fires again.
                if (!(mainActivity.injected)) {
                    // The flag is set first; then the activity's component is asked for its
                    // MainActivity injector, which fills the fields.
                    mainActivity.injected = true;
                    ((MainActivity_GeneratedInjector) mainActivity.generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(mainActivity));
                    return;
                }
                return;
            default:
                CropImageActivity cropImageActivity = (CropImageActivity) this.activity;
                AppCompatDelegate delegate = cropImageActivity.getDelegate();
                // installViewFactory has to run before any layout is inflated so AppCompat can
                // substitute its own widgets, which is why it happens here.
                delegate.installViewFactory();
                // Consumes the restored AppCompat state under this key and hands it to the delegate
                // in onCreate.
                delegate.onCreate(cropImageActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
        }
    }
}
