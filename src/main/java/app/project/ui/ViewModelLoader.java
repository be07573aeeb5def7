/*
 * Coroutine body that asks one of five view models to load data for a numeric id; variant names
 * the view model type and the load call. create makes a new loader with the same view model, id
 * and variant, and invoke runs that new loader's invokeSuspend at once with Unit. invokeSuspend
 * checks the resumed result before calling the load method. The view model is held as a plain
 * ViewModel and cast per variant, so its real type must match the variant.
 */
package app.project.ui;

import androidx.lifecycle.ViewModel;

import kotlin.ResultKt;
import com.braribex.idstudio.ui.project.ProjectViewModel;
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel;
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel;
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel;

public final class ViewModelLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * 0 loads a project, 1 a student schema, 2 a teacher schema and 3 a student's details. Any
     * other value loads the teacher list.
     */
    public final int variant;

    /**
     * Passed unchanged to the load method; for example, 42 under variant 0 gives loadProject(42).
     */
    public final long id;

    public final ViewModel viewModel;

    public ViewModelLoader(ViewModel viewModel, long id, kotlin.coroutines.Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // The value argument is ignored; only the stored view model, id and variant are carried
        // over. An unknown variant such as 7 comes back as 4.
        switch (this.variant) {
            case 0:
                return new ViewModelLoader((ProjectViewModel) this.viewModel, this.id, continuation, 0);
            case 1:
                return new ViewModelLoader((StudentSchemaViewModel) this.viewModel, this.id, continuation, 1);
            case 2:
                return new ViewModelLoader((TeacherSchemaViewModel) this.viewModel, this.id, continuation, 2);
            case 3:
                return new ViewModelLoader((StudentDetailViewModel) this.viewModel, this.id, continuation, 3);
            default:
                return new ViewModelLoader((TeacherListViewModel) this.viewModel, this.id, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) continuationArg;
        // Each branch builds a fresh loader and runs its body on the calling thread without
        // suspending, then returns Unit.
        switch (this.variant) {
            case 0:
                ViewModelLoader viewModelLoader = (ViewModelLoader) create(coroutineScope, continuation);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                viewModelLoader.invokeSuspend(unit);
                return unit;
            case 1:
                ViewModelLoader viewModelLoader2 = (ViewModelLoader) create(coroutineScope, continuation);
                kotlin.Unit unit2 = kotlin.Unit.INSTANCE;
                viewModelLoader2.invokeSuspend(unit2);
                return unit2;
            case 2:
                ViewModelLoader viewModelLoader3 = (ViewModelLoader) create(coroutineScope, continuation);
                kotlin.Unit unit3 = kotlin.Unit.INSTANCE;
                viewModelLoader3.invokeSuspend(unit3);
                return unit3;
            case 3:
                ViewModelLoader viewModelLoader4 = (ViewModelLoader) create(coroutineScope, continuation);
                kotlin.Unit unit4 = kotlin.Unit.INSTANCE;
                viewModelLoader4.invokeSuspend(unit4);
                return unit4;
            default:
                ViewModelLoader viewModelLoader5 = (ViewModelLoader) create(coroutineScope, continuation);
                kotlin.Unit unit5 = kotlin.Unit.INSTANCE;
                viewModelLoader5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int variant = this.variant;
        ViewModel viewModel = this.viewModel;
        long id = this.id;
        switch (variant) {
            case 0:
                // Rethrows a failed result, so a failed resume never reaches the load call.
                ResultKt.throwOnFailure(result);
                ((ProjectViewModel) viewModel).loadProject(id);
                return unit;
            case 1:
                ResultKt.throwOnFailure(result);
                ((StudentSchemaViewModel) viewModel).loadSchema(id);
                return unit;
            case 2:
                ResultKt.throwOnFailure(result);
                ((TeacherSchemaViewModel) viewModel).loadSchema(id);
                return unit;
            case 3:
                ResultKt.throwOnFailure(result);
                ((StudentDetailViewModel) viewModel).loadStudent(id);
                return unit;
            default:
                ResultKt.throwOnFailure(result);
                ((TeacherListViewModel) viewModel).loadTeachers(id);
                return unit;
        }
    }
}
