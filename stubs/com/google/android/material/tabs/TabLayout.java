// Stand-in for Material TabLayout (library; S = the selected-listener list). Its tabs are its child views from the layout.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    public final ArrayList S = new ArrayList();
    final ArrayList<Tab> tabs = new ArrayList<>();
    Tab selected;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            // Any child becomes a tab, unlike Material, which accepts only TabItem children.
            Tab tab = new Tab(i, getChildAt(i));
            tabs.add(tab);
            tab.view.setOnClickListener(v -> selectTab(tab));
        }
        if (!tabs.isEmpty()) {
            selected = tabs.get(0);
            selected.view.setSelected(true);
        }
    }

    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    public void selectTab(Tab tab) {
        // Reselecting calls no listener here, unlike Material, which calls onTabReselected.
        if (tab == null || tab == selected) return;
        if (selected != null) selected.view.setSelected(false);
        selected = tab;
        tab.view.setSelected(true);
        for (Object listener : new ArrayList<Object>(S)) ((OnTabSelectedListener) listener).onTabSelected(tab);
    }

    public static final class Tab {
        final int position;
        public final View view;

        Tab(int position, View view) {
            this.position = position;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }
}
