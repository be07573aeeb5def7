package com.braribex.idstudio;

import activity.ComponentActivityBase;
import appcompat.ActivityDelegate;
import com.canhub.cropper.CropImageActivity;
import contextaware.ContextListener;
import dagger.hilt.internal.UnsafeCasts;

// Index 0 injects MainActivity; any other index sets up the AppCompat delegate of CropImageActivity.
public final class ContextAvailableListener implements ContextListener {
    public final int index;
    public final ComponentActivityBase activity;

    public ContextAvailableListener(ComponentActivityBase componentActivity, int i) {
        this.index = i;
        this.activity = componentActivity;
    }

    @Override
    public final void onContextAvailable(ComponentActivityBase componentActivity) {
        switch (this.index) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // Guards against injecting twice when the context becomes available again.
                if (!(mainActivity.injected)) {
                    mainActivity.injected = true;
                    ((MainActivity_GeneratedInjector) mainActivity.generatedComponent()).injectMainActivity((MainActivity) UnsafeCasts.unsafeCast(mainActivity));
                    return;
                }
                return;
            default:
                CropImageActivity cropImageActivity = (CropImageActivity) this.activity;
                ActivityDelegate delegate = cropImageActivity.getDelegate();
                delegate.installViewFactory();
                // Consumes the restored AppCompat state under this key so the delegate sees it
                // before onCreate.
                cropImageActivity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate();
                return;
        }
    }
}
