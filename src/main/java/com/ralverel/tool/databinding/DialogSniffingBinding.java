/*
 * Turns the dialog_sniffing layout into a typed object holding a RecyclerView, a TabLayout and a
 * tip text view. inflate builds the views from the layout resource, can add the root to a parent,
 * and hands the root to bind. bind finds the three children by id in order and builds the binding
 * only if every one is present. Otherwise it throws with the resource name of the first one that
 * is missing.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ralverel.tool.R;

import app.decode.StringDecoder;

public final class DialogSniffingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView tip;

  /**
   * Private, so a binding exists only after bind has confirmed that rv, tabs and tip are non-null.
   */
  private DialogSniffingBinding(@NonNull LinearLayoutCompat rootView, @NonNull RecyclerView rv,
      @NonNull TabLayout tabs, @NonNull AppCompatTextView tip) {
    this.rootView = rootView;
    this.rv = rv;
    this.tabs = tabs;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSniffingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSniffingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent set the layout params, and
    // attaching then becomes a separate, optional step.
    View root = inflater.inflate(R.layout.dialog_sniffing, parent, false);
    // Callers that pass true must also pass a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSniffingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error can name the missing one.
    int id;
    missingId: {
      // The order is rv, then tabs, then tip. If rv and tip were both missing, the error would
      // report rv.
      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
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

      // The root must be a LinearLayoutCompat for this cast to succeed.
      return new DialogSniffingBinding((LinearLayoutCompat) rootView, rv, tabs, tip);
    }
    // id still holds the value set just before the failed lookup, which gives the exception its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
