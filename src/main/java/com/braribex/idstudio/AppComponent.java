package com.braribex.idstudio;

import check.PreconditionUtil;

import collect.BaseSet;
import collect.CompactMap;
import collect.CompactSet;

import com.google.android.gms.internal.measurement.n4_2;
import com.braribex.idstudio.data.db.AppDatabase;
import com.braribex.idstudio.data.db.ClassDao;
import com.braribex.idstudio.data.db.ProjectDao;
import com.braribex.idstudio.data.db.StudentDao;
import com.braribex.idstudio.di.DatabaseModule;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import java.util.Set;

import provide.Memoizer;
import provide.OnceProvider;
import provide.Provider2;

public final class AppComponent extends IDStudioApplication_GeneratedInjector {
  public final ApplicationContextModule contextModule;

  public final AppComponent appComponent = this;

  public final Provider2 appDatabase;

  public final Provider2 appSettings;

  public final Provider2 authRepository;

  public final Provider2 idStudioApi;

  public final Provider2 okHttpClient;

  public final Provider2 retainedBuilderProvider;

  public final Provider2 retrofit;

  public final Provider2 sessionStore;

  public final Provider2 updateApi;

  public final Provider2 updateRepository;

  /**
   * Providers are made lazy, so their order here does not decide construction order; a provider
   * only reads sibling fields when get() is first called, after this constructor has assigned all
   * of them.
   */
  public AppComponent(ApplicationContextModule contextModuleParam) {
    this.contextModule = contextModuleParam;
    this.sessionStore = Memoizer.memoize(new ComponentProvider(appComponent, 4));
    this.okHttpClient = Memoizer.memoize(new ComponentProvider(appComponent, 3));
    this.updateApi = Memoizer.memoize(new ComponentProvider(appComponent, 2));
    this.updateRepository = Memoizer.memoize(new ComponentProvider(appComponent, 1));

    // Unlike the others, id 0 goes through a OnceProvider that starts UNSET and keeps the delegate
    // until first use.
    ComponentProvider workerProvider = new ComponentProvider(appComponent, 0);
    OnceProvider onceProvider = new OnceProvider();
    onceProvider.value = OnceProvider.UNSET;
    onceProvider.delegate = workerProvider;
    this.retainedBuilderProvider = onceProvider;
    this.appSettings = Memoizer.memoize(new ComponentProvider(appComponent, 5));
    this.appDatabase = Memoizer.memoize(new ComponentProvider(appComponent, 6));
    this.retrofit = Memoizer.memoize(new ComponentProvider(appComponent, 8));
    this.idStudioApi = Memoizer.memoize(new ComponentProvider(appComponent, 7));
    // The access key repository (id 9) reads idStudioApi and sessionStore, both assigned above.
    this.authRepository = Memoizer.memoize(new ComponentProvider(appComponent, 9));
  }

  @Override
  public final void injectIDStudioApplication(IDStudioApplication application) {
    // Worker class name followed by the provider that creates it.
    Object[] keysAndValues = new Object[2];
    // The key must equal the worker's fully qualified class name, or the worker factory will not
    // find a provider for it.
    keysAndValues[0] = "com.braribex.idstudio.update.worker.UpdateCheckWorker";
    keysAndValues[1] = retainedBuilderProvider;
    // Rejects a null entry before the one-entry map is built.
    PreconditionUtil.checkEntryNotNull("com.braribex.idstudio.update.worker.UpdateCheckWorker", retainedBuilderProvider);
    // A map of size 1 matches the single key/value pair in the array.
    application.workerFactory = androidx.hilt.work.d_2.a(CompactMap.create(1, keysAndValues, null));
  }

  @Override
  public final Set getDisableFragmentGetContextFix() {
    int flags = BaseSet.FLAGS;
    // Always empty, so no fragment is opted out of the context fix.
    return CompactSet.EMPTY;
  }

  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new n4_2(appComponent);
  }

  @Override
  public final ServiceComponentBuilder serviceComponentBuilder() {
    return new FetchClassesContinuation();
  }

  /**
   * The DAO getters are not cached; each call asks the shared database for a DAO.
   */
  public final ClassDao getClassDao() {
    AppDatabase database = (AppDatabase) appDatabase.get();
    ClassDao dao = DatabaseModule.INSTANCE.provideClassDao(database);
    PreconditionUtil.checkNotNullFromProvides(dao);
    return dao;
  }

  public final ProjectDao getProjectDao() {
    AppDatabase database = (AppDatabase) appDatabase.get();
    ProjectDao dao = DatabaseModule.INSTANCE.provideProjectDao(database);
    PreconditionUtil.checkNotNullFromProvides(dao);
    return dao;
  }

  public final StudentDao getStudentDao() {
    AppDatabase database = (AppDatabase) appDatabase.get();
    StudentDao dao = DatabaseModule.INSTANCE.provideStudentDao(database);
    PreconditionUtil.checkNotNullFromProvides(dao);
    return dao;
  }
}
