/*
 * Lazily builds one shared OkHttpClient and caches one Retrofit per base url, so repeated service
 * creation for the same url reuses both; both builders are synchronized on the class, so
 * concurrent first calls build each object once.
 */
package com.alverel.app.framework.http;

import com.alverel.app.framework.base.BaseApplication;
import com.alverel.app.framework.http.ssl.SslHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services: one OkHttpClient for the app (TLS from BaseApplication.sslConfig
 * when there is one), one Retrofit per base url, RxJava 1 Observables and Gson bodies.
 * create and createService are the same.
 */
public class HttpClient {

    /**
     * Applied alike to connect, read and write.
     */
    private static final int TIMEOUT_SECONDS = 30;

    private static OkHttpClient okHttpClient;

    /**
     * Keyed by the exact string passed in, so two spellings of one url make two Retrofit
     * instances.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();

    /**
     * Throwing stops even reflective construction from producing an instance.
     */
    private HttpClient() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    /**
     * @param baseUrl must end with "/" (Retrofit's rule), e.g. ApiConfig.BASE_URL
     */
    public static <T> T create(Class<T> service, String baseUrl) {
        return retrofit(baseUrl).create(service);
    }

    public static <T> T createService(Class<T> service, String baseUrl) {
        return create(service, baseUrl);
    }

    private static synchronized Retrofit retrofit(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        // The first request for this url builds a Retrofit on the shared client, with the RxJava
        // call adapter and the Gson converter, then caches it.
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(okHttpClient())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }

    private static synchronized OkHttpClient okHttpClient() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                    .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS);
            // sslConfig is read only on the first build, so a config set after that point never
            // reaches the cached client.
            SslHelper.SslConfig sslConfig = BaseApplication.sslConfig;
            if (sslConfig != null) {
                builder.sslSocketFactory(sslConfig.getSslSocketFactory(), sslConfig.getTrustManager());
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }
}
