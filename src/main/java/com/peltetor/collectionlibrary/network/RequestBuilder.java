/*
 * Collects, through chained setters, the url, Gson target class and request kinds for one
 * DataManager call, together with the listener that gets the result.
 */
package com.peltetor.collectionlibrary.network;

import com.peltetor.collectionlibrary.network.rx.ObservableListener;

/**
 * One request for DataManager: its url, the class the body is parsed into, and who hears the result.
 */
public class RequestBuilder<T> {

    public enum HttpType {
        DEFAULT_GET
    }

    public enum ReqType {
        NO_CACHE_MODEL
    }

    private ObservableListener<T> listener;
    private String url;
    private Class<T> transformClass;
    private HttpType httpType;
    private ReqType reqType;

    /**
     * The listener is fixed here; url and transformClass must be set before the request is sent,
     * since DataManager reads both.
     */
    public RequestBuilder(ObservableListener<T> listener) {
        this.listener = listener;
    }

    public RequestBuilder<T> setUrl(String url) {
        this.url = url;
        return this;
    }

    public RequestBuilder<T> setTransformClass(Class<T> transformClass) {
        this.transformClass = transformClass;
        return this;
    }

    /**
     * Stores both kinds together; no getter for them is defined here.
     */
    public RequestBuilder<T> setHttpTypeAndReqType(HttpType httpType, ReqType reqType) {
        this.httpType = httpType;
        this.reqType = reqType;
        return this;
    }

    public ObservableListener<T> getListener() {
        return listener;
    }

    public String getUrl() {
        return url;
    }

    public Class<T> getTransformClass() {
        return transformClass;
    }
}
