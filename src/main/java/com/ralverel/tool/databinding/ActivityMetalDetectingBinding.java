/*
 * Binds the views of the activity_metal_detecting layout to typed final fields, so callers reach
 * them without their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child by id and, only when all nine are found, passes them with
 * the root to the private constructor. A missing child ends bind with a NullPointerException
 * naming that id, so no instance holds a null field.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.appbar.SubtitleCollapsingToolbarLayout;
import com.ralverel.tool.R;
import com.white.progressview.CircleProgressView;

import app.decode.StringDecoder;

public final class ActivityMetalDetectingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was given to bind,
   * cast to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatTextView metalDetect;

  @NonNull
  public final AppCompatTextView qd;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final CircleProgressView totalMetalProgress;

  @NonNull
  public final AppCompatTextView xz;

  @NonNull
  public final AppCompatTextView yz;

  @NonNull
  public final AppCompatTextView zz;

  private ActivityMetalDetectingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull AppCompatTextView metalDetect, @NonNull AppCompatTextView qd,
      @NonNull MaterialToolbar toolbar, @NonNull CircleProgressView totalMetalProgress,
      @NonNull AppCompatTextView xz, @NonNull AppCompatTextView yz, @NonNull AppCompatTextView zz) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ctl = ctl;
    this.metalDetect = metalDetect;
    this.qd = qd;
    this.toolbar = toolbar;
    this.totalMetalProgress = totalMetalProgress;
    this.xz = xz;
    this.yz = yz;
    this.zz = zz;
  }

  /**
   * Returns the root as CoordinatorLayout rather than plain View, a narrower type that the
   * ViewBinding contract allows.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMetalDetectingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMetalDetectingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root. attachToRoot stays false,
    // so attaching is a separate step.
    View root = inflater.inflate(R.layout.activity_metal_detecting, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMetalDetectingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by its resource name.
    int id;
    // A failed lookup breaks out of this labeled block to the error path below, while success
    // returns from inside it. Code after the block therefore runs only when a view is missing.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.metal_detect;
      AppCompatTextView metalDetect = ViewBindings.findChildViewById(rootView, id);
      if (metalDetect == null) {
        break missingId;
      }

      id = R.id.qd;
      AppCompatTextView qd = ViewBindings.findChildViewById(rootView, id);
      if (qd == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_metal_progress;
      CircleProgressView totalMetalProgress = ViewBindings.findChildViewById(rootView, id);
      if (totalMetalProgress == null) {
        break missingId;
      }

      id = R.id.xz;
      AppCompatTextView xz = ViewBindings.findChildViewById(rootView, id);
      if (xz == null) {
        break missingId;
      }

      id = R.id.yz;
      AppCompatTextView yz = ViewBindings.findChildViewById(rootView, id);
      if (yz == null) {
        break missingId;
      }

      id = R.id.zz;
      AppCompatTextView zz = ViewBindings.findChildViewById(rootView, id);
      if (zz == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a CoordinatorLayout fails with
      // ClassCastException, and only after all nine lookups succeed.
      return new ActivityMetalDetectingBinding((CoordinatorLayout) rootView, appbar, ctl,
          metalDetect, qd, toolbar, totalMetalProgress, xz, yz, zz);
    }
    // id still holds the lookup that failed. For example, if xz is missing, the name reported is
    // that of R.id.xz, and yz and zz are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the result of StringDecoder followed by that resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[]{},new byte[]{}).concat(missingId));
  }
}
