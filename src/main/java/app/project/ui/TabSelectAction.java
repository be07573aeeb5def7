/*
 * Runs a menu choice: it first clears the Boolean state, then calls the callback with "Teachers"
 * for action 0 or with the Long 0 for any other action.
 */
package app.project.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TabSelectAction implements Function0<Unit> {
    public final int action;
    /**
     * Receives a String or a Long depending on the action, so it must accept both argument types.
     */
    public final Function1 onSelect;
    public final MutableState state;

    public TabSelectAction(int i, MutableState mutableState, Function1 function1) {
        this.action = i;
        this.onSelect = function1;
        this.state = mutableState;
    }

    @Override
    public final Unit invoke() {
        switch (this.action) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                this.onSelect.invoke("Teachers");
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                this.onSelect.invoke(0L);
                return Unit.INSTANCE;
        }
    }
}
