package com.braribex.idstudio.di

import android.content.Context

import auth.AuthSessionStore

import com.braribex.idstudio.R
import com.braribex.idstudio.auth.data.remote.IdStudioApi
import com.braribex.idstudio.update.data.UpdateApi

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The HTTP client and the two Retrofit APIs. Where the server and update.json live are settings:
 * the system properties idstudio.server.url and idstudio.update.url, else the string resources
 * server_url and update_url.
 */
object NetworkModule {
    /**
     * Set only in provideOkHttpClient. Reading baseUrl or updateUrl before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var appContext: Context

    /** The server's base URL; relative API paths resolve against it. */
    val baseUrl: String
        get() = System.getProperty("idstudio.server.url") ?: appContext.getString(R.string.server_url)

    /** The folder update.json is read from. */
    val updateUrl: String
        get() = System.getProperty("idstudio.update.url") ?: appContext.getString(R.string.update_url)

    /**
     * The session store brings the application context, through which the URL settings are read.
     */
    fun provideOkHttpClient(sessionStore: AuthSessionStore): OkHttpClient {
        // Must run before the URLs are read. provideRetrofit and provideUpdateApi both take the
        // client, which enforces that order.
        appContext = sessionStore.context.applicationContext
        return OkHttpClient.Builder().build()
    }

    /**
     * baseUrl is read once here, so a later change of the property does not reach this Retrofit.
     * Retrofit rejects a base URL with a path that does not end in "/".
     */
    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun provideIdStudioApi(retrofit: Retrofit): IdStudioApi = retrofit.create(IdStudioApi::class.java)

    /**
     * update.json has a Retrofit of its own, on the same client, because it lives at its own URL.
     */
    fun provideUpdateApi(client: OkHttpClient): UpdateApi = Retrofit.Builder()
        .baseUrl(updateUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(UpdateApi::class.java)
}
