/*
 * Holds the injected dependencies of the push use case and runs the push through syncAll. syncAll
 * uses withContext to switch to the IO dispatcher and runs a block that is given this repository.
 * The caller gets either the suspension marker or Unit once the block has finished.
 */
package app.sync;

import com.braribex.idstudio.auth.data.remote.IdStudioApi;
import com.braribex.idstudio.data.db.ProjectDao;
import com.braribex.idstudio.data.db.StudentDao;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import app.project.repository.ProjectFileStorage;
import app.project.repository.ProjectRepository;

import auth.AuthSessionStore;

/**
 * Injected entry point for pushing local changes (the push use case).
 */
public final class SyncRepository {
    public final IdStudioApi api;
    public final ProjectDao projectDao;
    public final ProjectRepository projectRepository;
    public final StudentUploader uploader;
    public final AuthSessionStore sessionStore;
    public final StudentDao studentDao;
    public final ProjectFileStorage photoStorage;
    public final ApiClient prepareUseCase;

    /**
     * The constructor only stores each dependency in its final field.
     */
    @Inject
    public SyncRepository(ProjectRepository projectRepository, StudentUploader studentUploader, AuthSessionStore authSessionStore, IdStudioApi idStudioApi, ProjectDao projectDao, StudentDao studentDao, ProjectFileStorage projectFileStorage, ApiClient apiClient) {
        this.projectRepository = projectRepository;
        this.uploader = studentUploader;
        this.sessionStore = authSessionStore;
        this.api = idStudioApi;
        this.projectDao = projectDao;
        this.studentDao = studentDao;
        this.photoStorage = projectFileStorage;
        this.prepareUseCase = apiClient;
    }

    /**
     * The return value of the block is dropped; finishing without suspending yields Unit.
     */
    public final Object syncAll(Continuation continuation) {
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        Object result = BuildersKt.withContext(Dispatchers.getIO(), new androidx.room.w0_2(this, null, 26), continuation);
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
