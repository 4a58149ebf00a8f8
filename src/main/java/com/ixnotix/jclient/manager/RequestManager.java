/*
 * Builds and caches one ApiManager, made by Retrofit with Gson conversion and RxJava call
 * adapting, on an OkHttp client with a 15-second connect timeout and a 30-second read timeout.
 * Each call to getApiManager reads the server address again. A changed address builds a fresh
 * ApiManager, while an unchanged one reuses the cached instance.
 */
package com.ixnotix.jclient.manager;

import com.google.gson.Gson;
import com.ixnotix.jclient.R;
import com.ixnotix.jclient.app.ClientApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's one ApiManager, talking to the server at the server_url setting (R.string.server_url;
 * a "server_url" system property overrides it).
 */
public class RequestManager {

    private static ApiManager sApiManager;
    /**
     * The base URL the cached ApiManager was built with; each call compares it with the current
     * address to see whether a rebuild is needed.
     */
    private static String sServerUrl;

    public static synchronized ApiManager getApiManager() {
        String serverUrl = System.getProperty("server_url", ClientApplication.getInstance().getString(R.string.server_url));
        if (sApiManager == null || !serverUrl.equals(sServerUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
            sApiManager = new Retrofit.Builder()
                    .baseUrl(serverUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create(new Gson()))
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiManager.class);
            sServerUrl = serverUrl;
        }
        return sApiManager;
    }
}
