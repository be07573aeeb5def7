/*
 * Runs as a coroutine body that turns an uploaded file into a list of ParsedRow values, one for
 * each data row that has a non-blank student name. The caller passes the source column names in
 * file order and a map from each column name to a target: "Ignore", "Student Name", "Create New
 * Field" or any other field name. The position of a cell or field in a row is matched to the same
 * position in the column list. Excel input reads only the first sheet; other input is parsed as
 * comma-separated text. invokeSuspend returns the list directly and never suspends.
 */
package app.project.ui;

import android.net.Uri;

import com.braribex.idstudio.ui.project.ProjectViewModel;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import org.apache.poi.xssf.usermodel.XSSFCell;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

// Reads student rows from an Excel or CSV file; the first row is a header and is skipped.
public final class ImportClassesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ProjectViewModel viewModel;
    public final Uri uri;
    public final boolean isExcel;
    /**
     * Index i of this list names cell or field i of every row, so its order must follow the file's
     * column order.
     */
    public final List columns;
    /**
     * Keyed by source column name. A column with no entry is treated as "Ignore".
     */
    public final Map columnMapping;

    public ImportClassesTask(ProjectViewModel viewModel, Uri uri, boolean isExcel, List columns, Map columnMapping, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.uri = uri;
        this.isExcel = isExcel;
        this.columns = columns;
        this.columnMapping = columnMapping;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Coroutine plumbing: builds a fresh instance with the same captured inputs, bound to the
        // given continuation, so each launch keeps its own state.
        return new ImportClassesTask(this.viewModel, this.uri, this.isExcel, this.columns, this.columnMapping, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds an instance for this call and runs its body at once. The body never reads the
        // scope argument.
        return ((ImportClassesTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            // Rethrows if the coroutine was resumed with a failure before the body started.
            kotlin.ResultKt.throwOnFailure(obj);
            ArrayList parsedRows = new ArrayList();
            // A null stream from the content resolver yields an empty list rather than an error.
            InputStream inputStream = this.viewModel.context.getContentResolver().openInputStream(this.uri);
            if (inputStream != null) {
                boolean excel = this.isExcel;
                List columnList = this.columns;
                Map mapping = this.columnMapping;
                try {
                    if (excel) {
                        XSSFWorkbook workbook = new XSSFWorkbook(inputStream);
                        XSSFSheet sheetAt = workbook.getSheetAt(0);
                        // getLastRowNum is zero-based, so rows 1 through lastRowNum are read
                        // inclusively. A sheet holding only the header has lastRowNum 0, and the
                        // loop never starts.
                        int lastRowNum = sheetAt.getLastRowNum();
                        int rowIndex = 1;
                        if (1 <= lastRowNum) {
                            while (true) {
                                XSSFRow row = sheetAt.getRow(rowIndex);
                                // Rows absent from the sheet come back null and are skipped, but
                                // the loop still moves on to the next index.
                                if (row != null) {
                                    // Insertion order keeps fields in column order. If two columns
                                    // map to the same target, the later column's value replaces
                                    // the earlier one.
                                    LinkedHashMap values = new LinkedHashMap();
                                    String studentName = "";
                                    int size = columnList.size();
                                    for (int columnIndex = 0; columnIndex < size; columnIndex++) {
                                        String key = (String) columnList.get(columnIndex);
                                        String text = (String) mapping.get(key);
                                        if (text == null) {
                                            text = "Ignore";
                                        }
                                        if (!text.equals("Ignore")) {
                                            XSSFCell cell = row.getCell(columnIndex);
                                            // An absent cell becomes an empty string; any other
                                            // cell uses its library text form, trimmed.
                                            String cellText = cell != null ? cell.toString() : null;
                                            String trim = cellText != null ? StringsKt.trim(cellText).toString() : "";
                                            if (text.equals("Student Name")) {
                                                studentName = trim;
                                            } else if (text.equals("Create New Field")) {
                                                // A new field is keyed by the source column name
                                                // itself, while every other target uses the target
                                                // name as its key.
                                                values.put(key, trim);
                                            } else {
                                                values.put(text, trim);
                                            }
                                        }
                                    }
                                    // A row whose name is blank, or whose sheet has no column
                                    // mapped to the name, is dropped.
                                    if (!StringsKt.isBlank(studentName)) {
                                        parsedRows.add(new ParsedRow(studentName, values));
                                    }
                                }
                                // The end is tested after the row is processed, which makes
                                // lastRowNum itself inclusive.
                                if (rowIndex == lastRowNum) {
                                    break;
                                }
                                rowIndex++;
                            }
                        }
                        workbook.close();
                    } else {
                        // The reader decodes bytes with the platform default charset.
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        // Discards the header line. On an empty file this returns null, and the
                        // loop below never runs.
                        reader.readLine();
                        for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                            // Split on commas that are outside double quotes.
                            Pattern pattern = Pattern.compile(",(?=([^\"]*\"[^\"]*\")*[^\"]*$)");
                            // A comma is a split point only when an even number of quotes follows
                            // it. In the line "Doe, Jane",7 the inner comma has an odd count after
                            // it, so the fields are "Doe, Jane" and 7.
                            Matcher matcher = pattern.matcher(line);
                            List splitCSVLine;
                            // A line with no separator becomes a single field.
                            if (!matcher.find()) {
                                splitCSVLine = CollectionsKt.listOf(line.toString());
                            } else {
                                ArrayList arrayList = new ArrayList(10);
                                int start = 0;
                                do {
                                    arrayList.add(line.subSequence(start, matcher.start()).toString());
                                    start = matcher.end();
                                } while (matcher.find());
                                // Adds the text after the last separator; this is an empty field
                                // when the line ends with a comma.
                                arrayList.add(line.subSequence(start, line.length()).toString());
                                splitCSVLine = arrayList;
                            }
                            Iterable<String> iterable = splitCSVLine;
                            ArrayList cleanedFields = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                            for (String field : iterable) {
                                // Strips quotes, spaces and tabs from the two ends only, so "Doe,
                                // Jane" becomes Doe, Jane and any inner quotes stay.
                                cleanedFields.add(StringsKt.trim(field, '\"', ' ', '\t'));
                            }
                            LinkedHashMap values = new LinkedHashMap();
                            String studentName = "";
                            int size = cleanedFields.size();
                            for (int i3 = 0; i3 < size; i3++) {
                                // Fields beyond the known columns are ignored. A short line simply
                                // leaves its trailing columns unset.
                                if (i3 < columnList.size()) {
                                    String key = (String) columnList.get(i3);
                                    String text = (String) mapping.get(key);
                                    if (text == null) {
                                        text = "Ignore";
                                    }
                                    if (!text.equals("Ignore")) {
                                        String trim = (String) cleanedFields.get(i3);
                                        if (text.equals("Student Name")) {
                                            studentName = trim;
                                        } else if (text.equals("Create New Field")) {
                                            values.put(key, trim);
                                        } else {
                                            values.put(text, trim);
                                        }
                                    }
                                }
                            }
                            if (!StringsKt.isBlank(studentName)) {
                                parsedRows.add(new ParsedRow(studentName, values));
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Close the stream before rethrowing.
                    kotlin.io.CloseableKt.closeFinally(inputStream, e);
                    throw e;
                }
                // On success the stream is closed before the collected rows are returned.
                inputStream.close();
                return parsedRows;
            }
            return parsedRows;
        } catch (Throwable thrown) {
            // Passes any failure on unchanged, whether checked or unchecked.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The unchecked cast lets a checked Throwable leave a method that declares none. The return
     * type exists only so callers can write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
