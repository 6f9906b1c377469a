/*
 * Inflates the activity_translation layout and binds its sixteen widgets, the root included, into
 * public final fields for direct access. An inflate call always ends in bind, which looks up
 * fourteen ids in turn beneath the root and casts the root itself for the coordinator field. The
 * private constructor runs only when all fourteen lookups succeed, so every field is non-null.
 * Otherwise bind throws a NullPointerException whose message ends in the resource name of the
 * first id it could not find. getRoot and coordinator hand out the same CoordinatorLayout object.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralverel.tool.R;

import app.decode.StringDecoder;

public final class ActivityTranslationBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;
    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final MaterialButton button1;
    @NonNull
    public final MaterialButton button2;
    /**
     * Not found by id; bind stores the root view here, so it equals getRoot().
     */
    @NonNull
    public final CoordinatorLayout coordinator;
    /**
     * copy and volume share the MaterialCardView type but are separate ids, each needing its own
     * lookup in bind.
     */
    @NonNull
    public final MaterialCardView copy;
    @NonNull
    public final SubtitleCollapsingToolbarLayout ctl;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final ImageView imageView4;
    /**
     * linear and linear1 are distinct LinearLayoutCompat views looked up one after the other; a
     * missing linear stops bind before linear1 is searched.
     */
    @NonNull
    public final LinearLayoutCompat linear;
    @NonNull
    public final LinearLayoutCompat linear1;
    @NonNull
    public final TextInputEditText textInputEditText;
    @NonNull
    public final TextInputLayout textInputLayout;
    /**
     * The framework AutoCompleteTextView type; the lookup's generic result is cast on assignment,
     * so a view of another class under this id fails in bind with ClassCastException, not the
     * missing-view message.
     */
    @NonNull
    public final AutoCompleteTextView textview;
    @NonNull
    public final MaterialToolbar toolbar;
    @NonNull
    public final MaterialCardView volume;

    /**
     * Takes sixteen references and stores them unchecked; private, so bind is the only caller and
     * guarantees none is null.
     */
    private ActivityTranslationBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialButton button1, @NonNull MaterialButton button2,
            @NonNull CoordinatorLayout coordinator, @NonNull MaterialCardView copy,
            @NonNull SubtitleCollapsingToolbarLayout ctl, @NonNull FloatingActionButton fab,
            @NonNull ImageView imageView4, @NonNull LinearLayoutCompat linear,
            @NonNull LinearLayoutCompat linear1, @NonNull TextInputEditText textInputEditText,
            @NonNull TextInputLayout textInputLayout, @NonNull AutoCompleteTextView textview,
            @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView volume) {
        this.rootView = rootView;
        this.appbar = appbar;
        this.button1 = button1;
        this.button2 = button2;
        this.coordinator = coordinator;
        this.copy = copy;
        this.ctl = ctl;
        this.fab = fab;
        this.imageView4 = imageView4;
        this.linear = linear;
        this.linear1 = linear1;
        this.textInputEditText = textInputEditText;
        this.textInputLayout = textInputLayout;
        this.textview = textview;
        this.toolbar = toolbar;
        this.volume = volume;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment; the caller must place getRoot() in a window or
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the parent only lends LayoutParams and the returned view is the
        // layout root; attachment happens below, by hand, when requested.
        View root = inflater.inflate(R.layout.activity_translation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTranslationBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // The order of steps decides what is reported: with button2 and fab both absent, the block
        // exits at button2 and id stays R.id.button2, so fab is never searched.
        missingId: {
            id = R.id.appbar;
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            if (appbar == null) {
                break missingId;
            }

            id = R.id.button1;
            MaterialButton button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            MaterialButton button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            // Skips the id assignment because no lookup is needed; a root that is not a
            // CoordinatorLayout throws ClassCastException here, after appbar, button1 and button2
            // were found.
            CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

            id = R.id.copy;
            MaterialCardView copy = ViewBindings.findChildViewById(rootView, id);
            if (copy == null) {
                break missingId;
            }

            id = R.id.ctl;
            SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
            if (ctl == null) {
                break missingId;
            }

            id = R.id.fab;
            FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.linear;
            LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
            if (linear == null) {
                break missingId;
            }

            id = R.id.linear1;
            LinearLayoutCompat linear1 = ViewBindings.findChildViewById(rootView, id);
            if (linear1 == null) {
                break missingId;
            }

            id = R.id.textInputEditText;
            TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
            if (textInputEditText == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.textview;
            AutoCompleteTextView textview = ViewBindings.findChildViewById(rootView, id);
            if (textview == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.volume;
            MaterialCardView volume = ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            // Reached only after all fourteen lookups succeeded; the root is cast once more for
            // the private field that getRoot returns.
            return new ActivityTranslationBinding((CoordinatorLayout) rootView, appbar, button1,
                    button2, coordinator, copy, ctl, fab, imageView4, linear, linear1,
                    textInputEditText, textInputLayout, textview, toolbar, volume);
        }
        // Resolves the failed id to its full name, such as package:id/button2, so the thrown
        // message names the exact view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
