package com.peltetor.collectionlibrary.network.rx;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds a presenter's requests, so that clear() disposes of all those still running.
 */
public class RxManager {
    private CompositeDisposable disposables = new CompositeDisposable();

    public void addObserver(Disposable disposable) {
        disposables.add(disposable);
    }

    public void clear() {
        disposables.clear();
    }
}
