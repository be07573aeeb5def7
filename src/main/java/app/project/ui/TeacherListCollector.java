/*
 * Flow collector with two behaviours chosen by kind. Kind 0 treats each emitted Unit as a signal
 * and runs a stored Function0. Other kinds take each emitted list of StudentEntity rows for a
 * TeacherListViewModel and turn every row into a Student. Each row's raw JSON is expanded into an
 * ordered string map. The result is sorted with NameComparator(7) and published to the view
 * model's teachers flow, and only then is its loading flag cleared.
 */
package app.project.ui;

import com.braribex.idstudio.data.db.StudentEntity;
import com.braribex.idstudio.domain.model.Student;
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.ui.compose.NameComparator;

public final class TeacherListCollector implements FlowCollector {
    public final int kind;
    /**
     * A Function0 for kind 0 and a TeacherListViewModel for any other kind; emit casts it to
     * match.
     */
    public final Object target;

    public TeacherListCollector(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        try {
            switch (this.kind) {
                case 0:
                    // The cast only checks that a Unit arrived. Each emission then runs target
                    // exactly once.
                    Unit unit = (Unit) obj;
                    ((Function0) this.target).invoke();
                    return Unit.INSTANCE;
                default:
                    List<StudentEntity> list = (List) obj;
                    TeacherListViewModel teacherListViewModel = (TeacherListViewModel) this.target;
                    MutableStateFlow stateFlow2 = teacherListViewModel.get_teachers();
                    Iterable<StudentEntity> iterable = list;
                    // Sized to the list's size when it is a Collection, else to 10.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (StudentEntity studentEntity : iterable) {
                        // Malformed raw row JSON throws here and ends the whole emission, so the
                        // teachers flow keeps its previous value.
                        JSONObject jSONObject = new JSONObject(studentEntity.getRawRowJson());
                        // LinkedHashMap keeps the keys in the order the JSONObject iterator yields
                        // them.
                        Map linkedHashMap = new LinkedHashMap();
                        Iterator<String> keys = jSONObject.keys();
                        while (keys.hasNext()) {
                            String next = keys.next();
                            // optString gives every value as text, so a JSON number 12 is stored
                            // as "12".
                            linkedHashMap.put(next, jSONObject.optString(next, ""));
                        }
                        long id = studentEntity.getId();
                        long projectId = studentEntity.getProjectId();
                        String syncId = studentEntity.getSyncId();
                        int rowIndex = studentEntity.getRowIndex();
                        String className = studentEntity.getClassName();
                        String studentName = studentEntity.getStudentName();
                        String fatherName = studentEntity.getFatherName();
                        String mobileNumber = studentEntity.getMobileNumber();
                        String photoFileName = studentEntity.getPhotoFileName();
                        // Arguments follow Student's constructor order: address comes between
                        // mobileNumber and photoFileName. Only the column map is built from JSON;
                        // every other field is copied from the entity.
                        arrayList.add(new Student(id, projectId, syncId, rowIndex, className, studentName, fatherName, mobileNumber, studentEntity.getAddress(), photoFileName, linkedHashMap, studentEntity.getUploadState(), studentEntity.isDirty(), studentEntity.getUpdatedAt()));
                    }
                    // Observers receive the sorted copy, not the emitted list order.
                    stateFlow2.setValue(CollectionsKt.sortedWith(arrayList, new NameComparator(7)));
                    // Cleared after the list is set, so the new list is already in place when
                    // loading turns false.
                    teacherListViewModel.get_isLoading().setValue(Boolean.FALSE);
                    return Unit.INSTANCE;
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    // Passes checked exceptions (such as JSONException) through unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
