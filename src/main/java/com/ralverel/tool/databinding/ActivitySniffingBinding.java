/*
 * Inflates the activity_sniffing layout, finds each required child view by id and keeps typed
 * references to them in final fields. The inflate methods call bind, and bind calls the private
 * constructor, so an instance exists only when every lookup succeeded. bind can also wrap a view
 * tree that is already inflated. If a child is missing, bind stops at the first one in its fixed
 * order and throws a NullPointerException whose message ends with that view's resource name. The
 * root must be a CoordinatorLayout, and that same object is both the root and the coordinator
 * field.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralverel.tool.R;

import app.decode.StringDecoder;

public final class ActivitySniffingBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot, which returns it typed as CoordinatorLayout rather
     * than as a plain View.
     */
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final RecyclerView audioRv;
    @NonNull
    public final LinearLayoutCompat bottom;
    /**
     * Not looked up by id: bind casts the root view itself into this field, so it is always the
     * same object that getRoot returns.
     */
    @NonNull
    public final CoordinatorLayout coordinator;
    @NonNull
    public final RecyclerView imageRv;
    @NonNull
    public final SmartRefreshLayout srl;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final AppCompatTextView tip;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final RecyclerView videoRv;

    /**
     * Stores the references without checks; being private, it is only called from bind after every
     * lookup returned non-null.
     */
    private ActivitySniffingBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull RecyclerView audioRv, @NonNull LinearLayoutCompat bottom,
            @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView imageRv,
            @NonNull SmartRefreshLayout srl, @NonNull TabLayout tabs, @NonNull AppCompatTextView tip,
            @NonNull MaterialToolbar toolbar, @NonNull RecyclerView videoRv) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.audioRv = audioRv;
        this.bottom = bottom;
        this.coordinator = coordinator;
        this.imageRv = imageRv;
        this.srl = srl;
        this.tabs = tabs;
        this.tip = tip;
        this.toolbar = toolbar;
        this.videoRv = videoRv;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySniffingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a parent and is attached nowhere; the
        // caller must place getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySniffingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attachToParent is true, so the parent only supplies LayoutParams
        // and inflate returns the layout root rather than the parent; the root is added by hand
        // below, and bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_sniffing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySniffingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // Each step sets id before its lookup, so a break leaves id naming the view that was not
        // found; if appbar and audio_rv exist but bottom does not, id is R.id.bottom when the
        // throw is reached.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.audio_rv;
            RecyclerView audioRv = ViewBindings.findChildViewById(rootView, id);
            if (audioRv == null) {
                break missingId;
            }

            id = R.id.bottom;
            LinearLayoutCompat bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            // Needs no lookup and leaves id unchanged; a root that is not a CoordinatorLayout
            // throws ClassCastException here, after appbar, audio_rv and bottom were found.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.image_rv;
            RecyclerView imageRv = ViewBindings.findChildViewById(rootView, id);
            if (imageRv == null) {
                break missingId;
            }

            id = R.id.srl;
            SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
            if (srl == null) {
                break missingId;
            }

            id = R.id.tabs;
            TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tip;
            AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.video_rv;
            RecyclerView videoRv = ViewBindings.findChildViewById(rootView, id);
            if (videoRv == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the root is cast again for the private
            // rootView field.
            return new ActivitySniffingBinding((CoordinatorLayout) rootView, appbar, audioRv,
                    bottom, coordinator, imageRv, srl, tabs, tip, toolbar, videoRv);
        }
        // getResourceName returns a name of the form package:id/bottom, so the message names the
        // exact view that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
