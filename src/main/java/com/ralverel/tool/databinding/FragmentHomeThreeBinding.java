/*
 * Gives typed access to the views of the fragment_home_three layout: an app bar, a toolbar and a
 * set of MaterialCardViews, each grouped with a layout and, for most, two text views. The inflate
 * overloads inflate the layout and pass its root to bind, which looks every child up by id in a
 * fixed order and only then builds the binding through the private constructor. The resulting
 * object holds final references and needs no further setup; getRoot returns the inflated root. A
 * single missing view aborts bind with an exception naming that view's resource.
 */
package com.ralverel.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.ralverel.tool.R;

import app.decode.StringDecoder;

public final class FragmentHomeThreeBinding implements ViewBinding {
  /**
   * Root of the inflated layout; private because callers reach it through getRoot, while each
   * child view is a public final field assigned once in the constructor and never reassigned.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by R.id.appbar anywhere under the root, like every field below; its id is the first one
   * looked up in bind.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * The game group is the largest: besides the card, its ConstraintLayout gameBack and its two
   * text views, it has gameBottom, a LinearLayoutCompat that no other group has.
   */
  @NonNull
  public final MaterialCardView game;

  @NonNull
  public final ConstraintLayout gameBack;

  @NonNull
  public final LinearLayoutCompat gameBottom;

  @NonNull
  public final AppCompatTextView gameSubtitle;

  @NonNull
  public final AppCompatTextView gameTitle;

  /**
   * From here the groups head, icon, iptv, lanzou, music, tuji, video, vipvideo and wall share one
   * shape: a MaterialCardView, a ConstraintLayout ending in Back, and AppCompatTextViews ending in
   * Subtitle and Title.
   */
  @NonNull
  public final MaterialCardView head;

  @NonNull
  public final ConstraintLayout headBack;

  /**
   * Subtitle fields come before Title fields in every group, matching the order of the constructor
   * parameters and of the lookups in bind.
   */
  @NonNull
  public final AppCompatTextView headSubtitle;

  @NonNull
  public final AppCompatTextView headTitle;

  @NonNull
  public final MaterialCardView icon;

  @NonNull
  public final ConstraintLayout iconBack;

  @NonNull
  public final AppCompatTextView iconSubtitle;

  @NonNull
  public final AppCompatTextView iconTitle;

  @NonNull
  public final MaterialCardView iptv;

  @NonNull
  public final ConstraintLayout iptvBack;

  @NonNull
  public final AppCompatTextView iptvSubtitle;

  @NonNull
  public final AppCompatTextView iptvTitle;

  @NonNull
  public final MaterialCardView lanzou;

  @NonNull
  public final ConstraintLayout lanzouBack;

  @NonNull
  public final AppCompatTextView lanzouSubtitle;

  @NonNull
  public final AppCompatTextView lanzouTitle;

  @NonNull
  public final MaterialCardView music;

  @NonNull
  public final ConstraintLayout musicBack;

  @NonNull
  public final AppCompatTextView musicSubtitle;

  @NonNull
  public final AppCompatTextView musicTitle;

  /**
   * Fields follow alphabetical name order, which places the toolbar between the music and tuji
   * groups rather than next to appbar; it belongs to no card group.
   */
  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialCardView tuji;

  @NonNull
  public final ConstraintLayout tujiBack;

  @NonNull
  public final AppCompatTextView tujiSubtitle;

  @NonNull
  public final AppCompatTextView tujiTitle;

  @NonNull
  public final MaterialCardView video;

  @NonNull
  public final ConstraintLayout videoBack;

  @NonNull
  public final AppCompatTextView videoSubtitle;

  @NonNull
  public final AppCompatTextView videoTitle;

  @NonNull
  public final MaterialCardView vipvideo;

  @NonNull
  public final ConstraintLayout vipvideoBack;

  @NonNull
  public final AppCompatTextView vipvideoSubtitle;

  @NonNull
  public final AppCompatTextView vipvideoTitle;

  @NonNull
  public final MaterialCardView wall;

  @NonNull
  public final ConstraintLayout wallBack;

  @NonNull
  public final AppCompatTextView wallSubtitle;

  @NonNull
  public final AppCompatTextView wallTitle;

  /**
   * The zyxt group breaks the pattern: it has no Title or Subtitle view and its zyxtBack is a
   * LinearLayoutCompat, so code that treats all cards alike must handle it separately.
   */
  @NonNull
  public final MaterialCardView zyxt;

  @NonNull
  public final LinearLayoutCompat zyxtBack;

  /**
   * Private, so instances come only from bind. Arguments are positional and many share a type, so
   * the call in bind must list them in this exact order; swapping gameSubtitle and gameTitle there
   * would still compile and would silently put the title view in the subtitle field.
   */
  private FragmentHomeThreeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull MaterialCardView game,
      @NonNull ConstraintLayout gameBack, @NonNull LinearLayoutCompat gameBottom,
      @NonNull AppCompatTextView gameSubtitle, @NonNull AppCompatTextView gameTitle,
      @NonNull MaterialCardView head, @NonNull ConstraintLayout headBack,
      @NonNull AppCompatTextView headSubtitle, @NonNull AppCompatTextView headTitle,
      @NonNull MaterialCardView icon, @NonNull ConstraintLayout iconBack,
      @NonNull AppCompatTextView iconSubtitle, @NonNull AppCompatTextView iconTitle,
      @NonNull MaterialCardView iptv, @NonNull ConstraintLayout iptvBack,
      @NonNull AppCompatTextView iptvSubtitle, @NonNull AppCompatTextView iptvTitle,
      @NonNull MaterialCardView lanzou, @NonNull ConstraintLayout lanzouBack,
      @NonNull AppCompatTextView lanzouSubtitle, @NonNull AppCompatTextView lanzouTitle,
      @NonNull MaterialCardView music, @NonNull ConstraintLayout musicBack,
      @NonNull AppCompatTextView musicSubtitle, @NonNull AppCompatTextView musicTitle,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView tuji,
      @NonNull ConstraintLayout tujiBack, @NonNull AppCompatTextView tujiSubtitle,
      @NonNull AppCompatTextView tujiTitle, @NonNull MaterialCardView video,
      @NonNull ConstraintLayout videoBack, @NonNull AppCompatTextView videoSubtitle,
      @NonNull AppCompatTextView videoTitle, @NonNull MaterialCardView vipvideo,
      @NonNull ConstraintLayout vipvideoBack, @NonNull AppCompatTextView vipvideoSubtitle,
      @NonNull AppCompatTextView vipvideoTitle, @NonNull MaterialCardView wall,
      @NonNull ConstraintLayout wallBack, @NonNull AppCompatTextView wallSubtitle,
      @NonNull AppCompatTextView wallTitle, @NonNull MaterialCardView zyxt,
      @NonNull LinearLayoutCompat zyxtBack) {
    // Plain assignments with no null checks; bind makes every argument non-null before calling,
    // which is what keeps the @NonNull field annotations true.
    this.rootView = rootView;
    this.appbar = appbar;
    this.game = game;
    this.gameBack = gameBack;
    this.gameBottom = gameBottom;
    this.gameSubtitle = gameSubtitle;
    this.gameTitle = gameTitle;
    this.head = head;
    this.headBack = headBack;
    this.headSubtitle = headSubtitle;
    this.headTitle = headTitle;
    this.icon = icon;
    this.iconBack = iconBack;
    this.iconSubtitle = iconSubtitle;
    this.iconTitle = iconTitle;
    this.iptv = iptv;
    this.iptvBack = iptvBack;
    this.iptvSubtitle = iptvSubtitle;
    this.iptvTitle = iptvTitle;
    this.lanzou = lanzou;
    this.lanzouBack = lanzouBack;
    this.lanzouSubtitle = lanzouSubtitle;
    this.lanzouTitle = lanzouTitle;
    this.music = music;
    this.musicBack = musicBack;
    this.musicSubtitle = musicSubtitle;
    this.musicTitle = musicTitle;
    this.toolbar = toolbar;
    this.tuji = tuji;
    this.tujiBack = tujiBack;
    this.tujiSubtitle = tujiSubtitle;
    this.tujiTitle = tujiTitle;
    this.video = video;
    this.videoBack = videoBack;
    this.videoSubtitle = videoSubtitle;
    this.videoTitle = videoTitle;
    this.vipvideo = vipvideo;
    this.vipvideoBack = vipvideoBack;
    this.vipvideoSubtitle = vipvideoSubtitle;
    this.vipvideoTitle = vipvideoTitle;
    this.wall = wall;
    this.wallBack = wallBack;
    this.wallSubtitle = wallSubtitle;
    this.wallTitle = wallTitle;
    this.zyxt = zyxt;
    this.zyxtBack = zyxtBack;
  }

  /**
   * Returns the CoordinatorLayout that was passed to bind, narrowing ViewBinding's View return
   * type so callers get the concrete layout class.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container; the
   * three-argument form is needed when a parent is available.
   */
  @NonNull
  public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root's layout params are generated for it, but attachToParent false so
    // inflate returns the layout root instead of the parent; the view is then added by hand when
    // requested. A true flag with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_home_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so when a view is missing the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Usable directly on a view inflated elsewhere, as long as it is the root of this layout. The
   * labelled block lets every failed check share one exit: break skips the return and falls
   * through to the throw, with id left holding the value set just before the failing lookup.
   */
  @NonNull
  public static FragmentHomeThreeBinding bind(@NonNull View rootView) {
    // Look up each child view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.game;
      // If a view with R.id.game exists but is not a MaterialCardView, the typed assignment fails
      // with a ClassCastException instead of reaching the missing-view exception; the same holds
      // for every lookup.
      MaterialCardView game = ViewBindings.findChildViewById(rootView, id);
      if (game == null) {
        break missingId;
      }

      id = R.id.gameBack;
      ConstraintLayout gameBack = ViewBindings.findChildViewById(rootView, id);
      if (gameBack == null) {
        break missingId;
      }

      // Checked before gameSubtitle because the order is alphabetical, not layout order; a layout
      // missing both views reports gameBottom.
      id = R.id.gameBottom;
      LinearLayoutCompat gameBottom = ViewBindings.findChildViewById(rootView, id);
      if (gameBottom == null) {
        break missingId;
      }

      id = R.id.gameSubtitle;
      AppCompatTextView gameSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (gameSubtitle == null) {
        break missingId;
      }

      id = R.id.gameTitle;
      AppCompatTextView gameTitle = ViewBindings.findChildViewById(rootView, id);
      if (gameTitle == null) {
        break missingId;
      }

      id = R.id.head;
      MaterialCardView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.headBack;
      ConstraintLayout headBack = ViewBindings.findChildViewById(rootView, id);
      if (headBack == null) {
        break missingId;
      }

      id = R.id.headSubtitle;
      AppCompatTextView headSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (headSubtitle == null) {
        break missingId;
      }

      // Example: in a layout that lacks only headTitle, the nine earlier lookups succeed, id
      // becomes R.id.headTitle here, the null check breaks out, and the exception message ends
      // with that id's name in getResourceName's package:type/entry form, ending in id/headTitle.
      id = R.id.headTitle;
      AppCompatTextView headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.icon;
      MaterialCardView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.iconBack;
      ConstraintLayout iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.iconSubtitle;
      AppCompatTextView iconSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (iconSubtitle == null) {
        break missingId;
      }

      id = R.id.iconTitle;
      AppCompatTextView iconTitle = ViewBindings.findChildViewById(rootView, id);
      if (iconTitle == null) {
        break missingId;
      }

      id = R.id.iptv;
      MaterialCardView iptv = ViewBindings.findChildViewById(rootView, id);
      if (iptv == null) {
        break missingId;
      }

      id = R.id.iptvBack;
      ConstraintLayout iptvBack = ViewBindings.findChildViewById(rootView, id);
      if (iptvBack == null) {
        break missingId;
      }

      id = R.id.iptvSubtitle;
      AppCompatTextView iptvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (iptvSubtitle == null) {
        break missingId;
      }

      id = R.id.iptvTitle;
      AppCompatTextView iptvTitle = ViewBindings.findChildViewById(rootView, id);
      if (iptvTitle == null) {
        break missingId;
      }

      id = R.id.lanzou;
      MaterialCardView lanzou = ViewBindings.findChildViewById(rootView, id);
      if (lanzou == null) {
        break missingId;
      }

      id = R.id.lanzouBack;
      ConstraintLayout lanzouBack = ViewBindings.findChildViewById(rootView, id);
      if (lanzouBack == null) {
        break missingId;
      }

      id = R.id.lanzouSubtitle;
      AppCompatTextView lanzouSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (lanzouSubtitle == null) {
        break missingId;
      }

      id = R.id.lanzouTitle;
      AppCompatTextView lanzouTitle = ViewBindings.findChildViewById(rootView, id);
      if (lanzouTitle == null) {
        break missingId;
      }

      id = R.id.music;
      MaterialCardView music = ViewBindings.findChildViewById(rootView, id);
      if (music == null) {
        break missingId;
      }

      id = R.id.musicBack;
      ConstraintLayout musicBack = ViewBindings.findChildViewById(rootView, id);
      if (musicBack == null) {
        break missingId;
      }

      id = R.id.musicSubtitle;
      AppCompatTextView musicSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (musicSubtitle == null) {
        break missingId;
      }

      id = R.id.musicTitle;
      AppCompatTextView musicTitle = ViewBindings.findChildViewById(rootView, id);
      if (musicTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tuji;
      MaterialCardView tuji = ViewBindings.findChildViewById(rootView, id);
      if (tuji == null) {
        break missingId;
      }

      id = R.id.tujiBack;
      ConstraintLayout tujiBack = ViewBindings.findChildViewById(rootView, id);
      if (tujiBack == null) {
        break missingId;
      }

      id = R.id.tujiSubtitle;
      AppCompatTextView tujiSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tujiSubtitle == null) {
        break missingId;
      }

      id = R.id.tujiTitle;
      AppCompatTextView tujiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tujiTitle == null) {
        break missingId;
      }

      id = R.id.video;
      MaterialCardView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.videoBack;
      ConstraintLayout videoBack = ViewBindings.findChildViewById(rootView, id);
      if (videoBack == null) {
        break missingId;
      }

      id = R.id.videoSubtitle;
      AppCompatTextView videoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (videoSubtitle == null) {
        break missingId;
      }

      id = R.id.videoTitle;
      AppCompatTextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      // vipvideo has its own ids, separate from those of video, so each group's four ids are
      // checked on their own even though the names overlap.
      id = R.id.vipvideo;
      MaterialCardView vipvideo = ViewBindings.findChildViewById(rootView, id);
      if (vipvideo == null) {
        break missingId;
      }

      id = R.id.vipvideoBack;
      ConstraintLayout vipvideoBack = ViewBindings.findChildViewById(rootView, id);
      if (vipvideoBack == null) {
        break missingId;
      }

      id = R.id.vipvideoSubtitle;
      AppCompatTextView vipvideoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vipvideoSubtitle == null) {
        break missingId;
      }

      id = R.id.vipvideoTitle;
      AppCompatTextView vipvideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (vipvideoTitle == null) {
        break missingId;
      }

      id = R.id.wall;
      MaterialCardView wall = ViewBindings.findChildViewById(rootView, id);
      if (wall == null) {
        break missingId;
      }

      id = R.id.wallBack;
      ConstraintLayout wallBack = ViewBindings.findChildViewById(rootView, id);
      if (wallBack == null) {
        break missingId;
      }

      id = R.id.wallSubtitle;
      AppCompatTextView wallSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (wallSubtitle == null) {
        break missingId;
      }

      id = R.id.wallTitle;
      AppCompatTextView wallTitle = ViewBindings.findChildViewById(rootView, id);
      if (wallTitle == null) {
        break missingId;
      }

      // zyxt is the last card and has only two lookups, matching its two fields.
      id = R.id.zyxt;
      MaterialCardView zyxt = ViewBindings.findChildViewById(rootView, id);
      if (zyxt == null) {
        break missingId;
      }

      // zyxtBack is fetched as a LinearLayoutCompat, unlike the other Back views, so the layout
      // must declare it with that class or a subclass.
      id = R.id.zyxtBack;
      LinearLayoutCompat zyxtBack = ViewBindings.findChildViewById(rootView, id);
      if (zyxtBack == null) {
        break missingId;
      }

      // Reached only when all 45 lookups return a view. The root is cast to CoordinatorLayout, so
      // binding a root of another class throws ClassCastException even when every child is
      // present.
      return new FragmentHomeThreeBinding((CoordinatorLayout) rootView, appbar, game, gameBack,
          gameBottom, gameSubtitle, gameTitle, head, headBack, headSubtitle, headTitle, icon,
          iconBack, iconSubtitle, iconTitle, iptv, iptvBack, iptvSubtitle, iptvTitle, lanzou,
          lanzouBack, lanzouSubtitle, lanzouTitle, music, musicBack, musicSubtitle, musicTitle,
          toolbar, tuji, tujiBack, tujiSubtitle, tujiTitle, video, videoBack, videoSubtitle,
          videoTitle, vipvideo, vipvideoBack, vipvideoSubtitle, vipvideoTitle, wall, wallBack,
          wallSubtitle, wallTitle, zyxt, zyxtBack);
    }
    // Only reachable through a break, since the block otherwise ends in return; id holds the first
    // id in lookup order whose view was not found. The local name missingId does not clash with
    // the label, which lives in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whose message is a decoded prefix followed by the
    // resource name, so callers that want to catch this failure must catch NullPointerException.
    throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
  }
}
