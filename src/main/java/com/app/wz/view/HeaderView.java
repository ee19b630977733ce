/*
 * Builds a list header by inflating a layout, binding its grid through ButterKnife, and filling
 * the grid with one item per icon and title pair. Tapping a cell opens MakeMoneyActivity, passing
 * that cell's title and a 1-based type. The constructor's order matters: binding must finish
 * before init() runs, because init() uses ivGridView.
 */
package com.app.wz.view;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.wz.R;
import com.app.wz.activity.MakeMoneyActivity;
import com.app.wz.adapter.FunctionGridViewAdapter;
import com.app.wz.domain.FunctionItem;

import java.util.ArrayList;
import java.util.List;

public class HeaderView implements AdapterView.OnItemClickListener {

    private Context context;
    private View mainView;
    @BindView(R.id.ivGridView)
    ExpandableGridView ivGridView;
    private List<FunctionItem> functionItems = new ArrayList<>();
    private FunctionGridViewAdapter functionGridViewAdapter;

    /**
     * Indexes line up with functionRes. init() loops over functionRes.length, so this array must be
     * at least as long.
     */
    private String[] functionTitles = {"网赚项目", "网赚推广", "游戏试玩", "网络攻略"};
    private int[] functionRes = {R.mipmap.icon_one, R.mipmap.icon_two, R.mipmap.icon_three, R.mipmap.icon_four};

    public HeaderView(Context context) {
        this.context = context;
        // Inflated with a null parent, so whoever calls getHeaderView attaches the view.
        mainView = LayoutInflater.from(context).inflate(R.layout.layout_header, null);
        // Fills ivGridView. Before this call the field is null, and init() would fail at
        // setAdapter.
        ButterKnife.bind(this, mainView);
        init();
    }

    private void init() {
        for (int i = 0; i < functionRes.length; i++) {
            FunctionItem functionItem = new FunctionItem();
            functionItem.setResId(functionRes[i]);
            functionItem.setTitle(functionTitles[i]);

            functionItems.add(functionItem);
        }

        // The adapter receives the same list instance that the loop filled, so it holds one item
        // per icon.
        functionGridViewAdapter = new FunctionGridViewAdapter(context, functionItems);
        ivGridView.setAdapter(functionGridViewAdapter);
        ivGridView.setOnItemClickListener(this);
    }

    /**
     * Returns the view built in the constructor, the same instance on every call.
     */
    public View getHeaderView(){
        return mainView;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(context, MakeMoneyActivity.class);
        // position indexes functionTitles directly, so the grid must hold one item per title.
        intent.putExtra("title", functionTitles[position]);
        // The type is position plus one: the first cell (position 0) sends type 1 and the fourth
        // sends type 4.
        intent.putExtra("type", position + 1);
        context.startActivity(intent);
    }
}
