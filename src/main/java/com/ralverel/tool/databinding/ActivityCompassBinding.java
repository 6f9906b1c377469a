/*
 * Binds the activity_compass layout to typed fields, including a CompassView and an
 * AppCompatTextView named direction alongside the app bar and toolbars. Either inflate overload
 * yields the root view and passes it to bind. bind searches for appbar, compass, ctl, direction
 * and toolbar in that order and stops at the first one absent. A complete set reaches the private
 * constructor, while a gap ends in a NullPointerException that names the missing resource. The
 * root CoordinatorLayout is held twice, as rootView and as coordinator.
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
import com.ralverel.tool.widget.CompassView;

import app.decode.StringDecoder;

public final class ActivityCompassBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CompassView compass;

  /**
   * Filled from the root itself, so it is identical to what getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final SubtitleCollapsingToolbarLayout ctl;

  @NonNull
  public final AppCompatTextView direction;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Reachable only through bind, which has already rejected null views.
   */
  private ActivityCompassBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CompassView compass,
      @NonNull CoordinatorLayout coordinator, @NonNull SubtitleCollapsingToolbarLayout ctl,
      @NonNull AppCompatTextView direction, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.compass = compass;
    this.coordinator = coordinator;
    this.ctl = ctl;
    this.direction = direction;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.activity_compass, parent, false);
    if (attachToParent) {
      // parent has to be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompassBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      // id always names the lookup in progress, so after a break it identifies the missing view.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.compass;
      // Checked before the coordinator cast, so a missing compass is reported even if the root has
      // the wrong type.
      CompassView compass = ViewBindings.findChildViewById(rootView, id);
      if (compass == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; otherwise ClassCastException is thrown here instead
      // of the missing-id error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ctl;
      SubtitleCollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.direction;
      // If this returns null, toolbar is never searched and the error names direction.
      AppCompatTextView direction = ViewBindings.findChildViewById(rootView, id);
      if (direction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after every lookup has produced a view.
      return new ActivityCompassBinding((CoordinatorLayout) rootView, appbar, compass, coordinator,
          ctl, direction, toolbar);
    }
    // getResourceName yields the package:type/entry form of the failing id, e.g. one ending in
    // id/direction.
    String missingId = rootView.getResources().getResourceName(id);
    // The decoded prefix is joined to the resource name to form the exception message.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
