/*
 * Stores a fixed text into one state and then sets a second state to false, in that order, each
 * time it is invoked.
 */
package app.schema.ui;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class SetTextAndHideAction implements Function0 {
    public final int caseIndex;
    /**
     * Captured once, so every invocation writes the same string.
     */
    public final String text;
    public final MutableState textState;
    public final MutableState flagState;

    public SetTextAndHideAction(String text, MutableState textState, MutableState flagState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.text = text;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches do the same thing, so caseIndex does not alter the result; flagState must
        // accept a Boolean.
        switch (this.caseIndex) {
            case 0:
                this.textState.setValue(this.text);
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.textState.setValue(this.text);
                this.flagState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
