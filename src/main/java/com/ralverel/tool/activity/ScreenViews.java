package com.ralverel.tool.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.ralverel.tool.R;

/**
 * A ViewBinding built in code: a vertical LinearLayout whose first child is always the toolbar.
 */
public class ScreenViews implements ViewBinding {

    public final LinearLayout root;
    public final MaterialToolbar toolbar;

    public ScreenViews(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        toolbar = new MaterialToolbar(context);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Adds a view under the toolbar; fill gives it the rest of the height. */
    public final <V extends View> V add(V view, boolean fill) {
        // With fill, a height of 0 and a weight of 1 make the view take whatever height the
        // wrap-content children leave.
        LinearLayout.LayoutParams params = fill
                ? new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
                : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.addView(view, params);
        return view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
