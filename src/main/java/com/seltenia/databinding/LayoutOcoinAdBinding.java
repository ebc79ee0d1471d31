/*
 * Wraps the ad layout: inflate builds the view tree from R.layout.layout_ocoin_ad, optionally
 * attaches it to a parent, and passes the root to bind, which looks up the rounded frame, the
 * pager indicator and the auto-scrolling pager by ID. An instance is built only after all three
 * lookups succeed, so each field holds a non-null view that stays fixed for the binding's
 * lifetime.
 */
package com.seltenia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jcminarro.roundkornerlayout.RoundKornerFrameLayout;
import com.seltenia.R;
import com.santalu.autoviewpager.AutoViewPager;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;

public final class LayoutOcoinAdBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RoundKornerFrameLayout RoundKornerFrameLayout;

  @NonNull
  public final ScrollingPagerIndicator ScrollingPagerIndicator;

  @NonNull
  public final AutoViewPager ViewPager;

  public LayoutOcoinAdBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundKornerFrameLayout RoundKornerFrameLayout,
      @NonNull ScrollingPagerIndicator ScrollingPagerIndicator,
      @NonNull AutoViewPager ViewPager) {
    this.rootView = rootView;
    this.RoundKornerFrameLayout = RoundKornerFrameLayout;
    this.ScrollingPagerIndicator = ScrollingPagerIndicator;
    this.ViewPager = ViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be resolved against it, while attaching
    // separately keeps the returned view the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_ocoin_ad, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinAdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The first failed lookup breaks out with id still holding that view's ID; if the indicator is
    // missing, id ends as R.id.ScrollingPagerIndicator and the pager is never searched.
    missingId: {
      id = R.id.RoundKornerFrameLayout;
      RoundKornerFrameLayout RoundKornerFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (RoundKornerFrameLayout == null) {
        break missingId;
      }

      id = R.id.ScrollingPagerIndicator;
      ScrollingPagerIndicator ScrollingPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ScrollingPagerIndicator == null) {
        break missingId;
      }

      id = R.id.ViewPager;
      AutoViewPager ViewPager = ViewBindings.findChildViewById(rootView, id);
      if (ViewPager == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutOcoinAdBinding((RelativeLayout) rootView, RoundKornerFrameLayout,
          ScrollingPagerIndicator, ViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
