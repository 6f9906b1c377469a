/*
 * Binds the fragment_home_two layout to typed view references. The inflate overloads turn the
 * layout into a view tree and hand its root to bind. bind looks up each expected descendant by id
 * and passes the views it found to the private constructor, which stores them in final fields. The
 * layout repeats one shape seven times, named one through seven: an outer card, Card, Go and Image
 * cards, a chip group, and title and subtitle text views. An app bar and a toolbar complete the
 * set. Once built, the object keeps no state beyond the views it was given.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;

import com.ralverel.tool.R;

import app.decode.StringDecoder;

/**
 * Holds 51 child views plus the root. Callers can only get an instance through inflate or bind,
 * because the constructor is private.
 */
public final class FragmentHomeTwoBinding implements ViewBinding {
    /**
     * The view that bind received, cast to CoordinatorLayout. getRoot exposes it under the
     * ViewBinding contract.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Found by the id appbar. It is the first lookup in bind, so if it is absent the exception
     * names appbar even when other ids are missing too.
     */
    @NonNull
    public final AppBarLayout appbar;

    /**
     * First of the seven-field group for five: the outer card, then fiveCard, fiveGo, fiveGroup,
     * fiveImage, fiveSubTitle and fiveTitle. The other six groups repeat this exact set of types
     * under their own prefixes.
     */
    @NonNull
    public final MaterialCardView five;

    @NonNull
    public final MaterialCardView fiveCard;

    @NonNull
    public final MaterialCardView fiveGo;

    /**
     * Each group has exactly one ChipGroup; the other card-like members of a group are all
     * MaterialCardView.
     */
    @NonNull
    public final ChipGroup fiveGroup;

    @NonNull
    public final MaterialCardView fiveImage;

    /**
     * The subtitle and title of each group are AppCompatTextView. bind gives the lookup a target
     * of that type, so a view with this id but a different class fails with a cast error instead
     * of binding.
     */
    @NonNull
    public final AppCompatTextView fiveSubTitle;

    @NonNull
    public final AppCompatTextView fiveTitle;

    @NonNull
    public final MaterialCardView four;

    @NonNull
    public final MaterialCardView fourCard;

    @NonNull
    public final MaterialCardView fourGo;

    @NonNull
    public final ChipGroup fourGroup;

    @NonNull
    public final MaterialCardView fourImage;

    @NonNull
    public final AppCompatTextView fourSubTitle;

    @NonNull
    public final AppCompatTextView fourTitle;

    @NonNull
    public final MaterialCardView one;

    @NonNull
    public final MaterialCardView oneCard;

    @NonNull
    public final MaterialCardView oneGo;

    @NonNull
    public final ChipGroup oneGroup;

    @NonNull
    public final MaterialCardView oneImage;

    @NonNull
    public final AppCompatTextView oneSubTitle;

    @NonNull
    public final AppCompatTextView oneTitle;

    @NonNull
    public final MaterialCardView seven;

    @NonNull
    public final MaterialCardView sevenCard;

    @NonNull
    public final MaterialCardView sevenGo;

    @NonNull
    public final ChipGroup sevenGroup;

    @NonNull
    public final MaterialCardView sevenImage;

    @NonNull
    public final AppCompatTextView sevenSubTitle;

    @NonNull
    public final AppCompatTextView sevenTitle;

    @NonNull
    public final MaterialCardView six;

    @NonNull
    public final MaterialCardView sixCard;

    @NonNull
    public final MaterialCardView sixGo;

    @NonNull
    public final ChipGroup sixGroup;

    @NonNull
    public final MaterialCardView sixImage;

    @NonNull
    public final AppCompatTextView sixSubTitle;

    @NonNull
    public final AppCompatTextView sixTitle;

    @NonNull
    public final MaterialCardView three;

    @NonNull
    public final MaterialCardView threeCard;

    @NonNull
    public final MaterialCardView threeGo;

    @NonNull
    public final ChipGroup threeGroup;

    @NonNull
    public final MaterialCardView threeImage;

    @NonNull
    public final AppCompatTextView threeSubTitle;

    @NonNull
    public final AppCompatTextView threeTitle;

    /**
     * The only MaterialToolbar. It is looked up between the three group and the two group because
     * bind follows alphabetical field order, not layout order.
     */
    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialCardView two;

    @NonNull
    public final MaterialCardView twoCard;

    @NonNull
    public final MaterialCardView twoGo;

    @NonNull
    public final ChipGroup twoGroup;

    @NonNull
    public final MaterialCardView twoImage;

    @NonNull
    public final AppCompatTextView twoSubTitle;

    @NonNull
    public final AppCompatTextView twoTitle;

    private FragmentHomeTwoBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull MaterialCardView five, @NonNull MaterialCardView fiveCard,
            @NonNull MaterialCardView fiveGo, @NonNull ChipGroup fiveGroup,
            @NonNull MaterialCardView fiveImage, @NonNull AppCompatTextView fiveSubTitle,
            @NonNull AppCompatTextView fiveTitle, @NonNull MaterialCardView four,
            @NonNull MaterialCardView fourCard, @NonNull MaterialCardView fourGo,
            @NonNull ChipGroup fourGroup, @NonNull MaterialCardView fourImage,
            @NonNull AppCompatTextView fourSubTitle, @NonNull AppCompatTextView fourTitle,
            @NonNull MaterialCardView one, @NonNull MaterialCardView oneCard,
            @NonNull MaterialCardView oneGo, @NonNull ChipGroup oneGroup,
            @NonNull MaterialCardView oneImage, @NonNull AppCompatTextView oneSubTitle,
            @NonNull AppCompatTextView oneTitle, @NonNull MaterialCardView seven,
            @NonNull MaterialCardView sevenCard, @NonNull MaterialCardView sevenGo,
            @NonNull ChipGroup sevenGroup, @NonNull MaterialCardView sevenImage,
            @NonNull AppCompatTextView sevenSubTitle, @NonNull AppCompatTextView sevenTitle,
            @NonNull MaterialCardView six, @NonNull MaterialCardView sixCard,
            @NonNull MaterialCardView sixGo, @NonNull ChipGroup sixGroup,
            @NonNull MaterialCardView sixImage, @NonNull AppCompatTextView sixSubTitle,
            @NonNull AppCompatTextView sixTitle, @NonNull MaterialCardView three,
            @NonNull MaterialCardView threeCard, @NonNull MaterialCardView threeGo,
            @NonNull ChipGroup threeGroup, @NonNull MaterialCardView threeImage,
            @NonNull AppCompatTextView threeSubTitle, @NonNull AppCompatTextView threeTitle,
            @NonNull MaterialToolbar toolbar, @NonNull MaterialCardView two,
            @NonNull MaterialCardView twoCard, @NonNull MaterialCardView twoGo,
            @NonNull ChipGroup twoGroup, @NonNull MaterialCardView twoImage,
            @NonNull AppCompatTextView twoSubTitle, @NonNull AppCompatTextView twoTitle) {
        // Each field is assigned exactly once, here. No setter exists, so the references stay
        // fixed for the life of the binding.
        this.rootView = rootView;
        this.appbar = appbar;
        this.five = five;
        this.fiveCard = fiveCard;
        this.fiveGo = fiveGo;
        this.fiveGroup = fiveGroup;
        this.fiveImage = fiveImage;
        this.fiveSubTitle = fiveSubTitle;
        this.fiveTitle = fiveTitle;
        this.four = four;
        this.fourCard = fourCard;
        this.fourGo = fourGo;
        this.fourGroup = fourGroup;
        this.fourImage = fourImage;
        this.fourSubTitle = fourSubTitle;
        this.fourTitle = fourTitle;
        this.one = one;
        this.oneCard = oneCard;
        this.oneGo = oneGo;
        this.oneGroup = oneGroup;
        this.oneImage = oneImage;
        this.oneSubTitle = oneSubTitle;
        this.oneTitle = oneTitle;
        this.seven = seven;
        this.sevenCard = sevenCard;
        this.sevenGo = sevenGo;
        this.sevenGroup = sevenGroup;
        this.sevenImage = sevenImage;
        this.sevenSubTitle = sevenSubTitle;
        this.sevenTitle = sevenTitle;
        this.six = six;
        this.sixCard = sixCard;
        this.sixGo = sixGo;
        this.sixGroup = sixGroup;
        this.sixImage = sixImage;
        this.sixSubTitle = sixSubTitle;
        this.sixTitle = sixTitle;
        this.three = three;
        this.threeCard = threeCard;
        this.threeGo = threeGo;
        this.threeGroup = threeGroup;
        this.threeImage = threeImage;
        this.threeSubTitle = threeSubTitle;
        this.threeTitle = threeTitle;
        this.toolbar = toolbar;
        this.two = two;
        this.twoCard = twoCard;
        this.twoGo = twoGo;
        this.twoGroup = twoGroup;
        this.twoImage = twoImage;
        this.twoSubTitle = twoSubTitle;
        this.twoTitle = twoTitle;
    }

    /**
     * Narrows the ViewBinding return type from View to CoordinatorLayout. Callers get the root
     * without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // This is the same object that was passed to bind, not a copy or a new lookup.
        return rootView;
    }

    /**
     * Same as calling the three-argument form with a null parent and attachToParent false. The
     * result has no container-supplied layout params and is not attached to anything.
     */
    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates so that inflation and binding follow a single path.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, attaches it only on request, then binds. When attachToParent is true,
     * parent must be non-null, because the method calls addView on it directly.
     */
    @NonNull
    public static FragmentHomeTwoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach. With a non-null parent, LayoutInflater still
        // uses it to build layout params for root, so sizing from the container is kept even when
        // no attachment happens.
        View root = inflater.inflate(R.layout.fragment_home_two, parent, false);
        // Attachment is done by hand after inflation, so the same root object is later handed to
        // bind, whether or not it was attached.
        if (attachToParent) {
            // Adds the root as the parent's last child, using the layout params made during
            // inflation.
            parent.addView(root);
        }
        // All lookups happen here. A layout missing any bound id throws before a binding is
        // returned.
        return bind(root);
    }

    /**
     * Builds a binding from a tree that has already been inflated. rootView must be a
     * CoordinatorLayout, and its descendants must include all 51 ids looked up below.
     * ViewBindings.findChildViewById searches the root's children and their subtrees, so a match
     * on rootView's own id does not count.
     */
    @NonNull
    public static FragmentHomeTwoBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first missing id is reported in the exception below.
        int id;
        // The labelled block is left in one of only two ways. Either it returns a full binding, or
        // a break skips the return and reaches the throw after the block. Reaching that point
        // therefore always means a lookup came back null.
        missingId: {
            // The id is stored before each lookup, so at any break it holds the id that was just
            // searched for and not found. The throw relies on this to name the missing view.
            id = R.id.appbar;
            // findChildViewById is generic and takes its type from the assignment target. An id
            // that exists but belongs to another view class raises ClassCastException here, not
            // the exception at the end.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
            if (appbar == null) {
                break missingId;
            }

            // The groups are then looked up in field-name order: five, four, one, seven, six,
            // three, toolbar, two. The first null stops the scan, so at most one missing id is
            // reported per call.
            id = R.id.five;
            MaterialCardView five = ViewBindings.findChildViewById(rootView, R.id.five);
            if (five == null) {
                break missingId;
            }

            id = R.id.fiveCard;
            MaterialCardView fiveCard = ViewBindings.findChildViewById(rootView, R.id.fiveCard);
            if (fiveCard == null) {
                break missingId;
            }

            id = R.id.fiveGo;
            MaterialCardView fiveGo = ViewBindings.findChildViewById(rootView, R.id.fiveGo);
            if (fiveGo == null) {
                break missingId;
            }

            id = R.id.fiveGroup;
            ChipGroup fiveGroup = ViewBindings.findChildViewById(rootView, R.id.fiveGroup);
            if (fiveGroup == null) {
                break missingId;
            }

            id = R.id.fiveImage;
            MaterialCardView fiveImage = ViewBindings.findChildViewById(rootView, R.id.fiveImage);
            if (fiveImage == null) {
                break missingId;
            }

            id = R.id.fiveSubTitle;
            AppCompatTextView fiveSubTitle = ViewBindings.findChildViewById(rootView, R.id.fiveSubTitle);
            if (fiveSubTitle == null) {
                break missingId;
            }

            id = R.id.fiveTitle;
            AppCompatTextView fiveTitle = ViewBindings.findChildViewById(rootView, R.id.fiveTitle);
            if (fiveTitle == null) {
                break missingId;
            }

            id = R.id.four;
            MaterialCardView four = ViewBindings.findChildViewById(rootView, R.id.four);
            if (four == null) {
                break missingId;
            }

            id = R.id.fourCard;
            MaterialCardView fourCard = ViewBindings.findChildViewById(rootView, R.id.fourCard);
            if (fourCard == null) {
                break missingId;
            }

            // Worked case: in a layout without fourGo, the ten lookups from appbar through
            // fourCard succeed. Then id becomes R.id.fourGo, this lookup returns null, and the
            // break sends control to the throw with that id.
            id = R.id.fourGo;
            MaterialCardView fourGo = ViewBindings.findChildViewById(rootView, R.id.fourGo);
            if (fourGo == null) {
                break missingId;
            }

            id = R.id.fourGroup;
            ChipGroup fourGroup = ViewBindings.findChildViewById(rootView, R.id.fourGroup);
            if (fourGroup == null) {
                break missingId;
            }

            id = R.id.fourImage;
            MaterialCardView fourImage = ViewBindings.findChildViewById(rootView, R.id.fourImage);
            if (fourImage == null) {
                break missingId;
            }

            id = R.id.fourSubTitle;
            AppCompatTextView fourSubTitle = ViewBindings.findChildViewById(rootView, R.id.fourSubTitle);
            if (fourSubTitle == null) {
                break missingId;
            }

            id = R.id.fourTitle;
            AppCompatTextView fourTitle = ViewBindings.findChildViewById(rootView, R.id.fourTitle);
            if (fourTitle == null) {
                break missingId;
            }

            id = R.id.one;
            MaterialCardView one = ViewBindings.findChildViewById(rootView, R.id.one);
            if (one == null) {
                break missingId;
            }

            id = R.id.oneCard;
            MaterialCardView oneCard = ViewBindings.findChildViewById(rootView, R.id.oneCard);
            if (oneCard == null) {
                break missingId;
            }

            id = R.id.oneGo;
            MaterialCardView oneGo = ViewBindings.findChildViewById(rootView, R.id.oneGo);
            if (oneGo == null) {
                break missingId;
            }

            id = R.id.oneGroup;
            ChipGroup oneGroup = ViewBindings.findChildViewById(rootView, R.id.oneGroup);
            if (oneGroup == null) {
                break missingId;
            }

            id = R.id.oneImage;
            MaterialCardView oneImage = ViewBindings.findChildViewById(rootView, R.id.oneImage);
            if (oneImage == null) {
                break missingId;
            }

            id = R.id.oneSubTitle;
            AppCompatTextView oneSubTitle = ViewBindings.findChildViewById(rootView, R.id.oneSubTitle);
            if (oneSubTitle == null) {
                break missingId;
            }

            id = R.id.oneTitle;
            AppCompatTextView oneTitle = ViewBindings.findChildViewById(rootView, R.id.oneTitle);
            if (oneTitle == null) {
                break missingId;
            }

            // The seven group comes before six and three because the order is alphabetical by
            // field name. Only the choice of which missing id gets reported depends on this order.
            id = R.id.seven;
            MaterialCardView seven = ViewBindings.findChildViewById(rootView, R.id.seven);
            if (seven == null) {
                break missingId;
            }

            id = R.id.sevenCard;
            MaterialCardView sevenCard = ViewBindings.findChildViewById(rootView, R.id.sevenCard);
            if (sevenCard == null) {
                break missingId;
            }

            id = R.id.sevenGo;
            MaterialCardView sevenGo = ViewBindings.findChildViewById(rootView, R.id.sevenGo);
            if (sevenGo == null) {
                break missingId;
            }

            id = R.id.sevenGroup;
            ChipGroup sevenGroup = ViewBindings.findChildViewById(rootView, R.id.sevenGroup);
            if (sevenGroup == null) {
                break missingId;
            }

            id = R.id.sevenImage;
            MaterialCardView sevenImage = ViewBindings.findChildViewById(rootView, R.id.sevenImage);
            if (sevenImage == null) {
                break missingId;
            }

            id = R.id.sevenSubTitle;
            AppCompatTextView sevenSubTitle = ViewBindings.findChildViewById(rootView, R.id.sevenSubTitle);
            if (sevenSubTitle == null) {
                break missingId;
            }

            id = R.id.sevenTitle;
            AppCompatTextView sevenTitle = ViewBindings.findChildViewById(rootView, R.id.sevenTitle);
            if (sevenTitle == null) {
                break missingId;
            }

            id = R.id.six;
            MaterialCardView six = ViewBindings.findChildViewById(rootView, R.id.six);
            if (six == null) {
                break missingId;
            }

            id = R.id.sixCard;
            MaterialCardView sixCard = ViewBindings.findChildViewById(rootView, R.id.sixCard);
            if (sixCard == null) {
                break missingId;
            }

            id = R.id.sixGo;
            MaterialCardView sixGo = ViewBindings.findChildViewById(rootView, R.id.sixGo);
            if (sixGo == null) {
                break missingId;
            }

            id = R.id.sixGroup;
            ChipGroup sixGroup = ViewBindings.findChildViewById(rootView, R.id.sixGroup);
            if (sixGroup == null) {
                break missingId;
            }

            id = R.id.sixImage;
            MaterialCardView sixImage = ViewBindings.findChildViewById(rootView, R.id.sixImage);
            if (sixImage == null) {
                break missingId;
            }

            id = R.id.sixSubTitle;
            AppCompatTextView sixSubTitle = ViewBindings.findChildViewById(rootView, R.id.sixSubTitle);
            if (sixSubTitle == null) {
                break missingId;
            }

            id = R.id.sixTitle;
            AppCompatTextView sixTitle = ViewBindings.findChildViewById(rootView, R.id.sixTitle);
            if (sixTitle == null) {
                break missingId;
            }

            id = R.id.three;
            MaterialCardView three = ViewBindings.findChildViewById(rootView, R.id.three);
            if (three == null) {
                break missingId;
            }

            id = R.id.threeCard;
            MaterialCardView threeCard = ViewBindings.findChildViewById(rootView, R.id.threeCard);
            if (threeCard == null) {
                break missingId;
            }

            id = R.id.threeGo;
            MaterialCardView threeGo = ViewBindings.findChildViewById(rootView, R.id.threeGo);
            if (threeGo == null) {
                break missingId;
            }

            id = R.id.threeGroup;
            ChipGroup threeGroup = ViewBindings.findChildViewById(rootView, R.id.threeGroup);
            if (threeGroup == null) {
                break missingId;
            }

            id = R.id.threeImage;
            MaterialCardView threeImage = ViewBindings.findChildViewById(rootView, R.id.threeImage);
            if (threeImage == null) {
                break missingId;
            }

            id = R.id.threeSubTitle;
            AppCompatTextView threeSubTitle = ViewBindings.findChildViewById(rootView, R.id.threeSubTitle);
            if (threeSubTitle == null) {
                break missingId;
            }

            id = R.id.threeTitle;
            AppCompatTextView threeTitle = ViewBindings.findChildViewById(rootView, R.id.threeTitle);
            if (threeTitle == null) {
                break missingId;
            }

            // A layout without a toolbar view fails here only if every earlier lookup has
            // succeeded. Otherwise an earlier missing id is reported first.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.two;
            MaterialCardView two = ViewBindings.findChildViewById(rootView, R.id.two);
            if (two == null) {
                break missingId;
            }

            id = R.id.twoCard;
            MaterialCardView twoCard = ViewBindings.findChildViewById(rootView, R.id.twoCard);
            if (twoCard == null) {
                break missingId;
            }

            id = R.id.twoGo;
            MaterialCardView twoGo = ViewBindings.findChildViewById(rootView, R.id.twoGo);
            if (twoGo == null) {
                break missingId;
            }

            id = R.id.twoGroup;
            ChipGroup twoGroup = ViewBindings.findChildViewById(rootView, R.id.twoGroup);
            if (twoGroup == null) {
                break missingId;
            }

            id = R.id.twoImage;
            MaterialCardView twoImage = ViewBindings.findChildViewById(rootView, R.id.twoImage);
            if (twoImage == null) {
                break missingId;
            }

            id = R.id.twoSubTitle;
            AppCompatTextView twoSubTitle = ViewBindings.findChildViewById(rootView, R.id.twoSubTitle);
            if (twoSubTitle == null) {
                break missingId;
            }

            // This is the last lookup. Passing it means all 51 children were found, and the
            // constructor call below is reached with no null argument.
            id = R.id.twoTitle;
            AppCompatTextView twoTitle = ViewBindings.findChildViewById(rootView, R.id.twoTitle);
            if (twoTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a CoordinatorLayout. Any other root class throws
            // ClassCastException here, after all lookups have already succeeded.
            return new FragmentHomeTwoBinding((CoordinatorLayout) rootView, appbar, five, fiveCard,
                    fiveGo, fiveGroup, fiveImage, fiveSubTitle, fiveTitle, four, fourCard, fourGo,
                    fourGroup, fourImage, fourSubTitle, fourTitle, one, oneCard, oneGo, oneGroup,
                    oneImage, oneSubTitle, oneTitle, seven, sevenCard, sevenGo, sevenGroup,
                    sevenImage, sevenSubTitle, sevenTitle, six, sixCard, sixGo, sixGroup, sixImage,
                    sixSubTitle, sixTitle, three, threeCard, threeGo, threeGroup, threeImage,
                    threeSubTitle, threeTitle, toolbar, two, twoCard, twoGo, twoGroup, twoImage,
                    twoSubTitle, twoTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry form, such as package:id/fourGo in the earlier example, so the error
        // names the view rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so a layout that does not match fails at bind time,
        // not later at first use of a field. The message is the decoded prefix followed by the
        // resource name.
        throw new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{}).concat(missingId));
    }
}
