/*
 * Builds one equal-width text tab per ViewPager page and keeps the selected tab in step with the
 * pager in both directions.
 */
package com.peltetor.collectionlibrary.customview.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one for each page title of a ViewPager; the tab of the page shown is selected.
 */
public class CommonTabLayout extends LinearLayout {

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setupWithViewPager(final ViewPager viewPager) {
        // Clears the old tabs, so calling this again rebuilds the row instead of appending to it.
        removeAllViews();
        // The pager needs its adapter set before this call.
        for (int i = 0; i < viewPager.getAdapter().getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(viewPager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Width 0 with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Marks the page already shown, since no page-change event fires for it.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            // Only the tab at position is selected and colored; all others are set back to dark
            // gray.
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? Color.rgb(0xFF, 0x40, 0x81) : Color.DKGRAY);
        }
    }
}
