/*
 * Zero-argument handler that writes one fixed value into a MutableState, chosen by kind. Kinds 0
 * and 25 flip a Boolean. Kinds 1, 2, 3, 13, 15, 16, 18, 22 and 26 set true. Kinds 7, 8, 9 and 11
 * set null, and kind 24 sets an empty set. Kinds 4, 5, 6, 10, 12, 14, 17, 19, 20, 21, 23 and 27,
 * and any unlisted kind, set false.
 */
package app.project.ui;

import androidx.compose.runtime.MutableState;

public final class StateSetterAction implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final MutableState state;

    public StateSetterAction(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            case 0:
                MutableState mutableState = this.state;
                // Toggling requires the state to hold a non-null Boolean; null fails the unboxing
                // and any other type fails the cast.
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                break;
            case 1:
            case 2:
            case 3:
            case 13:
            case 15:
            case 16:
            case 18:
            case 22:
            case 26:
                this.state.setValue(Boolean.TRUE);
                break;
            case 4:
            case 5:
            case 6:
            case 10:
            case 12:
            case 14:
            case 17:
            case 19:
            case 20:
            case 21:
            case 23:
            case 27:
                this.state.setValue(Boolean.FALSE);
                break;
            case 7:
            case 8:
            case 9:
            case 11:
                // The state's type is not checked, so this only works if the state accepts null.
                this.state.setValue(null);
                break;
            case 24:
                // Stores an empty Kotlin set in the state.
                this.state.setValue(kotlin.collections.SetsKt.emptySet());
                break;
            case 25:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                break;
            // Unlisted kinds behave like the explicit false cases.
            default:
                this.state.setValue(Boolean.FALSE);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
