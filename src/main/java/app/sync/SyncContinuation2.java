/*
 * Resumes StudentImporter.importStudentsFromCsv. invokeSuspend records the resumed value, sets the
 * top bit of the int field invoke and calls the importer again with itself. It passes the
 * suspension marker back unchanged and wraps any other value in a Result.
 */
package app.sync;

import java.util.List;

import continuations.Continuation;
import core.Result;
import intrinsics.CoroutineSingletons;

public final class SyncContinuation2 extends Continuation {
    public List byType;
    public int count;
    public List crypto;
    public boolean deleteContinue;
    public String getDisplayName;
    public long getType;
    public final StudentImporter hexColorInt;
    public int index;
    public int invoke;
    public Object result;
    public List saveState;

    public SyncContinuation2(StudentImporter studentImporter, Continuation continuation) {
        super(continuation);
        this.hexColorInt = studentImporter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.invoke |= Integer.MIN_VALUE;
        // The other arguments are null, 0L, null and false on this call. None of the list, counter
        // or index fields are read or written in this class.
        Object importStudentsFromCsv = this.hexColorInt.importStudentsFromCsv(null, 0L, null, false, this);
        return importStudentsFromCsv == CoroutineSingletons.COROUTINE_SUSPENDED ? importStudentsFromCsv : new Result(importStudentsFromCsv);
    }
}
