/*
 * Adapts a list of FunctionItem entries to a grid, showing each item's title text and icon
 * resource in an item_function cell.
 */
package com.app.wz.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.wz.R;
import com.app.wz.domain.FunctionItem;

import java.util.List;

/**
 * FileName: FunctionGridViewAdapter
 */
public class FunctionGridViewAdapter extends ArrayAdapter<FunctionItem> {

    private List<FunctionItem> data;
    private Context context;

    public FunctionGridViewAdapter(@NonNull Context context, List<FunctionItem> data) {
        super(context, R.layout.item_function,data);
        this.data = data;
        this.context = context;
    }


    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {

        // A new cell is inflated on every call instead of reusing convertView. The constructor's
        // context must be an Activity, or this cast throws ClassCastException.
        convertView=((Activity)context).getLayoutInflater().inflate(R.layout.item_function,null);
        ImageView iconIv=convertView.findViewById(R.id.iv_tab_icon);
        TextView tabTv=convertView.findViewById(R.id.tabText);

        tabTv.setText(data.get(position).getTitle());
        iconIv.setImageResource(data.get(position).getResId());

        return convertView;
    }
}
