/*
 * Builds one application-wide object per call, chosen by providerId, and reaches other objects
 * through the AppComponent's cached provider fields so that dependencies are shared. The ids form
 * a chain: 1 needs 2, 2 and 8 need 3, 3 needs 4, 7 needs 8, and 9 needs 7 and 4; 4, 5 and 6 need
 * only the application context, and 0 needs only this provider. Caching lives in the DoubleCheck
 * and SingleCheck wrappers in AppComponent, not here, so calling get directly on an instance
 * builds a new object each time.
 */
package com.braribex.idstudio;

import android.content.Context;

import com.braribex.idstudio.auth.data.remote.IdStudioApi;
import com.braribex.idstudio.data.db.AppDatabase;
import com.braribex.idstudio.di.DatabaseModule;
import com.braribex.idstudio.di.NetworkModule;
import com.braribex.idstudio.update.data.UpdateApi;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import auth.AccessKeyRepositoryImpl;
import auth.AuthSessionStore;

import app.project.repository.PreferencesRepository;

import updater.UpdateRepository;

public final class ComponentProvider implements Provider {
  public final AppComponent appComponent;

  public final int providerId;

  public ComponentProvider(AppComponent appComponent, int providerId) {
    this.appComponent = appComponent;
    this.providerId = providerId;
  }

  @Override
  public final Object get() {
    AppComponent appComponent = this.appComponent;
    int providerId = this.providerId;
    // The ids match the providers created in the AppComponent constructor.
    switch (providerId) {
      // The holder gets this uncached provider itself, not the SingleCheck wrapper stored in
      // retainedBuilderProvider.
      case 0: return new ComponentHolder(this);
      case 1: return new UpdateRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule), (UpdateApi) appComponent.updateApi.get());

      case 2: {
        OkHttpClient client = (OkHttpClient) appComponent.okHttpClient.get();
        UpdateApi api = NetworkModule.INSTANCE.provideUpdateApi(client);
        // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
        // null never reaches the DoubleCheck cache.
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 3: {
        AuthSessionStore sessionStore = (AuthSessionStore) appComponent.sessionStore.get();
        OkHttpClient client = NetworkModule.INSTANCE.provideOkHttpClient(sessionStore);
        Preconditions.checkNotNullFromProvides(client);
        return client;
      }

      case 4: return new AuthSessionStore(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
      case 5: return new PreferencesRepository(ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule));
      case 6: {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        AppDatabase database = DatabaseModule.INSTANCE.provideAppDatabase(context);
        Preconditions.checkNotNullFromProvides(database);
        return database;
      }

      case 7: {
        Retrofit retrofit = (Retrofit) appComponent.retrofit.get();
        IdStudioApi api = NetworkModule.INSTANCE.provideIdStudioApi(retrofit);
        Preconditions.checkNotNullFromProvides(api);
        return api;
      }

      case 8: {
        // This is the same cached OkHttpClient that case 2 uses, so both APIs share one client
        // and, through it, one session store.
        OkHttpClient client = (OkHttpClient) appComponent.okHttpClient.get();
        Retrofit retrofit = NetworkModule.INSTANCE.provideRetrofit(client);
        Preconditions.checkNotNullFromProvides(retrofit);
        return retrofit;
      }

      case 9: return new AccessKeyRepositoryImpl((IdStudioApi) appComponent.idStudioApi.get(), (AuthSessionStore) appComponent.sessionStore.get());

      // An id outside 0 to 9 fails with an AssertionError carrying the id, and only on the first
      // get, not when the provider is constructed.
      default: throw new AssertionError(providerId);
    }
  }
}
