package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;

/**
 * Returns the table style element at the given index (mode 0) or inserts a new one there (any other mode).
 */
public final class TableStyleElementArrayAccessor implements Function{

    /**
     * Only mode 0 reads; any other value inserts a table style element at the index.
     */
    public final int mode;
    public final CTTableStyleImpl target;

    public TableStyleElementArrayAccessor(CTTableStyleImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // Unboxing fails with an exception on null, and the cast fails on a non-Integer argument.
        int i = (Integer) o;
        switch(mode){
            case 0: return this.target.getTableStyleElementArray(i);
            default: return this.target.insertNewTableStyleElement(i);
        }
    }

}
