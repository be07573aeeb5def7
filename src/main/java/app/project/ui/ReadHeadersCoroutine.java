/*
 * Coroutine body that reads the header row of a user-chosen file. It opens the Uri through the
 * view model's context's content resolver. For Excel it reads the first row of the first sheet
 * with Apache POI; otherwise it treats the first text line as comma-separated. It returns the
 * trimmed header names as a list, or null when no stream can be opened. The stream is closed on
 * success and on failure. create copies the captured inputs into a new instance for each start,
 * and invoke runs that instance.
 */
package app.project.ui;

import android.net.Uri;

import com.braribex.idstudio.ui.project.ProjectViewModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public final class ReadHeadersCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $isExcel;
    public final Uri $uri;
    public final ProjectViewModel this$0;

    public ReadHeadersCoroutine(ProjectViewModel projectViewModel, Uri uri, boolean isExcel, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches the (scope, continuation) shape taken by invoke.
        super(2, continuation);
        this.this$0 = projectViewModel;
        this.$uri = uri;
        this.$isExcel = isExcel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Each start gets a fresh instance carrying the same view model, uri and isExcel flag.
        ReadHeadersCoroutine readHeadersCoroutine = new ReadHeadersCoroutine(this.this$0, this.$uri, this.$isExcel, continuation);
        return readHeadersCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ReadHeadersCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the resume value is a failure; on the normal path it is the Unit passed
            // by invoke.
            kotlin.ResultKt.throwOnFailure(obj);
            InputStream inputStream = this.this$0.context.getContentResolver().openInputStream(this.$uri);
            if (inputStream != null) {
                boolean isExcel = this.$isExcel;
                Object headers;
                try {
                    ArrayList arrayList;
                    if (isExcel) {
                        XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
                        // Only the first sheet's first row is read. A sheet with no row 0 yields
                        // an empty list, not null.
                        Row row = workbook.getSheetAt(0).getRow(0);
                        arrayList = new ArrayList();
                        headers = arrayList;
                        if (row != null) {
                            Iterator<Cell> cells = row.iterator();
                            while (cells.hasNext()) {
                                // Each cell's text is trimmed of surrounding whitespace, so a cell
                                // showing " Name " gives "Name".
                                arrayList.add(kotlin.text.StringsKt.trim((CharSequence) cells.next().toString()).toString());
                            }
                        }
                        workbook.close();
                    } else {
                        // Only the first line is read. InputStreamReader without a charset decodes
                        // with the platform default.
                        String firstLine = new BufferedReader(new InputStreamReader(inputStream)).readLine();
                        if (firstLine != null) {
                            // The split is literal on every comma with no limit. For example, the
                            // line "a,b",c gives three parts: "a, b" and c.
                            Iterable<String> parts = kotlin.text.StringsKt.split(firstLine, new String[]{","}, false, 0);
                            arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(parts, 10));
                            headers = arrayList;
                            for (String part : parts) {
                                // Only double quotes, spaces and tabs are stripped from both ends,
                                // so the three parts above become a, b and c.
                                arrayList.add(kotlin.text.StringsKt.trim(part, '"', ' ', '\t'));
                            }
                        } else {
                            // An empty file gives an empty list rather than null.
                            headers = kotlin.collections.CollectionsKt.emptyList();
                        }
                    }
                } catch (Throwable error) {
                    // Close the stream with the failure attached, then rethrow it.
                    try {
                        throw error;
                    } finally {
                        kotlin.io.CloseableKt.closeFinally(inputStream, error);
                    }
                }
                // The success path closes the stream here, and the catch above closes it on
                // failure, so each path closes it once.
                inputStream.close();
                return headers;
            }
            // null tells the caller that the content resolver gave no stream for this Uri.
            return null;
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Passes checked I/O exceptions through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        // T is erased, so this cast does nothing at run time. The original throwable leaves
        // without a throws clause, and the method never returns normally. The RuntimeException
        // return type only lets callers write throw.
        throw (T) throwable;
    }
}
