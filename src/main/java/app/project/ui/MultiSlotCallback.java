/*
 * Single-argument callback whose variant decides how the argument is used against a target object.
 * Variant 0 flips a boolean Compose state, and variants 1 and 2 read the element at the given
 * index from a list or an array. The default branch resumes a cancellable coroutine continuation.
 */
package app.project.ui;

import androidx.compose.runtime.MutableState;

import java.util.ArrayList;

public final class MultiSlotCallback implements kotlin.jvm.functions.Function1 {

    public final int variant;

    public final Object target;

    public MultiSlotCallback(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0: {
                ((Boolean) argument).getClass();
                MutableState state = (MutableState) this.target;
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                int index = ((Number) argument).intValue();
                ((ArrayList) this.target).get(index);
                return null;
            }
            case 2: {
                int index = ((Number) argument).intValue();
                Object element = ((Object[]) this.target)[index];
                return null;
            }
            default: {
                // Resumes the waiting continuation when the callback fires.
                Throwable cause = (Throwable) argument;
                // The cause is only cast, not passed on. The continuation is resumed with Unit
                // whether the cause is null or not.
                kotlinx.coroutines.CancellableContinuation continuation = (kotlinx.coroutines.CancellableContinuation) this.target;
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                continuation.resumeWith(unit);
                return unit;
            }
        }
    }
}
