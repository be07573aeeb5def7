package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;

/**
 * Returns the data field at the given index (mode 0) or inserts a new one there (any other mode).
 */
public final class DataFieldArrayAccessor implements Function{

    /**
     * Mode 0 reads the data field; every other value inserts one, so the mode decides whether the
     * list changes.
     */
    public final int mode;
    public final CTDataFieldsImpl target;

    public DataFieldArrayAccessor(CTDataFieldsImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // A null or non-Integer argument throws before the data field list is touched.
        int i = (Integer) o;
        switch(mode){
            case 0: return this.target.getDataFieldArray(i);
            default: return this.target.insertNewDataField(i);
        }
    }

}
