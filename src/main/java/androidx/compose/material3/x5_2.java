package androidx.compose.material3;

import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Merged switch handlers of the app, chosen by kind; only the student schema editor's lock switch
 * (kind 2) is called.
 */
public final class x5_2 implements Function1<Boolean, Unit> {
    public final int kind;
    public final Object receiver;
    public final long id;

    /**
     * The parameter order differs from the field order: receiver, id, then kind.
     */
    public x5_2(Object receiver, long id, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.id = id;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(Boolean checked) {
        // Only kind 2 has an effect; every other kind returns Unit and changes nothing.
        switch (this.kind) {
            case 2:
                // Locks or unlocks the student schema of project id.
                ((StudentSchemaViewModel) this.receiver).setSchemaLocked(this.id, checked);
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
