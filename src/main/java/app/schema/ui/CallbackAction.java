/*
 * Wraps a no-argument callback as a Kotlin Function0; invoking it runs the callback once and
 * returns Unit.
 */
package app.schema.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackAction implements Function0 {
    public final int caseIndex;
    public final Function0 callback;

    public CallbackAction(int caseIndex, Function0 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Both branches behave alike, so caseIndex changes nothing.
        switch (this.caseIndex) {
            case 0:
                this.callback.invoke();
                return Unit.INSTANCE;
            default:
                this.callback.invoke();
                return Unit.INSTANCE;
        }
    }
}
