/*
 * Resume state for ProjectRepository.importProject. Its public fields hold lists, entities, a
 * flag, an array and a timestamp between suspensions. When resumed, it stores the result and calls
 * importProject again with null, null, false, null, null and itself.
 */
package app.project.repository;

import com.braribex.idstudio.data.db.ProjectEntity;

import java.util.ArrayList;
import java.util.List;

public final class DeleteProjectsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ProjectRepository owner;
    /**
     * This class never reads or writes the fields from flag through timestamp; only the code that
     * receives this object uses them.
     */
    public boolean flag;
    public List projects;
    public List podcast;
    public ProjectEntity entity;
    public List items;
    public List episodes;
    public ArrayList array;
    public ProjectEntity dotcomVars;
    public long timestamp;

    public DeleteProjectsContinuation(ProjectRepository owner, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        
        // ORs in the sign bit without touching the low bits; for example, 4 becomes 0x80000004.
        int flagged = (label | 0x80000000);
        this.label = flagged;
        
        return owner.importProject(null, null, false, null, null, this);
    }
}
