package spreadsheet;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPhoneticRun;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRElt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

/**
 * Sets a phonetic run (mode 0) or a rich text run (any other mode) of a CTRstImpl at the given index.
 */
public final class RstArraySetter implements BiConsumer{

    /**
     * Only mode 0 writes phonetic runs; any other value writes rich text runs. The mode must match
     * the type of the value passed.
     */
    public final int mode;
    public final CTRstImpl target;

    public RstArraySetter(CTRstImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }

    @Override
    public final void accept(Object o, Object p) {
        // Null or non-Integer index arguments throw here.
        int i = (Integer) o;
        switch(this.mode){
            case 0:
                 // A value that is not a CTPhoneticRun throws ClassCastException before the set is
                 // called.
                 this.target.setRPhArray(i,(CTPhoneticRun) p);
                 break;
            default:
                 this.target.setRArray(i,(CTRElt) p);
                 break;
        };
    }

}
