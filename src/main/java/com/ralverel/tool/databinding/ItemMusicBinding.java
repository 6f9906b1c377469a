/*
 * Binds the item_music layout, whose root is a card holding singer and song text views. inflate
 * creates the view tree and hands it to bind, which finds the two text views and returns a binding
 * with fixed references. cardview1 is not looked up: it is the root itself, so getRoot and
 * cardview1 return the same object.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.ralverel.tool.R;

import app.decode.StringDecoder;

public final class ItemMusicBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatTextView singer;

  @NonNull
  public final AppCompatTextView song;

  private ItemMusicBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview1,
      @NonNull AppCompatTextView singer, @NonNull AppCompatTextView song) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.singer = singer;
    this.song = song;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. Adding the view is done by hand, so passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMusicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is a cast, not a lookup. A root that is not a MaterialCardView fails here with
      // ClassCastException rather than the missing-view exception.
      MaterialCardView cardview1 = (MaterialCardView) rootView;

      // singer is checked before song. If both are absent, only singer's resource name appears in
      // the message.
      AppCompatTextView singer = ViewBindings.findChildViewById(rootView, R.id.singer);
      if (singer == null) {
        id = R.id.singer;
        break missingId;
      }

      AppCompatTextView song = ViewBindings.findChildViewById(rootView, R.id.song);
      if (song == null) {
        id = R.id.song;
        break missingId;
      }

      return new ItemMusicBinding((MaterialCardView) rootView, cardview1, singer, song);
    }
    // The recorded id is turned into its full resource name and appended to the decoded prefix, so
    // the message names the exact view the layout lacks.
    String missingId = StringDecoder.decode(new byte[]{}, new byte[]{});
    missingId = missingId.concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
