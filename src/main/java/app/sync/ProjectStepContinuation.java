/*
 * Resumes ParentExportImporter.importParentsFromExport. invokeSuspend stores the resumed value and
 * sets the top bit of getType. It then calls that method again with itself, passing the suspension
 * marker through and wrapping anything else in a Result.
 */
package app.sync;

import continuations.Continuation;
import core.Result;
import intrinsics.CoroutineSingletons;

public final class ProjectStepContinuation extends Continuation {
    public final ParentExportImporter crypto;
    public int getType;
    public Object result;

    public ProjectStepContinuation(ParentExportImporter parentExportImporter, Continuation continuation) {
        super(continuation);
        this.crypto = parentExportImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.getType |= Integer.MIN_VALUE;
        // The two data arguments are null on this call; only this continuation is passed through.
        Object importParentsFromExport = this.crypto.importParentsFromExport(null, null, this);
        return importParentsFromExport == CoroutineSingletons.COROUTINE_SUSPENDED ? importParentsFromExport : new Result(importParentsFromExport);
    }
}
