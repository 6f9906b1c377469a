/*
 * Inflates the activity_video_parse layout and exposes its required child views as typed final
 * fields of one immutable object. Both inflate methods end in bind, which searches the root for
 * six ids in a fixed order. It builds the object through the private constructor only if all six
 * are present. A missing view makes bind throw a NullPointerException ending with that view's
 * resource name. The root, cast to CoordinatorLayout, serves both as getRoot and as the
 * coordinator field.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.tool.R;

import app.decode.StringDecoder;

public final class ActivityVideoParseBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    /**
     * The cast root rather than a looked-up child, so it is always the same object as getRoot().
     */
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final MaterialCardView tipHide;
    @NonNull
    public final ConstraintLayout tipLayout;
    @NonNull
    public final AppCompatTextView tipText;
    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Stores references unchecked; only bind calls it, after all six lookups succeed.
     */
    private ActivityVideoParseBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull CoordinatorLayout coordinator, @NonNull SmartRefreshLayout srl,
            @NonNull MaterialCardView tipHide, @NonNull ConstraintLayout tipLayout,
            @NonNull AppCompatTextView tipText, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.coordinator = coordinator;
        this.srl = srl;
        this.tipHide = tipHide;
        this.tipLayout = tipLayout;
        this.tipText = tipText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoParseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller attaches getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoParseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the result is the layout root, with the parent lending only
        // LayoutParams; attaching is done below only on request.
        View root = inflater.inflate(R.layout.activity_video_parse, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoParseBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // If tip_layout and tip_text are both missing, the block exits at tip_layout with id set
        // to R.id.tip_layout, and tip_text is never searched.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            // Leaves id unchanged; a root of another class throws ClassCastException here once
            // appbar is found.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tip_hide;
            MaterialCardView tipHide = ViewBindings.findChildViewById(rootView, id);
            if (tipHide == null) {
                break missingId;
            }

            id = R.id.tip_layout;
            ConstraintLayout tipLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipLayout == null) {
                break missingId;
            }

            id = R.id.tip_text;
            AppCompatTextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the root is cast again for the private
            // field.
            return new ActivityVideoParseBinding((CoordinatorLayout) rootView, appbar, coordinator,
                    srl, tipHide, tipLayout, tipText, toolbar);
        }
        // Turns the failed id into a full name such as package:id/tip_layout for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
