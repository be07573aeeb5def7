/*
 * Resumes StudentUploader.uploadStudent. It extends ContinuationImpl rather than the continuations
 * base used by its sibling classes. invokeSuspend stores the resumed value in result and sets the
 * top bit of getDefaultFamilyName. It then calls uploadStudent with a null first argument and
 * itself.
 */
package app.sync;

import com.braribex.idstudio.data.db.ProjectEntity;
import com.braribex.idstudio.domain.model.Student;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import okhttp3.RequestBody;

public final class UploadContinuation2 extends ContinuationImpl {
    public String byType;
    public final StudentUploader deleteContinue;
    public int getDefaultFamilyName;
    public Student lookupService;
    public ProjectEntity makeRequest;
    public RequestBody parserListCallable;
    public RequestBody requestBody;
    public Object result;
    public ArrayList saveState;
    public RequestBody toBuilder;
    public RequestBody updateState;

    public UploadContinuation2(StudentUploader studentUploader, Continuation continuation) {
        super(continuation);
        this.deleteContinue = studentUploader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.getDefaultFamilyName |= Integer.MIN_VALUE;
        // The call's return value is handed back as is, including any suspension marker, with no
        // Result wrapper.
        return this.deleteContinue.uploadStudent(null, this);
    }
}
