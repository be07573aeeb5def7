package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

/**
 * Gets or inserts a phonetic run or a rich text run of a CTRstImpl at the given index, depending on the mode.
 */
public final class RstArrayAccessor implements Function{

    /**
     * Modes 0 and 1 address the phonetic runs and 2 addresses the rich text runs; any value other
     * than 0, 1 or 2 falls to inserting a rich text run.
     */
    public final int mode;
    public final CTRstImpl target;

    public RstArrayAccessor(CTRstImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // Throws on a null or non-Integer argument.
        int i = (Integer) o;
        switch(this.mode){
            case 0://rph array
                return this.target.getRPhArray(i);
            case 1://rph new
                return this.target.insertNewRPh(i);
            case 2://r array
                return this.target.getRArray(i);
            default://r new
                return this.target.insertNewR(i);
        }
    }

}
