/*
 * What every MVP view must offer: a way to report an error message.
 */
package com.peltetor.collectionlibrary.mvp;

public interface BaseView {
    void onError(String msg);
}
