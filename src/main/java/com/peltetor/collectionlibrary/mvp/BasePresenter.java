/*
 * Holds a view reference and an RxManager. onDestroy clears the manager and then nulls it, so it
 * must run only once.
 */
package com.peltetor.collectionlibrary.mvp;

import com.peltetor.collectionlibrary.network.rx.RxManager;

public abstract class BasePresenter<T> {
    public BasePresenter() {
    }

    public T mView;
    public RxManager rxManager = new RxManager();

    public void setV(T v) {
        this.mView = v;
    }

    public void onDestroy() {
        rxManager.clear();
        rxManager = null;
    }
}
