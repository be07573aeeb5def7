/*
 * Holds suspended state for SchoolSyncRepository.run. invokeSuspend records the resumed value,
 * sets the top bit of getDefaultFamilyName and calls run again with itself. It returns the
 * suspension marker as is and wraps any other outcome in a Result. Of the many public fields, only
 * padding, result and getDefaultFamilyName are used in the code shown.
 */
package app.sync;

import com.braribex.idstudio.data.db.ProjectEntity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import continuations.Continuation;
import core.Result;
import intrinsics.CoroutineSingletons;

public final class ProjectSaveContinuation extends Continuation {
    public ArrayList ChunkedReportReaderParams;
    public Object byType;
    public String crypto;
    public List deleteContinue;
    public String ensureNumeric;
    public String extraText;
    public Set getCommandOrDefault;
    public int getDefaultFamilyName;
    public String getDisplayName;
    public Object getProgressLabel;
    public Map hexColorInt;
    public Set invoke;
    /**
     * Repository whose run method is called again on each resume; it is set once in the
     * constructor.
     */
    public final SchoolSyncRepository padding;
    public Object parserCallableComplex;
    public Serializable parserListCallable;
    public File parserListCallableComplex;
    public Serializable prepareChunkedRequest;
    public Object prepareChunkedReportQueryParams;
    public Set printError;
    public Object result;
    public ProjectEntity saveState;
    public List setDefaultDistribution;
    public String updateStateComplex;
    public int updateStateComplexHelper;

    public ProjectSaveContinuation(SchoolSyncRepository schoolSyncRepository, coroutines.Continuation continuation) {
        super(continuation);
        this.padding = schoolSyncRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The lower bits survive the OR, so a value of 3 becomes -2147483645.
        this.getDefaultFamilyName |= Integer.MIN_VALUE;
        Object run = this.padding.run(this);
        return run == CoroutineSingletons.COROUTINE_SUSPENDED ? run : new Result(run);
    }
}
