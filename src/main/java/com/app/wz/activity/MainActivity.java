/*
 * Builds the main screen as a two-page pager of fragments with a tab row wired to it, so tapping a
 * tab and swiping stay in step.
 */
package com.app.wz.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import com.app.wz.R;
import com.app.wz.adapter.TabPageAdapter;
import com.app.wz.fragment.FragmentMakeMoney;
import com.app.wz.fragment.FragmentNews;
import com.peltetor.collectionlibrary.customview.tablayout.CommonTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen: the make-money list and the news, one tab each.
 */
public class MainActivity extends FragmentActivity {

    /**
     * Titles are in the same order as the fragments added below, since TabPageAdapter reads
     * titles[i] for page i.
     */
    private String[] tabTitles = {"网赚", "新闻"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new FragmentMakeMoney());
        fragmentList.add(new FragmentNews());
        ViewPager viewPager = findViewById(R.id.mainPager);
        // The adapter must be set before setupWithViewPager, which reads its count and titles to
        // build the tabs.
        viewPager.setAdapter(new TabPageAdapter(getSupportFragmentManager(), tabTitles, fragmentList));
        ((CommonTabLayout) findViewById(R.id.mainTabView)).setupWithViewPager(viewPager);
    }
}
