/*
 * Supplies a Comparator whose compare() hands the stored int and both arguments to one of three
 * static helpers: AudioConfigUtil.a for Integers, or XSSFSheet.s or XSSFSheet.o for XSSFComment
 * objects.
 */
package androidx.camera.video.internal.config;

import java.util.Comparator;

import org.apache.poi.xssf.usermodel.XSSFComment;
import org.apache.poi.xssf.usermodel.XSSFSheet;

public final class a_2 implements Comparator {

    // Selects which comparison compare() uses.
    public final int c;

    public final int i;

    public a_2(int i, int kind) {
        this.c = kind;
        this.i = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Selector 0 expects Integer arguments and every other value expects XSSFComment, so
        // sorting the wrong element type throws ClassCastException on the first comparison. The
        // sign of the result comes entirely from the chosen helper.
        switch (this.c) {
            case 0:
                Integer num = (Integer) first;
                Integer num2 = (Integer) second;
                return AudioConfigUtil.a(this.i, num, num2);
            case 1:
                XSSFComment comment = (XSSFComment) first;
                XSSFComment comment2 = (XSSFComment) second;
                return XSSFSheet.s(this.i, comment, comment2);
            default:
                XSSFComment comment3 = (XSSFComment) first;
                XSSFComment comment4 = (XSSFComment) second;
                return XSSFSheet.o(this.i, comment3, comment4);
        }
    }
}
