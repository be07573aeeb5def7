package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;

/**
 * Returns the data bar cfvo at the given index (mode 0) or inserts a new one there (any other mode).
 */
public final class CfvoArrayAccessor implements Function{

    /**
     * Only mode 0 reads; every other value, including negatives, inserts a new cfvo.
     */
    public final int mode;
    public final CTDataBarImpl target;

    public CfvoArrayAccessor(CTDataBarImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // The argument must be a non-null Integer, or the cast or unboxing throws before anything
        // is read.
        int i = (Integer) o;
        switch(mode){
            case 0: return this.target.getCfvoArray(i);
            default: return this.target.insertNewCfvo(i);
        }
    }

}
