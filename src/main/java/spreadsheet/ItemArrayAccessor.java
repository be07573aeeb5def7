package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl;

/**
 * Returns the item at the given index (mode 0) or inserts a new one there (any other mode).
 */
public final class ItemArrayAccessor implements Function{

    /**
     * Any mode except 0 inserts a new item, so the mode decides whether the list changes.
     */
    public final int mode;
    public final CTItemsImpl target;

    public ItemArrayAccessor(CTItemsImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // The cast and unboxing throw on a null or non-Integer argument.
        int i = (Integer) o;
        switch(mode){
            case 0: return this.target.getItemArray(i);
            default: return this.target.insertNewItem(i);
        }
    }

}
