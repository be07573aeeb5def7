package app.project.ui;

import androidx.lifecycle.f1;

import com.google.android.gms.internal.auth.u0_2;
import com.braribex.idstudio.ui.project.ProjectViewModel;
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel;
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel;
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel;

/**
 * One suspend lambda class serving five view models; variant picks the type and the loader method,
 * and id is passed through unchanged.
 */
public final class ViewModelLoader extends z6.i_2 implements h7.e_2 {

    public final int variant;

    public final long id;

    public final f1 viewModel;

    public ViewModelLoader(f1 viewModel, long id, x6.c_2 continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.viewModel = viewModel;
        this.id = id;
    }

    @Override
    public final x6.c_2 create(Object value, x6.c_2 continuation) {
        // Each copy keeps the same variant and id; the cast fails early if viewModel does not
        // match the variant's type.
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
                // Any variant above 3 is treated as the teacher list and normalised to 4.
                return new ViewModelLoader((TeacherListViewModel) this.viewModel, this.id, continuation, 4);
        }
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        t7.a0 coroutineScope = (t7.a0) scopeArg;
        x6.c_2 continuation = (x6.c_2) continuationArg;
        // All branches behave the same: build a fresh instance and run it to completion, since no
        // loader call suspends.
        switch (this.variant) {
            case 0:
                ViewModelLoader viewModelLoader = (ViewModelLoader) create(coroutineScope, continuation);
                t6.x_2 unit = t6.x_2.a;
                viewModelLoader.invokeSuspend(unit);
                return unit;
            case 1:
                ViewModelLoader viewModelLoader2 = (ViewModelLoader) create(coroutineScope, continuation);
                t6.x_2 unit2 = t6.x_2.a;
                viewModelLoader2.invokeSuspend(unit2);
                return unit2;
            case 2:
                ViewModelLoader viewModelLoader3 = (ViewModelLoader) create(coroutineScope, continuation);
                t6.x_2 unit3 = t6.x_2.a;
                viewModelLoader3.invokeSuspend(unit3);
                return unit3;
            case 3:
                ViewModelLoader viewModelLoader4 = (ViewModelLoader) create(coroutineScope, continuation);
                t6.x_2 unit4 = t6.x_2.a;
                viewModelLoader4.invokeSuspend(unit4);
                return unit4;
            default:
                ViewModelLoader viewModelLoader5 = (ViewModelLoader) create(coroutineScope, continuation);
                t6.x_2 unit5 = t6.x_2.a;
                viewModelLoader5.invokeSuspend(unit5);
                return unit5;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        t6.x_2 unit = t6.x_2.a;
        int variant = this.variant;
        f1 viewModel = this.viewModel;
        long id = this.id;
        switch (variant) {
            case 0:
                // Rethrows a failure carried in result before the load starts.
                u0_2.k0(result);
                ((ProjectViewModel) viewModel).loadProject(id);
                return unit;
            case 1:
                u0_2.k0(result);
                ((StudentSchemaViewModel) viewModel).loadSchema(id);
                return unit;
            case 2:
                u0_2.k0(result);
                ((TeacherSchemaViewModel) viewModel).loadSchema(id);
                return unit;
            case 3:
                u0_2.k0(result);
                ((StudentDetailViewModel) viewModel).loadStudent(id);
                return unit;
            default:
                u0_2.k0(result);
                ((TeacherListViewModel) viewModel).loadTeachers(id);
                return unit;
        }
    }
}
