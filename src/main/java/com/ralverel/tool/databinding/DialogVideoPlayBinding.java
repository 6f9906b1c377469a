/*
 * Turns the dialog_video_play layout into a typed object exposing one VideoView. inflate builds
 * the views from the layout, can attach the root to a parent, and calls bind. bind finds the video
 * view by id and either builds the binding or throws with the missing resource's name.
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

import app.decode.StringDecoder;

import xyz.doikki.videoplayer.player.VideoView;

public final class DialogVideoPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final VideoView videoView;

  /**
   * Private, so an instance is created only by bind, after the video view has been found.
   */
  private DialogVideoPlayBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here, and attaching is done separately below.
    View root = inflater.inflate(R.layout.dialog_video_play, parent, false);
    // This branch calls addView on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoPlayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root is cast to LinearLayoutCompat, so a layout whose root has a different type fails
      // here.
      return new DialogVideoPlayBinding((LinearLayoutCompat) rootView, videoView);
    }
    // Since the block has a single lookup, a break here always comes from a missing
    // R.id.videoView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
