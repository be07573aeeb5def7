/*
 * Sets a shared boolean Compose state to false each time it is invoked, and returns Unit so it can
 * serve as a no-argument Kotlin callback.
 */
package app.project.ui;

import androidx.compose.runtime.MutableState;

public final class ClearFlagAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final MutableState flagState;

    public ClearFlagAction(MutableState mutableState) {
        this.flagState = mutableState;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.flagState.setValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
