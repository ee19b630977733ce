package com.peltetor.collectionlibrary.network;

public class NetWorkCodeException {

    /**
     * What a failed request hands to ObservableListener.onError: the cause, and a message for the view.
     */
    public static class ResponseThrowable extends Exception {
        public String message;

        public ResponseThrowable(Throwable cause) {
            super(cause);
            message = cause.toString();
        }
    }
}
