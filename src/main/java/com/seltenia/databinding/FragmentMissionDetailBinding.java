/*
 * Wraps the fragment_mission_detail layout as a set of typed view references so callers avoid
 * repeated ID lookups. The inflate overloads build the view tree from that resource and hand its
 * root to bind. bind searches under that root for each of the nineteen required IDs in a fixed
 * order and builds the binding only when every one is found. A missing view stops the search at
 * once and raises an exception naming that ID, and the root itself must be a
 * SlidingRelativeLayout. Once built, the binding's final fields all point into that one tree.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;
import com.seltenia.v2.view.TextViewWithImages;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

public final class FragmentMissionDetailBinding implements ViewBinding {
  /**
   * Root of the tree bind was given, narrowed to SlidingRelativeLayout by the cast in bind and
   * returned by getRoot.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  /**
   * Each view field from here on holds the descendant found by the R.id of the same name; bind
   * rejects null for every one before the constructor runs, so a binding made through bind never
   * holds a null view.
   */
  @NonNull
  public final LinearLayout ActionLayout;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final CardView CardView;

  @NonNull
  public final ShapeableImageView CircleImage;

  @NonNull
  public final MontserratRegularTextView Comment;

  @NonNull
  public final MontserratRegularTextView Content;

  @NonNull
  public final MontserratRegularTextView Content2;

  @NonNull
  public final RecyclerView FakeRecyclerView;

  @NonNull
  public final ShapeableImageView Image;

  @NonNull
  public final NestedScrollView NestedScrollView;

  @NonNull
  public final RecyclerView RecyclerView;

  @NonNull
  public final RelativeLayout RecyclerViewLayout;

  @NonNull
  public final TextViewWithImages RewardText;

  @NonNull
  public final ScrollingPagerIndicator ScrollingPagerIndicator;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final MontserratSemiBoldTextView Title;

  @NonNull
  public final LinearLayout Type1Info;

  @NonNull
  public final LinearLayout Type2Info;

  @NonNull
  public final LinearLayout Type2Progress;

  /**
   * Only stores its arguments and does no lookup or null check itself, so the guarantees on the
   * fields come from bind, not from this constructor.
   */
  public FragmentMissionDetailBinding(@NonNull SlidingRelativeLayout rootView,
      @NonNull LinearLayout ActionLayout, @NonNull ImageView Back, @NonNull CardView CardView,
      @NonNull ShapeableImageView CircleImage, @NonNull MontserratRegularTextView Comment,
      @NonNull MontserratRegularTextView Content, @NonNull MontserratRegularTextView Content2,
      @NonNull RecyclerView FakeRecyclerView, @NonNull ShapeableImageView Image,
      @NonNull NestedScrollView NestedScrollView, @NonNull RecyclerView RecyclerView,
      @NonNull RelativeLayout RecyclerViewLayout, @NonNull TextViewWithImages RewardText,
      @NonNull ScrollingPagerIndicator ScrollingPagerIndicator,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout, @NonNull MontserratSemiBoldTextView Title,
      @NonNull LinearLayout Type1Info, @NonNull LinearLayout Type2Info,
      @NonNull LinearLayout Type2Progress) {
    this.rootView = rootView;
    this.ActionLayout = ActionLayout;
    this.Back = Back;
    this.CardView = CardView;
    this.CircleImage = CircleImage;
    this.Comment = Comment;
    this.Content = Content;
    this.Content2 = Content2;
    this.FakeRecyclerView = FakeRecyclerView;
    this.Image = Image;
    this.NestedScrollView = NestedScrollView;
    this.RecyclerView = RecyclerView;
    this.RecyclerViewLayout = RecyclerViewLayout;
    this.RewardText = RewardText;
    this.ScrollingPagerIndicator = ScrollingPagerIndicator;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.Title = Title;
    this.Type1Info = Type1Info;
    this.Type2Info = Type2Info;
    this.Type2Progress = Type2Progress;
  }

  /**
   * Narrows the interface's View return type to SlidingRelativeLayout, so callers can use that
   * type's methods without a cast.
   */
  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container;
   * the caller adds getRoot() to a parent if it needs one.
   */
  @NonNull
  public static FragmentMissionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMissionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout's own root rather than parent,
    // which is what bind expects; a non-null parent is still used to build the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_mission_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the IDs in declaration order and returns a binding only if all are present; the first
   * absent one ends the search and is reported.
   */
  @NonNull
  public static FragmentMissionDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first view that is missing.
    int id;
    // Breaking out of this labeled block skips the return, so control falls through to the
    // exception code with id holding the last ID tried.
    missingId: {
      // id is set before each lookup rather than after, which is what lets the code after the
      // block report the exact ID that failed.
      id = R.id.ActionLayout;
      LinearLayout ActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (ActionLayout == null) {
        break missingId;
      }

      id = R.id.Back;
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.CardView;
      CardView CardView = ViewBindings.findChildViewById(rootView, id);
      if (CardView == null) {
        break missingId;
      }

      id = R.id.CircleImage;
      ShapeableImageView CircleImage = ViewBindings.findChildViewById(rootView, id);
      if (CircleImage == null) {
        break missingId;
      }

      // Example: if Comment and Title are both absent, this fifth lookup breaks out with id =
      // R.id.Comment, Title is never searched, and the message names Comment.
      id = R.id.Comment;
      MontserratRegularTextView Comment = ViewBindings.findChildViewById(rootView, id);
      if (Comment == null) {
        break missingId;
      }

      id = R.id.Content;
      MontserratRegularTextView Content = ViewBindings.findChildViewById(rootView, id);
      if (Content == null) {
        break missingId;
      }

      id = R.id.Content2;
      MontserratRegularTextView Content2 = ViewBindings.findChildViewById(rootView, id);
      if (Content2 == null) {
        break missingId;
      }

      id = R.id.FakeRecyclerView;
      RecyclerView FakeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (FakeRecyclerView == null) {
        break missingId;
      }

      id = R.id.Image;
      ShapeableImageView Image = ViewBindings.findChildViewById(rootView, id);
      if (Image == null) {
        break missingId;
      }

      id = R.id.NestedScrollView;
      NestedScrollView NestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (NestedScrollView == null) {
        break missingId;
      }

      id = R.id.RecyclerView;
      RecyclerView RecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerView == null) {
        break missingId;
      }

      id = R.id.RecyclerViewLayout;
      RelativeLayout RecyclerViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (RecyclerViewLayout == null) {
        break missingId;
      }

      id = R.id.RewardText;
      TextViewWithImages RewardText = ViewBindings.findChildViewById(rootView, id);
      if (RewardText == null) {
        break missingId;
      }

      id = R.id.ScrollingPagerIndicator;
      ScrollingPagerIndicator ScrollingPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ScrollingPagerIndicator == null) {
        break missingId;
      }

      id = R.id.SwipeRefreshLayout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.Title;
      MontserratSemiBoldTextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.Type1Info;
      LinearLayout Type1Info = ViewBindings.findChildViewById(rootView, id);
      if (Type1Info == null) {
        break missingId;
      }

      id = R.id.Type2Info;
      LinearLayout Type2Info = ViewBindings.findChildViewById(rootView, id);
      if (Type2Info == null) {
        break missingId;
      }

      id = R.id.Type2Progress;
      LinearLayout Type2Progress = ViewBindings.findChildViewById(rootView, id);
      if (Type2Progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is any other type, even after every child
      // view was found.
      return new FragmentMissionDetailBinding((SlidingRelativeLayout) rootView, ActionLayout, Back,
          CardView, CircleImage, Comment, Content, Content2, FakeRecyclerView, Image,
          NestedScrollView, RecyclerView, RecyclerViewLayout, RewardText, ScrollingPagerIndicator,
          SwipeRefreshLayout, Title, Type1Info, Type2Info, Type2Progress);
    }
    // getResourceName turns the integer ID into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
