/*
 * Resume state for ProjectRepository.updateTeacherSchema. It holds the same kinds of fields as
 * OContinuationM, and when resumed it calls updateTeacherSchema(0L, null, this).
 */
package app.project.repository;

import com.braribex.idstudio.data.db.ProjectEntity;

import java.util.List;

public final class ONContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepository owner;
    public List list;
    public ProjectEntity project;
    public long id;
    public String name;
    /**
     * This class never reads or writes count and index; the code that receives this object is what
     * uses them.
     */
    public int count;
    public int index;

    public ONContinuation(ProjectRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // ORs in the sign bit, leaving the low bits; for example, 1 becomes 0x80000001.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return owner.updateTeacherSchema(0L, null, this);
    }
}
