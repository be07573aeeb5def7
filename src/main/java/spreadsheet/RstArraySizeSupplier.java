package spreadsheet;

import java.util.function.Supplier;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

/**
 * Supplies the number of phonetic runs (mode 0) or rich text runs (any other mode) of a CTRstImpl.
 */
public final class RstArraySizeSupplier implements Supplier<Object>{

    /**
     * Mode 0 counts phonetic runs and any other value counts rich text runs, matching
     * RstElementRemover.
     */
    public final int mode;
    public final CTRstImpl target;

    public RstArraySizeSupplier(CTRstImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object get() {
        // The count is returned boxed, so callers must cast the Object back to Integer.
        switch(this.mode){
            case 0: return this.target.sizeOfRPhArray();
            default: return this.target.sizeOfRArray();
        }
    }

}
