/*
 * Restarts one of two composables for Compose: kind 0 reruns MainNavigation, and any other kind
 * reruns DevCard, each with the stored flags, lowest bit set, passed through updateChangedFlags.
 */
package com.braribex.idstudio;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.settings.SettingsScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RecomposeAction implements Function2 {
    public final int kind;
    public final int changedFlags;

    /**
     * The flags come first and the kind second, the reverse of the field order.
     */
    public RecomposeAction(int changedFlags, int kind) {
        this.kind = kind;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                NavigationKt.MainNavigation(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            default:
                SettingsScreenKt.DevCard(composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
