/*
 * Callbacks DataManager makes on the main thread for one request's result.
 */
package com.peltetor.collectionlibrary.network.rx;

import com.peltetor.collectionlibrary.network.NetWorkCodeException;

public interface ObservableListener<T> {
    void onNext(T result);

    void onComplete();

    void onError(NetWorkCodeException.ResponseThrowable e);
}
