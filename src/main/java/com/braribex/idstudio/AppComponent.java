/*
 * Holds the application-wide objects for dependency injection. Each Provider field wraps a
 * ComponentProvider whose numeric id selects, in ComponentProvider.get, which object to build, and
 * DoubleCheck keeps the first result so later get calls return that same instance. Providers reach
 * one another through this component's fields: updateRepository pulls updateApi, which pulls
 * okHttpClient, which pulls sessionStore. The DAO getters and worker factory injection read these
 * shared providers, and the builder methods start child components.
 */
package com.braribex.idstudio;

import com.google.android.gms.internal.measurement.n4_2;
import com.braribex.idstudio.data.db.AppDatabase;
import com.braribex.idstudio.data.db.ClassDao;
import com.braribex.idstudio.data.db.ProjectDao;
import com.braribex.idstudio.data.db.StudentDao;
import com.braribex.idstudio.di.DatabaseModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public final class AppComponent extends ApplicationComponentBase {
  public final ApplicationContextModule contextModule;

  /**
   * The field initializer runs before the constructor body, so appComponent is already non-null
   * when the constructor hands it to each ComponentProvider.
   */
  public final AppComponent appComponent = this;

  /**
   * Id 6 builds AppDatabase from the application context; because of DoubleCheck, all three DAO
   * getters below share one database.
   */
  public final Provider appDatabase;

  /**
   * Id 5 builds a PreferencesRepository, which many view models take through this field.
   */
  public final Provider appSettings;

  public final Provider authRepository;

  public final Provider idStudioApi;

  public final Provider okHttpClient;

  /**
   * Id 0 yields a ComponentHolder built around the bare provider; the worker factory receives this
   * provider itself, not a ready instance.
   */
  public final Provider retainedBuilderProvider;

  public final Provider retrofit;

  public final Provider sessionStore;

  public final Provider updateApi;

  public final Provider updateRepository;

  /**
   * No get runs during construction, so the order of these assignments does not matter here, but
   * every field must be set before the first get because ComponentProvider reads the other fields
   * at that time.
   */
  public AppComponent(ApplicationContextModule contextModuleParam) {
    this.contextModule = contextModuleParam;
    // Ids 3 and 9 both read this one cached session store, so the HTTP client and the access key
    // repository share it.
    this.sessionStore = DoubleCheck.provider(new ComponentProvider(appComponent, 4));
    this.okHttpClient = DoubleCheck.provider(new ComponentProvider(appComponent, 3));
    this.updateApi = DoubleCheck.provider(new ComponentProvider(appComponent, 2));
    this.updateRepository = DoubleCheck.provider(new ComponentProvider(appComponent, 1));

    // Unlike the others, id 0 goes through a SingleCheck provider, which keeps the delegate until
    // first use.
    ComponentProvider workerProvider = new ComponentProvider(appComponent, 0);
    this.retainedBuilderProvider = SingleCheck.provider(workerProvider);
    this.appSettings = DoubleCheck.provider(new ComponentProvider(appComponent, 5));
    this.appDatabase = DoubleCheck.provider(new ComponentProvider(appComponent, 6));
    this.retrofit = DoubleCheck.provider(new ComponentProvider(appComponent, 8));
    this.idStudioApi = DoubleCheck.provider(new ComponentProvider(appComponent, 7));
    this.authRepository = DoubleCheck.provider(new ComponentProvider(appComponent, 9));
  }

  @Override
  public final void injectIDStudioApplication(IDStudioApplication application) {
    // Worker class name followed by the provider that creates it.
    Object[] keysAndValues = new Object[2];
    keysAndValues[0] = "com.braribex.idstudio.update.worker.UpdateCheckWorker";
    keysAndValues[1] = retainedBuilderProvider;
    // A map of size 1 matches the single key/value pair in the array; Map.of rejects a null entry.
    application.workerFactory = androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory.provideFactory((Map) Map.of(keysAndValues[0], keysAndValues[1]));
  }

  @Override
  public final Set getDisableFragmentGetContextFix() {
    // No fragment is named in this set.
    return Collections.emptySet();
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new builder bound to this component.
    return new n4_2(appComponent);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    // Each call returns a new FetchClassesContinuation; it receives no reference to this
    // component.
    return new FetchClassesContinuation();
  }

  /**
   * The database comes from the cached provider, but DatabaseModule is asked for the DAO again on
   * every call; checkNotNullFromProvides throws NullPointerException if the module returns null.
   */
  public final ClassDao getClassDao() {
    AppDatabase database = (AppDatabase) appDatabase.get();
    ClassDao dao = DatabaseModule.INSTANCE.provideClassDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  public final ProjectDao getProjectDao() {
    AppDatabase database = (AppDatabase) appDatabase.get();
    ProjectDao dao = DatabaseModule.INSTANCE.provideProjectDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  public final StudentDao getStudentDao() {
    AppDatabase database = (AppDatabase) appDatabase.get();
    StudentDao dao = DatabaseModule.INSTANCE.provideStudentDao(database);
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
