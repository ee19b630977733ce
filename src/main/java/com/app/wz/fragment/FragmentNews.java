/*
 * Hosts three FragmentOther pages in a ViewPager with a tab bar above it, each page built for a
 * different NewsParse type. init builds the page list, gives it and the titles to a
 * TabPageAdapter, links the tabs to the pager and keeps every page alive offscreen. The fragment
 * fetches nothing itself, so handleUiMessage and requestData are empty.
 */
package com.app.wz.fragment;

import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.app.wz.R;
import com.app.wz.adapter.TabPageAdapter;
import com.app.wz.base.BaseFragment;
import com.app.wz.parse.NewsParse;
import com.peltetor.collectionlibrary.customview.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

public class FragmentNews extends BaseFragment {


    @BindView(R.id.customTabView)
    CommonTabLayout customTabView;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Titles pair with fragmentList by index: title 0 with the TYPE_FIVE page, 1 with TYPE_FOUR
     * and 2 with TYPE_THREE.
     */
    private String[] tabTitles = {"国内看点", "海外看中国", "台海快报"};
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void handleUiMessage(Message msg) {

    }


    /**
     * Appends to fragmentList without clearing it, so it must run only once per instance or the
     * pager gets six pages.
     */
    private void initFragment(){
        Fragment fragmentOther=null;
        for(int i=0;i<3;i++){
            if(i==0){
                 fragmentOther=FragmentOther.getInstance(NewsParse.TYPE_FIVE);
            }else if(i==1){
                fragmentOther=FragmentOther.getInstance(NewsParse.TYPE_FOUR);
            }else if(i==2){
                fragmentOther=FragmentOther.getInstance(NewsParse.TYPE_THREE);
            }

            fragmentList.add(fragmentOther);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragmentnews;
    }

    @Override
    public void init() {
        initFragment();
        // The child fragment manager ties the pages to this fragment rather than to the activity.
        TabPageAdapter tabPageAdapter=new TabPageAdapter(getChildFragmentManager(),tabTitles,fragmentList);
        viewPager.setAdapter(tabPageAdapter);
        customTabView.setupWithViewPager(viewPager);
        // The limit equals the page count (3), so no page is destroyed when swiped away and each
        // keeps its loaded list.
        viewPager.setOffscreenPageLimit(fragmentList.size());

    }

    @Override
    public void requestData() {

    }


}
