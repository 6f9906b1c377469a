/*
 * Turns the dialog_seekbar layout into a typed object exposing one DiscreteSeekBar. inflate builds
 * the views from the layout, can add the root to a parent, and calls bind. bind finds the seek bar
 * by id and either returns the binding or throws, naming the missing id.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.tool.R;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

import app.decode.StringDecoder;

public final class DialogSeekbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final DiscreteSeekBar seekbar;

  /**
   * Private, so the only way to build an instance is through bind, after the seek bar lookup has
   * succeeded.
   */
  private DialogSeekbarBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull DiscreteSeekBar seekbar) {
    this.rootView = rootView;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeekbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; adding the view to it is decided by
    // attachToParent below.
    View root = inflater.inflate(R.layout.dialog_seekbar, parent, false);
    // A null parent combined with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeekbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.seekbar;
      DiscreteSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a root of any other type raises
      // ClassCastException.
      return new DialogSeekbarBinding((LinearLayoutCompat) rootView, seekbar);
    }
    // With only one lookup in the block, a break here always means R.id.seekbar was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
