/*
 * Stores the many locals of StudentRepository.getStudentsByClassId, among them a ClassEntity, two
 * Maps and several Strings, longs and ints, so the lookup can resume after suspending.
 */
package app.sync;

import com.braribex.idstudio.data.db.ClassEntity;

import java.io.Serializable;
import java.util.Map;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {
    public String L$0;
    public long J$0;
    public long J$1;
    public String L$1;
    public String L$2;
    public Map L$3;
    public String L$4;
    public ClassEntity L$5;
    public String L$6;
    public Map L$7;
    public int I$0;
    public int I$1;
    public long J$2;
    public int I$2;
    public Object result;
    public int label;
    public String L$8;
    public String L$9;
    public final StudentRepository this$0;

    public SyncContinuation(StudentRepository studentRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = studentRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marking the sign bit of label before re-entering getStudentsByClassId sets this resume
        // apart from a new call.
        this.label |= Integer.MIN_VALUE;
        Serializable studentsByClassId = this.this$0.getStudentsByClassId(0L, null, null, null, null, null, null, this);
        // The Serializable outcome is boxed in a Result unless it is the suspension marker, which
        // must reach the caller unchanged.
        return studentsByClassId == CoroutineSingletons.COROUTINE_SUSPENDED ? studentsByClassId : new Result(studentsByClassId);
    }
}
