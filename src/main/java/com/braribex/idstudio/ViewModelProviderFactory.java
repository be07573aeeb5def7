/*
 * Creates one view model per get call, chosen by viewModelId from 0 to 12. Constructor arguments
 * come from two sources: cached singletons in the AppComponent provider fields and DAO getters,
 * and helpers from ViewModelComponent2's create methods. Small collaborators such as
 * StudentRepository, ClassFetcher, AccessKeyValidator and StudentPhotoUpdater are built with new
 * inside each case, so each view model gets its own. Nothing here keeps the returned view model,
 * so any reuse depends on the caller.
 */
package com.braribex.idstudio;

import com.braribex.idstudio.auth.data.remote.IdStudioApi;
import com.braribex.idstudio.auth.ui.KeyEntryViewModel;
import com.braribex.idstudio.auth.ui.SignInViewModel;
import com.braribex.idstudio.auth.ui.SplashViewModel;
import com.braribex.idstudio.ui.classlist.ClassListViewModel;
import com.braribex.idstudio.ui.home.HomeViewModel;
import com.braribex.idstudio.ui.project.ProjectTabProxyViewModel;
import com.braribex.idstudio.ui.project.ProjectViewModel;
import com.braribex.idstudio.ui.schema.StudentSchemaViewModel;
import com.braribex.idstudio.ui.schema.TeacherSchemaViewModel;
import com.braribex.idstudio.ui.settings.SettingsViewModel;
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel;
import com.braribex.idstudio.ui.teacherdetail.TeacherDetailViewModel;
import com.braribex.idstudio.ui.teacherlist.TeacherListViewModel;

import studentcsv.StudentCsvImporter;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import dagger.internal.Provider;

import auth.AccessKeyRepository;
import auth.AuthSessionStore;

import app.project.repository.PreferencesRepository;

import updater.UpdateRepository;

import app.sync.AccessKeyValidator;
import app.sync.ClassDeleter;
import app.sync.ClassFetcher;
import app.sync.ClassRenamer;
import app.sync.FileImporter;
import app.sync.ProjectFileService;
import app.sync.RemoteProjectCleaner;
import app.sync.StudentImporter;
import app.sync.StudentPhotoUpdater;
import app.sync.StudentRepository;
import app.sync.StudentTimestampUpdater;
import app.sync.SyncProjectsUseCase;
import app.sync.UriImporter;

public final class ViewModelProviderFactory implements Provider {
  public final AppComponent appComponent;

  public final ViewModelComponent2 viewModelComponent;

  public final int viewModelId;

  public ViewModelProviderFactory(AppComponent appComponent, ViewModelComponent2 viewModelComponent,
      int viewModelId) {
    this.appComponent = appComponent;
    this.viewModelComponent = viewModelComponent;
    this.viewModelId = viewModelId;
  }

  @Override
  public final Object get() {
    // Some cases read singletons from appComponent and others from
    // viewModelComponent.singletonComponent; the cached fields used here all come through provider
    // get calls, not new.
    AppComponent appComponent = this.appComponent;
    ViewModelComponent2 viewModelComponent = this.viewModelComponent;
    int viewModelId = this.viewModelId;
    switch (viewModelId) {
      // ClassListViewModel receives two student repositories: the app.sync.StudentRepository built
      // here from three DAOs plus preferences and schema helpers, and whatever
      // createStudentRepository returns. StudentImporter gets a fresh StudentCsvImporter and asks
      // for the DAOs again.
      case 0: return new ClassListViewModel(viewModelComponent.createProjectRepository(), viewModelComponent.createContextHelper(), viewModelComponent.createAuthRepository(), new StudentRepository(viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.singletonComponent.getClassDao(), viewModelComponent.singletonComponent.getProjectDao(), viewModelComponent.createPreferencesRepository(), viewModelComponent.createSchemaRepository()), new StudentImporter(viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.singletonComponent.getClassDao(), new StudentCsvImporter(), viewModelComponent.createPreferencesRepository(), viewModelComponent.singletonComponent.getProjectDao()), (PreferencesRepository) appComponent.appSettings.get(), viewModelComponent.createStudentRepository());

      // HomeViewModel takes eleven arguments; createProjectRepository is called five times and
      // createSessionRepository four times. FileImporter and UriImporter get the same three
      // inputs. AccessKeyValidator and RemoteProjectCleaner both read the cached IdStudioApi and
      // AuthSessionStore, so they share those instances.
      case 1: return new HomeViewModel(viewModelComponent.createProjectRepository(), viewModelComponent.createSessionRepository(), new ClassFetcher(viewModelComponent.createProjectRepository(), viewModelComponent.createContextHelper()), new FileImporter(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule), viewModelComponent.createSessionRepository(), viewModelComponent.createContextHelper()), new UriImporter(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule), viewModelComponent.createSessionRepository(), viewModelComponent.createContextHelper()), new SyncProjectsUseCase(viewModelComponent.createProjectRepository(), viewModelComponent.createContextHelper(), viewModelComponent.createSessionRepository()), (PreferencesRepository) appComponent.appSettings.get(), viewModelComponent.createStudentRepository(), new AccessKeyValidator((IdStudioApi) viewModelComponent.singletonComponent.idStudioApi.get(), (AuthSessionStore) viewModelComponent.singletonComponent.sessionStore.get(), viewModelComponent.createProjectRepository()), new RemoteProjectCleaner(viewModelComponent.createProjectRepository(), (IdStudioApi) viewModelComponent.singletonComponent.idStudioApi.get(), (AuthSessionStore) viewModelComponent.singletonComponent.sessionStore.get()), viewModelComponent.createTeacherRepository());

      // The AccessKeyRepository from authRepository was built around the same cached session store
      // passed first, so the view model and the repository see one session store.
      case 2: return new KeyEntryViewModel((AuthSessionStore) appComponent.sessionStore.get(), (AccessKeyRepository) appComponent.authRepository.get(), new ClassFetcher(viewModelComponent.createProjectRepository(), viewModelComponent.createContextHelper()), viewModelComponent.createStudentRepository(), viewModelComponent.createProjectRepository());

      // Needs only the cached PreferencesRepository, so every instance of this view model shares
      // it.
      case 3: return new ProjectTabProxyViewModel((PreferencesRepository) appComponent.appSettings.get());

      // The application context is taken twice, once from appComponent.contextModule and once from
      // singletonComponent.contextModule. ClassDeleter and ClassRenamer get the same six
      // dependencies in the same order: class DAO, student DAO, preferences, project repository,
      // session store and API.
      case 4: return new ProjectViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), viewModelComponent.createProjectRepository(), new ProjectFileService(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule), viewModelComponent.createProjectRepository(), viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.createContextHelper(), viewModelComponent.createPreferencesRepository()), (PreferencesRepository) appComponent.appSettings.get(), new StudentRepository(viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.singletonComponent.getClassDao(), viewModelComponent.singletonComponent.getProjectDao(), viewModelComponent.createPreferencesRepository(), viewModelComponent.createSchemaRepository()), new ClassDeleter(viewModelComponent.singletonComponent.getClassDao(), viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.createPreferencesRepository(), viewModelComponent.createProjectRepository(), (AuthSessionStore) viewModelComponent.singletonComponent.sessionStore.get(), (IdStudioApi) viewModelComponent.singletonComponent.idStudioApi.get()), new ClassRenamer(viewModelComponent.singletonComponent.getClassDao(), viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.createPreferencesRepository(), viewModelComponent.createProjectRepository(), (AuthSessionStore) viewModelComponent.singletonComponent.sessionStore.get(), (IdStudioApi) viewModelComponent.singletonComponent.idStudioApi.get()), viewModelComponent.createStudentRepository(), new AccessKeyValidator((IdStudioApi) viewModelComponent.singletonComponent.idStudioApi.get(), (AuthSessionStore) viewModelComponent.singletonComponent.sessionStore.get(), viewModelComponent.createProjectRepository()), viewModelComponent.createTeacherRepository());

      // The cached UpdateRepository passed last already holds the cached UpdateApi and its HTTP
      // client.
      case 5: return new SettingsViewModel((PreferencesRepository) appComponent.appSettings.get(), viewModelComponent.createProjectRepository(), (AuthSessionStore) appComponent.sessionStore.get(), (UpdateRepository) appComponent.updateRepository.get());

      // Uses only two cached singletons and no helpers from viewModelComponent.
      case 6: return new SignInViewModel((AuthSessionStore) appComponent.sessionStore.get(), (IdStudioApi) appComponent.idStudioApi.get());

      // All three arguments are cached singletons, so repeated creation builds no new
      // dependencies.
      case 7: return new SplashViewModel((AuthSessionStore) appComponent.sessionStore.get(), (UpdateRepository) appComponent.updateRepository.get(), (AccessKeyRepository) appComponent.authRepository.get());

      // Here the DAOs come from appComponent, while StudentPhotoUpdater gets its student DAO and
      // context through singletonComponent.
      case 8: return new StudentDetailViewModel(appComponent.getStudentDao(), appComponent.getProjectDao(), viewModelComponent.createContextHelper(), new StudentPhotoUpdater(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule), viewModelComponent.createContextHelper(), viewModelComponent.createProjectRepository(), viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.createPreferencesRepository()), viewModelComponent.createPreferencesRepository(), viewModelComponent.createSchemaRepository(), viewModelComponent.createStudentRepository(), viewModelComponent.createTeacherRepository());

      // Cases 9 and 12 build identical argument lists, including a fresh StudentTimestampUpdater;
      // only the view model class differs.
      case 9: return new StudentSchemaViewModel(viewModelComponent.createProjectRepository(), (IdStudioApi) appComponent.idStudioApi.get(), (AuthSessionStore) appComponent.sessionStore.get(), new StudentTimestampUpdater(viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.createPreferencesRepository()), viewModelComponent.createTeacherRepository());

      // StudentPhotoUpdater is built exactly as in case 8; this view model also takes the class
      // DAO.
      case 10: return new TeacherDetailViewModel(appComponent.getStudentDao(), appComponent.getClassDao(), appComponent.getProjectDao(), viewModelComponent.createContextHelper(), new StudentPhotoUpdater(ApplicationContextModule_ProvideContextFactory.provideContext(viewModelComponent.singletonComponent.contextModule), viewModelComponent.createContextHelper(), viewModelComponent.createProjectRepository(), viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.createPreferencesRepository()), viewModelComponent.createPreferencesRepository(), viewModelComponent.createTeacherRepository());

      case 11: return new TeacherListViewModel(viewModelComponent.createProjectRepository(), appComponent.getStudentDao(), appComponent.getClassDao(), viewModelComponent.createContextHelper(), viewModelComponent.createAuthRepository());

      case 12: return new TeacherSchemaViewModel(viewModelComponent.createProjectRepository(), (IdStudioApi) appComponent.idStudioApi.get(), (AuthSessionStore) appComponent.sessionStore.get(), new StudentTimestampUpdater(viewModelComponent.singletonComponent.getStudentDao(), viewModelComponent.createPreferencesRepository()), viewModelComponent.createTeacherRepository());

      // Ids outside 0 to 12 fail with an AssertionError carrying the id; a new view model needs
      // its own case here and a matching id from whoever builds this factory.
      default: throw new AssertionError(viewModelId);
    }
  }
}
