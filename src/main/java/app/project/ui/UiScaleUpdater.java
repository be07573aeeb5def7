package app.project.ui;

import com.google.android.gms.internal.auth.u0_2;
import com.braribex.idstudio.ui.project.ProjectViewModel;

/**
 * Suspend lambda that writes a new UI scale into the project view model's state flow.
 */
public final class UiScaleUpdater extends z6.i_2 implements h7.e_2 {

    public float scale;

    public final ProjectViewModel viewModel;

    public UiScaleUpdater(ProjectViewModel projectViewModel, x6.c_2 continuation) {
        super(2, continuation);
        this.viewModel = projectViewModel;
    }

    @Override
    public final x6.c_2 create(Object value, x6.c_2 continuation) {
        UiScaleUpdater uiScaleUpdater = new UiScaleUpdater(this.viewModel, continuation);
        // The float argument is stored on the fresh instance so invokeSuspend reads it from
        // this.scale.
        uiScaleUpdater.scale = ((Number) value).floatValue();
        return uiScaleUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuationArg) {
        float floatValue = ((Number) value).floatValue();
        x6.c_2 continuation = (x6.c_2) continuationArg;
        UiScaleUpdater uiScaleUpdater = (UiScaleUpdater) create(Float.valueOf(floatValue), continuation);
        t6.x_2 unit = t6.x_2.a;
        // invokeSuspend never suspends, so the result is discarded and Unit is returned directly.
        uiScaleUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        float newScale = this.scale;
        u0_2.k0(result);
        w7.o0_2 mutableStateFlow = this.viewModel._uiState;
        w7.h1_2 stateFlow;
        Object value;
        // Retry until the new scale is stored without a concurrent update in between.
        do {
            stateFlow = (w7.h1_2) mutableStateFlow;
            value = stateFlow.getValue();
        } while (!stateFlow.i(value, ProjectUiState.copy$default((ProjectUiState) value, false, false, false, newScale, null, null, null, false, null, 0, 0, null, null, false, false, null, 65527)));
        return t6.x_2.a;
    }
}
