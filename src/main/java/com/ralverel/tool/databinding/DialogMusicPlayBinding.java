/*
 * Turns the dialog_music_play layout into a typed object holding its linear container and seek
 * bar. inflate builds the view tree from the layout, can add it to a parent, and passes the root
 * to bind. bind looks each child up by id and builds the binding only when every lookup succeeds.
 * If a view is missing it throws and names that id, so a caller never holds a binding with a null
 * field.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralverel.tool.R;

import app.decode.StringDecoder;

public final class DialogMusicPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final AppCompatSeekBar seekbar;

  /**
   * Private, so instances come only from bind, which has already checked that both children were
   * found.
   */
  private DialogMusicPlayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat linear, @NonNull AppCompatSeekBar seekbar) {
    this.rootView = rootView;
    this.linear = linear;
    this.seekbar = seekbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the layout params come from the
    // parent while adding the view is left to the next step.
    View root = inflater.inflate(R.layout.dialog_music_play, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMusicPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root is of another type fails
      // here with a ClassCastException.
      return new DialogMusicPlayBinding((LinearLayoutCompat) rootView, linear, seekbar);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // linear was found but the seek bar was not, the message names R.id.seekbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
