package com.app.wz.domain;

import java.util.List;

/**
 * What a parser returns: status 200 when the page was read, 400 when it could not be, and the
 * posts or news found.
 */
public class Result {
    private int status;
    private List<Content> contents;
    private List<News> news;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<Content> getContents() {
        return contents;
    }

    public void setContents(List<Content> contents) {
        this.contents = contents;
    }

    public List<News> getNews() {
        return news;
    }

    public void setNews(List<News> news) {
        this.news = news;
    }
}
