/*
 * Holds typed references to the eight views of the dialog_icon_search layout under a
 * LinearLayoutCompat root: a checkbox, two text fields, an SVG image view, two cards and two
 * nested linear layouts. bind looks them up one by one and then returns a complete binding or
 * throws with the name of the first missing id. The inflate overloads only build the tree and pass
 * its root to bind. Several ids come from library R classes, so the layout must use those ids for
 * these views.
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

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.tool.R;

import app.decode.StringDecoder;

public final class DialogIconSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final LinearLayoutCompat color;

  /**
   * Typed as AndroidSVG's SVGImageView, so the view carrying this id must be that class or a
   * subclass.
   */
  @NonNull
  public final SVGImageView icon;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final LinearLayoutCompat linear;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final MaterialCardView selectColor;

  @NonNull
  public final TextInputEditText size;

  private DialogIconSearchBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull LinearLayoutCompat color,
      @NonNull SVGImageView icon, @NonNull MaterialCardView iconCard,
      @NonNull LinearLayoutCompat linear, @NonNull TextInputEditText name,
      @NonNull MaterialCardView selectColor, @NonNull TextInputEditText size) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.color = color;
    this.icon = icon;
    this.iconCard = iconCard;
    this.linear = linear;
    this.name = name;
    this.selectColor = selectColor;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIconSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIconSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_icon_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIconSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups go checkbox, color, icon, iconCard, linear, name, selectColor, size; a null at
    // any step skips the rest, and the throw below reports that step's id.
    missingId: {
      // The result of findChildViewById is cast to the declared type on assignment, so a view with
      // this id but of another class throws ClassCastException instead of being reported as
      // missing.
      id = androidx.appcompat.R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.color;
      LinearLayoutCompat color = ViewBindings.findChildViewById(rootView, id);
      if (color == null) {
        break missingId;
      }

      // checkbox, icon and linear use ids from androidx library R classes, while the other five
      // use the app's R.
      id = androidx.media.R.id.icon;
      SVGImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconCard;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = androidx.constraintlayout.widget.R.id.linear;
      LinearLayoutCompat linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.selectColor;
      MaterialCardView selectColor = ViewBindings.findChildViewById(rootView, id);
      if (selectColor == null) {
        break missingId;
      }

      id = R.id.size;
      TextInputEditText size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Construction happens only after all eight lookups returned non-null views.
      return new DialogIconSearchBinding((LinearLayoutCompat) rootView, checkbox, color, icon,
          iconCard, linear, name, selectColor, size);
    }
    // Reached only through a break, with id holding the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
