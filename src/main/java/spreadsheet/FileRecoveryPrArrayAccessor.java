package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;

/**
 * Returns the file recovery properties at the given index (mode 0) or inserts new ones there (any other mode).
 */
public final class FileRecoveryPrArrayAccessor implements Function{

    /**
     * Only mode 0 reads; any other mode inserts new file recovery properties at the index.
     */
    public final int mode;
    public final CTWorkbookImpl target;

    public FileRecoveryPrArrayAccessor(CTWorkbookImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // The argument must be a non-null Integer, or the cast or unboxing throws.
        int i = (Integer) o;
        switch(mode){
            case 0: return this.target.getFileRecoveryPrArray(i);
            default: return this.target.insertNewFileRecoveryPr(i);
        }
    }

}
