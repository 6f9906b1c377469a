/*
 * Collects typed references to the views of the activity_main layout. Its root is a DrawerLayout
 * that holds a BottomNavigationView, a NoScrollViewPager and a drawer of cards, images, text views
 * and a switch. Callers either inflate the layout through one of the inflate overloads or pass an
 * existing root to bind, and both paths end in bind. bind resolves every child by id in a fixed
 * order and throws, naming the first absent child, rather than building a partial binding. The
 * root is kept both as rootView and as drawer. The child named home is resolved through the
 * appcompat library's R class, not the app's own.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.ralverel.tool.R;
import com.ralverel.tool.widget.NoScrollViewPager;

import app.decode.StringDecoder;

/**
 * An immutable holder. The only way to obtain one is through bind, called directly or through
 * inflate.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The same object as drawer; getRoot returns it.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MaterialCardView dayNight;

  @NonNull
  public final SwitchMaterial dayNightSwitch;

  /**
   * Not a child lookup: bind fills it from the cast root.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final LinearLayoutCompat drawerRoot;

  @NonNull
  public final MaterialCardView find;

  @NonNull
  public final MaterialCardView home;

  @NonNull
  public final AppCompatImageView img1;

  @NonNull
  public final AppCompatImageView img2;

  @NonNull
  public final AppCompatImageView img3;

  @NonNull
  public final MaterialCardView moren;

  @NonNull
  public final BottomNavigationView navigation;

  @NonNull
  public final MaterialCardView qun;

  @NonNull
  public final MaterialCardView theme;

  @NonNull
  public final MaterialCardView tools;

  @NonNull
  public final AppCompatTextView txt1;

  @NonNull
  public final AppCompatTextView txt2;

  @NonNull
  public final AppCompatTextView txt3;

  @NonNull
  public final AppCompatTextView version;

  @NonNull
  public final NoScrollViewPager viewpager;

  @NonNull
  public final MaterialCardView yiian;

  /**
   * Private, because bind supplies every argument after checking it, so no field is ever null.
   */
  private ActivityMainBinding(@NonNull DrawerLayout rootView,
      @NonNull MaterialCardView dayNight, @NonNull SwitchMaterial dayNightSwitch,
      @NonNull DrawerLayout drawer, @NonNull LinearLayoutCompat drawerRoot,
      @NonNull MaterialCardView find, @NonNull MaterialCardView home,
      @NonNull AppCompatImageView img1, @NonNull AppCompatImageView img2,
      @NonNull AppCompatImageView img3, @NonNull MaterialCardView moren,
      @NonNull BottomNavigationView navigation, @NonNull MaterialCardView qun,
      @NonNull MaterialCardView theme, @NonNull MaterialCardView tools,
      @NonNull AppCompatTextView txt1, @NonNull AppCompatTextView txt2,
      @NonNull AppCompatTextView txt3, @NonNull AppCompatTextView version,
      @NonNull NoScrollViewPager viewpager, @NonNull MaterialCardView yiian) {
    this.rootView = rootView;
    this.dayNight = dayNight;
    this.dayNightSwitch = dayNightSwitch;
    this.drawer = drawer;
    this.drawerRoot = drawerRoot;
    this.find = find;
    this.home = home;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.moren = moren;
    this.navigation = navigation;
    this.qun = qun;
    this.theme = theme;
    this.tools = tools;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.version = version;
    this.viewpager = viewpager;
    this.yiian = yiian;
  }

  /**
   * Returns the root typed as DrawerLayout, so callers can use the drawer methods without casting.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Adding the root is left to the branch below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Performs nineteen child lookups plus a cast of the root to DrawerLayout. The cast comes after
   * the first two lookups, so a non-DrawerLayout root that has those two children fails with
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, so the error can name it.
    int id;
    missingId: {
      id = R.id.dayNight;
      MaterialCardView dayNight = ViewBindings.findChildViewById(rootView, id);
      if (dayNight == null) {
        break missingId;
      }

      // The layout id is dayNight_switch, while the field drops the underscore.
      id = R.id.dayNight_switch;
      SwitchMaterial dayNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dayNightSwitch == null) {
        break missingId;
      }

      // The root itself is cast rather than searched for, so it is never reported as missing.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_root;
      LinearLayoutCompat drawerRoot = ViewBindings.findChildViewById(rootView, id);
      if (drawerRoot == null) {
        break missingId;
      }

      id = R.id.find;
      MaterialCardView find = ViewBindings.findChildViewById(rootView, id);
      if (find == null) {
        break missingId;
      }

      // Unlike every other lookup here, this id comes from the appcompat library's R class. A
      // failure here is reported with that id's resource name.
      id = androidx.appcompat.R.id.home;
      MaterialCardView home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.img1;
      AppCompatImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      AppCompatImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      AppCompatImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.moren;
      MaterialCardView moren = ViewBindings.findChildViewById(rootView, id);
      if (moren == null) {
        break missingId;
      }

      id = R.id.navigation;
      BottomNavigationView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.qun;
      MaterialCardView qun = ViewBindings.findChildViewById(rootView, id);
      if (qun == null) {
        break missingId;
      }

      id = R.id.theme;
      MaterialCardView theme = ViewBindings.findChildViewById(rootView, id);
      if (theme == null) {
        break missingId;
      }

      id = R.id.tools;
      MaterialCardView tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.txt1;
      AppCompatTextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt2;
      AppCompatTextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt3;
      AppCompatTextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.version;
      AppCompatTextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      id = R.id.viewpager;
      NoScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.yiian;
      MaterialCardView yiian = ViewBindings.findChildViewById(rootView, id);
      if (yiian == null) {
        break missingId;
      }

      // All nineteen lookups have passed. The root is cast again for rootView and is also passed
      // as drawer, so both fields hold one object.
      return new ActivityMainBinding((DrawerLayout) rootView, dayNight, dayNightSwitch, drawer,
          drawerRoot, find, home, img1, img2, img3, moren, navigation, qun, theme, tools, txt1,
          txt2, txt3, version, viewpager, yiian);
    }
    // Runs only after a break. For example, if version is absent, id is R.id.version and the name
    // resolved here identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the decoded string followed by the resource name.
    throw new NullPointerException(StringDecoder.decode(new byte[] {}, new byte[] {}).concat(missingId));
  }
}
