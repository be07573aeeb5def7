/*
 * Coroutine body that stores a new float scale in the project view model's state flow. create
 * builds a fresh instance holding the float from its first argument, and invoke runs that
 * instance's invokeSuspend straight away. invokeSuspend swaps in a copy of the current state with
 * only that one value changed.
 */
package app.project.ui;

import com.braribex.idstudio.ui.project.ProjectViewModel;

/**
 * Suspend lambda that writes the export progress into the project view model's state flow.
 */
public final class UiScaleUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Set by create from the incoming number, for example 1.25f, before invokeSuspend reads it.
     */
    public float scale;

    public final ProjectViewModel viewModel;

    public UiScaleUpdater(ProjectViewModel projectViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = projectViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        UiScaleUpdater uiScaleUpdater = new UiScaleUpdater(this.viewModel, continuation);
        uiScaleUpdater.scale = ((Number) value).floatValue();
        return uiScaleUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        float floatValue = ((Number) value).floatValue();
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        UiScaleUpdater uiScaleUpdater = (UiScaleUpdater) create(Float.valueOf(floatValue), continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Runs the body without suspending and returns Unit whatever the body returned.
        uiScaleUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        float newScale = this.scale;
        // Rethrows if the coroutine was resumed with a failure, before any state is touched.
        kotlin.ResultKt.throwOnFailure(result);
        kotlinx.coroutines.flow.MutableStateFlow<ImportProgress> stateFlow = this.viewModel._uiState;
        ImportProgress value;
        // Retry until the new scale is stored without a concurrent update in between.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, value.copy(value.isLoading(), value.isSyncing(), value.isExporting(), newScale, value.getExportFile(), value.getErrorMessage(), value.getSuccessMessage(), value.isImporting(), value.getImportProgressMessage(), value.getImportedRows(), value.getImportTotalRows(), value.getCsvHeaders(), value.getCsvUri(), value.getShowImportDialog(), value.getShowMappingDialog(), value.getColumnMapping(), value.getPendingClassName(), value.getMappingConfirmed(), value.isCompleted())));
        return kotlin.Unit.INSTANCE;
    }
}
