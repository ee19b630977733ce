/*
 * A news entry whose item type picks the row layout in a multi-type adapter, based on which of its
 * optional fields are filled.
 */
package com.app.wz.domain;

import android.text.TextUtils;

import com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter.MultiItemEntity;

/**
 * A news item. Its type picks NewsAdapter's row: 0 with an image, else 1 with a detail, else 2.
 */
public class News implements MultiItemEntity {
    private String title;
    private String url;
    private String detail;
    private String img;
    private String time;
    private String sourceFrom;

    @Override
    public int getItemType() {
        if (!TextUtils.isEmpty(img)) {
            return 0;
        }
        return TextUtils.isEmpty(detail) ? 2 : 1;
    }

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSourceFrom() {
        return sourceFrom;
    }
}
