/*
 * Hilt ViewModel-scope component. It pairs each ViewModel class name with a provider and builds
 * the repositories those ViewModels use. Thirteen ViewModelProviderFactory instances are made at
 * construction, each given the app component, this component and a distinct index.
 * getHiltViewModelMap exposes them keyed by class name. Every create method builds a new object
 * graph with new, pulling DAOs, the session store, the API client, the HTTP client and the
 * application context from AppComponent, so no repository instance is shared between calls.
 */
package com.braribex.idstudio;

import app.project.repository.ProjectFileStorage;
import app.project.repository.ProjectRepository;
import app.sync.ApiClient;
import app.sync.ProjectCleanupRepository;
import app.sync.ProjectCsvExporter;
import app.sync.SchoolSyncRepository;
import app.sync.SheetCsvImporter;
import app.sync.StudentUploader;
import app.sync.SyncRepository;
import auth.AuthSessionStore;
import com.braribex.idstudio.auth.data.remote.IdStudioApi;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import okhttp3.OkHttpClient;
import studentcsv.StudentCsvImporter;

import java.util.Collections;
import java.util.Map;

public final class ViewModelComponent2 extends BaseViewModelHolder {
    /**
     * Source of the DAOs, sessionStore, idStudioApi, okHttpClient and contextModule that every
     * create method draws on.
     */
    public final AppComponent singletonComponent;
    /**
     * Each provider field is one ViewModel's factory; the fields differ only in the index they
     * were built with, and the map below pairs each with a class name.
     */
    public final ViewModelProviderFactory classListViewModelProvider;
    public final ViewModelProviderFactory homeViewModelProvider;
    public final ViewModelProviderFactory keyEntryViewModelProvider;
    public final ViewModelProviderFactory projectTabProxyViewModelProvider;
    public final ViewModelProviderFactory projectViewModelProvider;
    public final ViewModelProviderFactory settingsViewModelProvider;
    public final ViewModelProviderFactory signInViewModelProvider;
    public final ViewModelProviderFactory splashViewModelProvider;
    public final ViewModelProviderFactory studentDetailViewModelProvider;
    public final ViewModelProviderFactory studentSchemaViewModelProvider;
    public final ViewModelProviderFactory teacherDetailViewModelProvider;
    public final ViewModelProviderFactory teacherListViewModelProvider;
    public final ViewModelProviderFactory teacherSchemaViewModelProvider;

    public ViewModelComponent2(AppComponent appComponent, JobHolder jobHolder) {
        this.singletonComponent = appComponent;
        // Indices run 0 to 12 in the same order as the map entries, and each provider receives
        // this component as well as appComponent.
        this.classListViewModelProvider = new ViewModelProviderFactory(appComponent, this, 0);
        this.homeViewModelProvider = new ViewModelProviderFactory(appComponent, this, 1);
        this.keyEntryViewModelProvider = new ViewModelProviderFactory(appComponent, this, 2);
        this.projectTabProxyViewModelProvider = new ViewModelProviderFactory(appComponent, this, 3);
        this.projectViewModelProvider = new ViewModelProviderFactory(appComponent, this, 4);
        this.settingsViewModelProvider = new ViewModelProviderFactory(appComponent, this, 5);
        this.signInViewModelProvider = new ViewModelProviderFactory(appComponent, this, 6);
        this.splashViewModelProvider = new ViewModelProviderFactory(appComponent, this, 7);
        this.studentDetailViewModelProvider = new ViewModelProviderFactory(appComponent, this, 8);
        this.studentSchemaViewModelProvider = new ViewModelProviderFactory(appComponent, this, 9);
        this.teacherDetailViewModelProvider = new ViewModelProviderFactory(appComponent, this, 10);
        this.teacherListViewModelProvider = new ViewModelProviderFactory(appComponent, this, 11);
        this.teacherSchemaViewModelProvider = new ViewModelProviderFactory(appComponent, this, 12);
    }

    /**
     * Builds a ProjectCleanupRepository from the three DAOs, the session store, the API, a new
     * ProjectCsvExporter and a new ProjectFileStorage. The exporter carries its own
     * ProjectRepository, so one call creates two ProjectFileStorage instances.
     */
    public final ProjectCleanupRepository createAuthRepository() {
        return new ProjectCleanupRepository(this.singletonComponent.getStudentDao(), this.singletonComponent.getClassDao(), this.singletonComponent.getProjectDao(), (AuthSessionStore) this.singletonComponent.sessionStore.get(), (IdStudioApi) this.singletonComponent.idStudioApi.get(), createPreferencesRepository(), createContextHelper());
    }

    /**
     * Returns a SheetCsvImporter over a new ProjectRepository and a new StudentCsvImporter.
     */
    public final SheetCsvImporter createSessionRepository() {
        return new SheetCsvImporter(createProjectRepository(), new StudentCsvImporter());
    }

    /**
     * Building block for several other create methods; each call makes a new ProjectRepository
     * with its own StudentCsvImporter and ProjectFileStorage.
     */
    public final ProjectRepository createProjectRepository() {
        return new ProjectRepository(this.singletonComponent.getProjectDao(), this.singletonComponent.getClassDao(), this.singletonComponent.getStudentDao(), new StudentCsvImporter(), createContextHelper());
    }

    /**
     * Builds a SchoolSyncRepository from the API, session store, three DAOs, file storage, a new
     * ProjectCsvExporter and the OkHttpClient. Arguments are positional, so their order must
     * follow the constructor.
     */
    public final SchoolSyncRepository createStudentRepository() {
        return new SchoolSyncRepository((IdStudioApi) this.singletonComponent.idStudioApi.get(), (AuthSessionStore) this.singletonComponent.sessionStore.get(), this.singletonComponent.getProjectDao(), this.singletonComponent.getStudentDao(), this.singletonComponent.getClassDao(), createContextHelper(), createPreferencesRepository(), (OkHttpClient) this.singletonComponent.okHttpClient.get());
    }

    /**
     * Builds a SyncRepository. One call creates four ProjectFileStorage instances: one each in the
     * ProjectRepository, in the StudentUploader, as a direct argument, and inside the ApiClient.
     */
    public final SyncRepository createTeacherRepository() {
        return new SyncRepository(createProjectRepository(), createSchemaRepository(), (AuthSessionStore) this.singletonComponent.sessionStore.get(), (IdStudioApi) this.singletonComponent.idStudioApi.get(), this.singletonComponent.getProjectDao(), this.singletonComponent.getStudentDao(), createContextHelper(), new ApiClient(this.singletonComponent.getProjectDao(), this.singletonComponent.getStudentDao(), createContextHelper()));
    }

    /**
     * Returns a ProjectCsvExporter over a new ProjectRepository, the student DAO and a new
     * StudentCsvImporter.
     */
    public final ProjectCsvExporter createPreferencesRepository() {
        return new ProjectCsvExporter(createProjectRepository(), this.singletonComponent.getStudentDao(), new StudentCsvImporter());
    }

    /**
     * Wraps the application Context from the app component's context module, creating a new
     * ProjectFileStorage on each call.
     */
    public final ProjectFileStorage createContextHelper() {
        return new ProjectFileStorage(ApplicationContextModule_ProvideContextFactory.provideContext(this.singletonComponent.contextModule));
    }

    /**
     * Returns a StudentUploader built from the API, session store, project and student DAOs and a
     * new ProjectFileStorage.
     */
    public final StudentUploader createSchemaRepository() {
        return new StudentUploader((IdStudioApi) this.singletonComponent.idStudioApi.get(), (AuthSessionStore) this.singletonComponent.sessionStore.get(), this.singletonComponent.getProjectDao(), this.singletonComponent.getStudentDao(), createContextHelper());
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // This component registers no assisted ViewModel factories, so lookups in this map find
        // nothing.
        return Collections.emptyMap();
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Capacity 13 matches the thirteen entries. Keys are fully qualified class names, so
        // moving or renaming a ViewModel class leaves its entry unmatched until the string here is
        // changed.
        MapBuilder viewModelMapBuilder = MapBuilder.newMapBuilder(13);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.classlist.ClassListViewModel", this.classListViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.home.HomeViewModel", this.homeViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.auth.ui.KeyEntryViewModel", this.keyEntryViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.project.ProjectTabProxyViewModel", this.projectTabProxyViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.project.ProjectViewModel", this.projectViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.settings.SettingsViewModel", this.settingsViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.auth.ui.SignInViewModel", this.signInViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.auth.ui.SplashViewModel", this.splashViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel", this.studentDetailViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.schema.StudentSchemaViewModel", this.studentSchemaViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel", this.teacherDetailViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.teacherlist.TeacherListViewModel", this.teacherListViewModelProvider);
        viewModelMapBuilder.put("com.braribex.idstudio.ui.schema.TeacherSchemaViewModel", this.teacherSchemaViewModelProvider);
        Map viewModelMap = viewModelMapBuilder.build();
        // LazyClassKeyMap lets callers look entries up by Class while the keys stay strings, so
        // building the map does not load the ViewModel classes.
        return LazyClassKeyMap.of(viewModelMap);
    }
}
