/*
 * A plain holder for one post's title, link, time, read count and text, filled through its
 * setters; MakeMoneyActivity opens its url on tap.
 */
package com.app.wz.domain;

/**
 * A post of the money blog.
 */
public class Content {
    private String title;
    private String url;
    private String time;
    /**
     * Held as text, like time, so no number or date parsing happens here.
     */
    private String readCount;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getReadCount() {
        return readCount;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
