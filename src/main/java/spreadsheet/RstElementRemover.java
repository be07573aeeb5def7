package spreadsheet;

import java.util.function.Consumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRstImpl;

/**
 * Removes a phonetic run (mode 0) or a rich text run (any other mode) of a CTRstImpl at the given index.
 */
public final class RstElementRemover implements Consumer{

    /**
     * Mode 0 removes a phonetic run; any other value removes a rich text run.
     */
    public final int mode;
    public final CTRstImpl target;

    public RstElementRemover(CTRstImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }

    @Override
    public final void accept(Object o) {
        // Unboxing happens before the removal, so a null index throws and nothing is removed.
        int i = (Integer) o;
        switch(this.mode){
            case 0:
                 this.target.removeRPh(i);
                 break;
            default:
                 this.target.removeR(i);
                 break;
        };
    }

}
