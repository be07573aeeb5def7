package spreadsheet;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl;

/**
 * Returns the indexed RGB color at the given index (mode 0) or inserts a new one there (any other mode).
 */
public final class RgbColorArrayAccessor implements Function{

    /**
     * Mode 0 reads and every other value inserts, so a wrong mode grows the color list instead of
     * failing.
     */
    public final int mode;
    public final CTIndexedColorsImpl target;

    public RgbColorArrayAccessor(CTIndexedColorsImpl target, int mode){
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final Object apply(Object o) {
        // A null or non-Integer argument throws here, before the color list is touched.
        int i = (Integer) o;
        switch(mode){
            case 0: return this.target.getRgbColorArray(i);
            default: return this.target.insertNewRgbColor(i);
        }
    }

}
