/*
 * Holds the suspended state of ClassDeleter.deleteClasses (an Iterator, a Set, Strings, a Project,
 * a List, a long and two ints) so deleting can continue after each suspension.
 */
package app.sync;

import com.braribex.idstudio.domain.model.Project;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StudentSyncContinuation extends ContinuationImpl {
    public Iterator L$0;
    public Set L$1;
    public String L$2;
    public Project L$3;
    public String L$4;
    public List L$5;
    public long J$0;
    public int I$0;
    public int I$1;
    public int label;
    public Object result;
    public final ClassDeleter this$0;

    public StudentSyncContinuation(ClassDeleter classDeleter, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = classDeleter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The result of the call, suspension marker or not, goes back to the caller unwrapped.
        return this.this$0.deleteClasses(0L, null, this);
    }
}
