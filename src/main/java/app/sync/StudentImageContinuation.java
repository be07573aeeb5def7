/*
 * Preserves the working state of StudentPhotoUpdater.updatePhoto across suspensions: the
 * StudentEntity, a String, a File, a Uri, a Project, three longs and a flag.
 */
package app.sync;

import android.net.Uri;

import com.braribex.idstudio.data.db.StudentEntity;
import com.braribex.idstudio.domain.model.Project;

import java.io.File;
import java.io.Serializable;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StudentImageContinuation extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public long J$2;
    public boolean Z$0;
    public StudentEntity L$0;
    public String L$1;
    public File L$2;
    public Uri L$3;
    public Project L$4;
    public int label;
    public Object result;
    public final StudentPhotoUpdater this$0;

    public StudentImageContinuation(StudentPhotoUpdater studentPhotoUpdater, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = studentPhotoUpdater;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call below as a resume of the same invocation.
        this.label |= Integer.MIN_VALUE;
        Serializable updatePhoto = this.this$0.updatePhoto(0L, null, 0L, this);
        // A Serializable outcome is wrapped in a Result; the suspension marker is returned
        // unchanged so the caller stays suspended.
        return updatePhoto == CoroutineSingletons.COROUTINE_SUSPENDED ? updatePhoto : new Result(updatePhoto);
    }
}
