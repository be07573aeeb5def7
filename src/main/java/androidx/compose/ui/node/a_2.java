/*
 * One Comparator class serves many unrelated sort orders; the selector passed to the constructor
 * decides which comparison runs on every compare call, so one instance keeps one ordering for its
 * whole life. Cases 0 to 8 cast both arguments to a fixed type (layout nodes, pairs, files, Apache
 * POI records, gradient stops and columns) and delegate to a static helper. Any other selector
 * compares byte arrays itself. A mismatched argument type fails with ClassCastException at the
 * cast, and a null byte array fails when its length is read.
 */
package androidx.compose.ui.node;

import androidx.compose.ui.text.android.LayoutIntrinsics;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

import org.apache.poi.ddf.EscherDggRecord;
import org.apache.poi.hssf.record.ColumnInfoRecord;
import org.apache.poi.hssf.record.aggregates.ColumnInfoRecordsAggregate;
import org.apache.poi.xslf.usermodel.XSLFGradientPaint;
import org.apache.poi.xssf.util.CTColComparator;
import org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStop;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCol;

import t6.Pair;

public final class a_2 implements Comparator {
    /**
     * Set once in the constructor; values above 8 or below 0 all select the byte-array order.
     */
    public final int c;

    public a_2(int selector) {
        this.c = selector;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        int i2;
        switch (this.c) {
            case 0:
                i2 = LayoutNode.a((LayoutNode) obj, (LayoutNode) obj2);
                return i2;
            case 1:
                i2 = LayoutIntrinsics.a((Pair) obj, (Pair) obj2);
                return i2;
            case 2:
                i2 = CrashlyticsReportPersistence.d((File) obj, (File) obj2);
                return i2;
            // Cases 2 and 3 both compare files but through two different persistence helpers, so
            // the selector decides which file order applies.
            case 3:
                i2 = CrashlyticsReportPersistence.c((File) obj, (File) obj2);
                return i2;
            case 4:
                i2 = EscherDggRecord.a((EscherDggRecord.FileIdCluster) obj, (EscherDggRecord.FileIdCluster) obj2);
                return i2;
            case 5:
                i2 = ColumnInfoRecordsAggregate.a((ColumnInfoRecord) obj, (ColumnInfoRecord) obj2);
                return i2;
            case 6:
                i2 = XSLFGradientPaint.a((CTGradientStop) obj, (CTGradientStop) obj2);
                return i2;
            case 7:
                i2 = CTColComparator.a((CTCol) obj, (CTCol) obj2);
                return i2;
            // Like cases 2 and 3, cases 7 and 8 share an argument type but call different helpers.
            case 8:
                i2 = CTColComparator.b((CTCol) obj, (CTCol) obj2);
                return i2;
            default:
                // Byte arrays: shorter first, then by the first differing byte
                byte[] bArr = (byte[]) obj;
                byte[] bArr2 = (byte[]) obj2;
                // Both lengths are non-negative, so their difference cannot overflow and its sign
                // is exact: lengths 2 and 5 give -3, putting the shorter array first.
                if (bArr.length != bArr2.length) {
                    i2 = bArr.length - bArr2.length;
                    return i2;
                }
                for (int i3 = 0; i3 < bArr.length; i3++) {
                    if (bArr[i3] != bArr2[i3]) {
                        // Java bytes are signed, so for {1, 2} against {1, -3} index 1 gives 2 -
                        // (-3) = 5 and the first array sorts after; a byte 0xFF counts as -1 and
                        // sorts before 1.
                        i2 = bArr[i3] - bArr2[i3];
                        return i2;
                    }
                }
                // Reached only when both arrays have the same length and content, which includes
                // two empty arrays.
                i2 = 0;
                return i2;
        }
    }
}
