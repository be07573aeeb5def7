package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;

/**
 * Returns the table part at the given index (mode 0) or inserts a new one there (any other mode).
 */
public final class TablePartArrayAccessor implements Function{

    /**
     * Any mode other than 0 inserts, so a mistyped mode silently adds a table part instead of
     * failing.
     */
    public final int mode;
    public final CTTablePartsImpl target;

    public TablePartArrayAccessor(CTTablePartsImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // Unboxing throws NullPointerException on a null index and ClassCastException if the
        // argument is not an Integer.
        int i = (Integer) o;
        switch(mode){
            case 0: return this.target.getTablePartArray(i);
            default: return this.target.insertNewTablePart(i);
        }
    }

}
