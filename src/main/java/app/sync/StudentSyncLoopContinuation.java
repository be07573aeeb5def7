/*
 * Carries the state of ProjectCleanupRepository.removeStudents across suspensions: two Iterators,
 * a Set, a StudentEntity, a ProjectEntity, a Map, a List and an index let the iteration resume
 * midway.
 */
package app.sync;

import com.braribex.idstudio.data.db.ProjectEntity;
import com.braribex.idstudio.data.db.StudentEntity;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StudentSyncLoopContinuation extends ContinuationImpl {
    public int index;
    public long J$0;
    public Iterator L$0;
    public Set L$1;
    public String L$2;
    public Iterator L$3;
    public StudentEntity L$4;
    public ProjectEntity L$5;
    public Map L$6;
    public List L$7;
    public int label;
    public Object result;
    public final ProjectCleanupRepository this$0;

    public StudentSyncLoopContinuation(ProjectCleanupRepository projectCleanupRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = projectCleanupRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here is how the re-entered removeStudents can see that it is resuming;
        // its result is returned unwrapped.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.removeStudents(0L, null, this);
    }
}
