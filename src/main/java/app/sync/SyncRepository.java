package app.sync;

import com.braribex.idstudio.auth.data.remote.IdStudioApi;
import com.braribex.idstudio.data.db.ProjectDao;
import com.braribex.idstudio.data.db.StudentDao;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.project.repository.ProjectFileStorage;
import app.project.repository.ProjectRepository;

import auth.AuthSessionStore;

/**
 * Injected entry point for syncing. The field names do not match the injected types, so check the
 * constructor assignments before using a field.
 */
public final class SyncRepository {
    public final IdStudioApi apiClient;
    public final ProjectDao projectDao;
    public final ProjectRepository remoteSource;
    public final SchemaRepositoryImpl localSource;
    public final AuthSessionStore projectApi;
    public final StudentDao studentDao;
    public final ProjectFileStorage settings;
    public final ViewFactory sessionStore;

    @Inject
    public SyncRepository(ProjectRepository projectRepository, SchemaRepositoryImpl schemaRepositoryImpl, AuthSessionStore authSessionStore, IdStudioApi idStudioApi, ProjectDao projectDao, StudentDao studentDao, ProjectFileStorage projectFileStorage, ViewFactory viewFactory) {
        this.remoteSource = projectRepository;
        this.localSource = schemaRepositoryImpl;
        this.projectApi = authSessionStore;
        this.apiClient = idStudioApi;
        this.projectDao = projectDao;
        this.studentDao = studentDao;
        this.settings = projectFileStorage;
        this.sessionStore = viewFactory;
    }

    /**
     * Runs the sync block in another coroutine context and waits for it. The returned value is
     * discarded, and callers get only Unit or the suspend marker.
     */
    public final Object syncAll(Continuation continuation) {
        a8.e_2 scheduler = t7.m0_2.a;
        Object result = t7.c0_2.H(a8.d_2.c, new androidx.room.w0_2(this, null, 26), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
