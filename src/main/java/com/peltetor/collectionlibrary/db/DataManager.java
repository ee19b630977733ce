/*
 * Runs a RequestBuilder's GET with Retrofit and RxJava, parses the body with Gson into the
 * builder's class, and reports to its listener on the main thread. A single shared instance is
 * created on first use.
 */
package com.peltetor.collectionlibrary.db;

import com.google.gson.Gson;
import com.peltetor.collectionlibrary.network.NetWorkCodeException;
import com.peltetor.collectionlibrary.network.RequestBuilder;
import com.peltetor.collectionlibrary.network.rx.ObservableListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Where the app's data comes from. RETROFIT: an HTTP GET whose body Gson parses into the
 * request's transform class; the listener hears the result on the main thread.
 */
public class DataManager {

    public enum DataType {
        RETROFIT
    }

    interface HttpService {
        @GET
        Observable<ResponseBody> get(@Url String url);
    }

    private static DataManager instance;
    private Gson gson = new Gson();

    /**
     * Synchronized so that two first calls cannot build two instances; dataType does not affect
     * the result.
     */
    public static synchronized DataManager getInstance(DataType dataType) {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public <T> Disposable httpRequest(final RequestBuilder<T> builder) {
        final ObservableListener<T> listener = builder.getListener();
        HttpService service = new Retrofit.Builder()
                .baseUrl(HttpUrl.get(builder.getUrl()).resolve("/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(HttpService.class);
        // Network and parsing run on the io scheduler; network failures and Gson failures both
        // reach onError wrapped in ResponseThrowable.
        return service.get(builder.getUrl())
                .map(body -> gson.fromJson(body.charStream(), builder.getTransformClass()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener::onNext,
                        e -> listener.onError(new NetWorkCodeException.ResponseThrowable(e)),
                        listener::onComplete);
    }
}
