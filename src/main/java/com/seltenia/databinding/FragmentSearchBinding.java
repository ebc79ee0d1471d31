/*
 * Holds typed references to the views of the fragment_search layout, so callers can reach them
 * without repeated lookups. Callers get an instance from one of the inflate methods, which expand
 * the layout resource and pass its root to bind, or by calling bind directly on a tree that is
 * already inflated. bind resolves each required child by id in a fixed order and wraps the status
 * bar child in its own nested binding. Only after all of that does it build the object, whose
 * fields are final and set once in the constructor. If any required view cannot be found, nothing
 * is returned and an exception names the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.imageview.ShapeableImageView;
import com.seltenia.R;
import com.seltenia.v2.view.MontserratRegularEditText;
import com.seltenia.v2.view.MontserratRegularTextView;
import com.seltenia.v2.view.MontserratSemiBoldTextView;

import eightbitlab.com.blurview.BlurTarget;
import eightbitlab.com.blurview.BlurView;

import tw.com.ixvovia.java_tool.View.SlidingRelativeLayout;

/**
 * Every field below is non-null once construction succeeds, because bind will not build an
 * instance while any lookup came back empty.
 */
public final class FragmentSearchBinding implements ViewBinding {
  /**
   * This is the root of the whole layout and the value getRoot returns. bind casts the tree root
   * to this type, so a layout whose top element is another kind of view fails with a
   * ClassCastException before the constructor runs.
   */
  @NonNull
  public final SlidingRelativeLayout rootView;

  @NonNull
  public final ImageView Back;

  @NonNull
  public final ImageView Clear;

  @NonNull
  public final LinearLayout Empty;

  @NonNull
  public final MontserratSemiBoldTextView FilterCount;

  @NonNull
  public final LottieAnimationView Loader3;

  @NonNull
  public final RelativeLayout Loader3Layout;

  @NonNull
  public final ImageView Map;

  @NonNull
  public final CardView ResultFilterCardView;

  @NonNull
  public final RecyclerView ResultRecyclerView;

  @NonNull
  public final RecyclerView ResultSortRecyclerView;

  @NonNull
  public final LinearLayout ResultTabLayout;

  @NonNull
  public final BlurView SearchBarBlurView;

  @NonNull
  public final View SearchBarBorder;

  @NonNull
  public final MontserratRegularTextView SearchHint;

  @NonNull
  public final RelativeLayout SearchHintLayout;

  @NonNull
  public final RelativeLayout SearchLayout;

  @NonNull
  public final RecyclerView SearchRecyclerView;

  @NonNull
  public final MontserratRegularEditText SearchText;

  /**
   * Unlike the other fields, this is a nested binding built from the status bar child view, so its
   * own children are reached through it rather than from this class.
   */
  @NonNull
  public final LayoutStatusBarBinding StatusBar;

  @NonNull
  public final SwipeRefreshLayout SwipeRefreshLayout;

  @NonNull
  public final View TabWhiteMask;

  @NonNull
  public final ShapeableImageView TopImage;

  @NonNull
  public final BlurTarget target;

  /**
   * Stores the references exactly as given without checking them against each other or against the
   * root, so views passed from a different tree would not belong to getRoot.
   */
  public FragmentSearchBinding(@NonNull SlidingRelativeLayout rootView, @NonNull ImageView Back,
      @NonNull ImageView Clear, @NonNull LinearLayout Empty,
      @NonNull MontserratSemiBoldTextView FilterCount, @NonNull LottieAnimationView Loader3,
      @NonNull RelativeLayout Loader3Layout, @NonNull ImageView Map,
      @NonNull CardView ResultFilterCardView, @NonNull RecyclerView ResultRecyclerView,
      @NonNull RecyclerView ResultSortRecyclerView, @NonNull LinearLayout ResultTabLayout,
      @NonNull BlurView SearchBarBlurView, @NonNull View SearchBarBorder,
      @NonNull MontserratRegularTextView SearchHint, @NonNull RelativeLayout SearchHintLayout,
      @NonNull RelativeLayout SearchLayout, @NonNull RecyclerView SearchRecyclerView,
      @NonNull MontserratRegularEditText SearchText, @NonNull LayoutStatusBarBinding StatusBar,
      @NonNull SwipeRefreshLayout SwipeRefreshLayout, @NonNull View TabWhiteMask,
      @NonNull ShapeableImageView TopImage, @NonNull BlurTarget target) {
    this.rootView = rootView;
    this.Back = Back;
    this.Clear = Clear;
    this.Empty = Empty;
    this.FilterCount = FilterCount;
    this.Loader3 = Loader3;
    this.Loader3Layout = Loader3Layout;
    this.Map = Map;
    this.ResultFilterCardView = ResultFilterCardView;
    this.ResultRecyclerView = ResultRecyclerView;
    this.ResultSortRecyclerView = ResultSortRecyclerView;
    this.ResultTabLayout = ResultTabLayout;
    this.SearchBarBlurView = SearchBarBlurView;
    this.SearchBarBorder = SearchBarBorder;
    this.SearchHint = SearchHint;
    this.SearchHintLayout = SearchHintLayout;
    this.SearchLayout = SearchLayout;
    this.SearchRecyclerView = SearchRecyclerView;
    this.SearchText = SearchText;
    this.StatusBar = StatusBar;
    this.SwipeRefreshLayout = SwipeRefreshLayout;
    this.TabWhiteMask = TabWhiteMask;
    this.TopImage = TopImage;
    this.target = target;
  }

  @Override
  @NonNull
  public SlidingRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root gets no layout parameters from a parent and comes back
   * detached, ready for the caller to add it or return it.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root gets layout parameters suited to it.
    // Attaching is always false here and is done separately below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, otherwise addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both branches end in bind, so the returned binding covers the same root whether or not it
    // was attached.
    return bind(root);
  }

  /**
   * Checks the ids in declaration order and stops at the first one that is absent. When several
   * are missing, only the earliest is reported, for example Back before Clear.
   */
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id. Control cannot fall off the end of the block, because the block ends
    // in a return.
    missingId: {
      id = R.id.Back;
      // Each lookup searches the children of rootView, not rootView itself. The result is cast to
      // the type of its local variable on assignment, so a view with the right id but an
      // incompatible class fails with a ClassCastException rather than a null.
      ImageView Back = ViewBindings.findChildViewById(rootView, id);
      if (Back == null) {
        break missingId;
      }

      id = R.id.Clear;
      ImageView Clear = ViewBindings.findChildViewById(rootView, id);
      if (Clear == null) {
        break missingId;
      }

      id = R.id.Empty;
      LinearLayout Empty = ViewBindings.findChildViewById(rootView, id);
      if (Empty == null) {
        break missingId;
      }

      id = R.id.FilterCount;
      MontserratSemiBoldTextView FilterCount = ViewBindings.findChildViewById(rootView, id);
      if (FilterCount == null) {
        break missingId;
      }

      id = R.id.Loader3;
      LottieAnimationView Loader3 = ViewBindings.findChildViewById(rootView, id);
      if (Loader3 == null) {
        break missingId;
      }

      id = R.id.Loader3Layout;
      RelativeLayout Loader3Layout = ViewBindings.findChildViewById(rootView, id);
      if (Loader3Layout == null) {
        break missingId;
      }

      id = R.id.Map;
      ImageView Map = ViewBindings.findChildViewById(rootView, id);
      if (Map == null) {
        break missingId;
      }

      id = R.id.ResultFilterCardView;
      CardView ResultFilterCardView = ViewBindings.findChildViewById(rootView, id);
      if (ResultFilterCardView == null) {
        break missingId;
      }

      id = R.id.ResultRecyclerView;
      RecyclerView ResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.ResultSortRecyclerView;
      RecyclerView ResultSortRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (ResultSortRecyclerView == null) {
        break missingId;
      }

      id = R.id.ResultTabLayout;
      LinearLayout ResultTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (ResultTabLayout == null) {
        break missingId;
      }

      id = R.id.SearchBarBlurView;
      BlurView SearchBarBlurView = ViewBindings.findChildViewById(rootView, id);
      if (SearchBarBlurView == null) {
        break missingId;
      }

      id = R.id.SearchBarBorder;
      View SearchBarBorder = ViewBindings.findChildViewById(rootView, id);
      if (SearchBarBorder == null) {
        break missingId;
      }

      id = R.id.SearchHint;
      MontserratRegularTextView SearchHint = ViewBindings.findChildViewById(rootView, id);
      if (SearchHint == null) {
        break missingId;
      }

      id = R.id.SearchHintLayout;
      RelativeLayout SearchHintLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchHintLayout == null) {
        break missingId;
      }

      id = R.id.SearchLayout;
      RelativeLayout SearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (SearchLayout == null) {
        break missingId;
      }

      id = R.id.SearchRecyclerView;
      RecyclerView SearchRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SearchRecyclerView == null) {
        break missingId;
      }

      id = R.id.SearchText;
      MontserratRegularEditText SearchText = ViewBindings.findChildViewById(rootView, id);
      if (SearchText == null) {
        break missingId;
      }

      id = R.id.StatusBar;
      // Looked up as a plain View because only its root is needed here; typed access comes from
      // the nested binding made next.
      View StatusBar = ViewBindings.findChildViewById(rootView, id);
      if (StatusBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so an exception thrown while binding the status bar's
      // own children ends bind before SwipeRefreshLayout, TabWhiteMask, TopImage or target are
      // checked.
      LayoutStatusBarBinding StatusBarBinding = LayoutStatusBarBinding.bind(StatusBar);

      id = R.id.SwipeRefreshLayout;
      SwipeRefreshLayout SwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (SwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.TabWhiteMask;
      View TabWhiteMask = ViewBindings.findChildViewById(rootView, id);
      if (TabWhiteMask == null) {
        break missingId;
      }

      id = R.id.TopImage;
      ShapeableImageView TopImage = ViewBindings.findChildViewById(rootView, id);
      if (TopImage == null) {
        break missingId;
      }

      id = R.id.target;
      BlurTarget target = ViewBindings.findChildViewById(rootView, id);
      if (target == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The arguments follow the
      // constructor's parameter order, and the status bar slot receives the nested binding, not
      // the raw view.
      return new FragmentSearchBinding((SlidingRelativeLayout) rootView, Back, Clear, Empty,
          FilterCount, Loader3, Loader3Layout, Map, ResultFilterCardView, ResultRecyclerView,
          ResultSortRecyclerView, ResultTabLayout, SearchBarBlurView, SearchBarBorder, SearchHint,
          SearchHintLayout, SearchLayout, SearchRecyclerView, SearchText, StatusBarBinding,
          SwipeRefreshLayout, TabWhiteMask, TopImage, target);
    }
    // Only the failure path resolves the id to a name. getResourceName gives the full resource
    // name of the form package:id/entry, so if Clear were absent the name would end in id/Clear.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding ever escapes, and the failure is raised as a NullPointerException
    // that carries that full name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
