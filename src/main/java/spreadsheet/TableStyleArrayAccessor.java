package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;

/**
 * Returns the table style at the given index (mode 0) or inserts a new one there (any other mode).
 */
public final class TableStyleArrayAccessor implements Function{

    /**
     * Mode 0 reads; every other value inserts a new table style at the index.
     */
    public final int mode;
    public final CTTableStylesImpl target;

    public TableStyleArrayAccessor(CTTableStylesImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // The argument must be a non-null Integer.
        int i = (Integer) o;
        switch(mode){
            case 0: return this.target.getTableStyleArray(i);
            default: return this.target.insertNewTableStyle(i);
        }
    }

}
