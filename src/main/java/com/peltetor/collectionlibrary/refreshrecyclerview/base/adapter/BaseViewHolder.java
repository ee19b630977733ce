/*
 * Row holder that looks up child views by id on each call and sets their text with chaining.
 */
package com.peltetor.collectionlibrary.refreshrecyclerview.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }

    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        // Returns this so that several setText calls can be chained.
        return this;
    }
}
