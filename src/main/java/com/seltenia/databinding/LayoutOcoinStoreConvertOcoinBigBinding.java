/*
 * Binds the larger convert layout, whose only looked-up child is the SBTextViewWithImages named
 * Text: inflate builds R.layout.layout_ocoin_store_convert_ocoin_big, optionally attaches it to a
 * parent, and bind finds that view by ID before building the binding. A binding exists only if the
 * view was found, so Text is never null.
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

import com.seltenia.R;
import com.seltenia.v2.view.SBTextViewWithImages;

public final class LayoutOcoinStoreConvertOcoinBigBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SBTextViewWithImages Text;

  public LayoutOcoinStoreConvertOcoinBigBinding(@NonNull RelativeLayout rootView,
      @NonNull SBTextViewWithImages Text) {
    this.rootView = rootView;
    this.Text = Text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOcoinStoreConvertOcoinBigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOcoinStoreConvertOcoinBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done separately so the inflated root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_ocoin_store_convert_ocoin_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOcoinStoreConvertOcoinBigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With a single lookup, a missing Text always leaves id as R.id.Text for the message below.
    missingId: {
      id = R.id.Text;
      SBTextViewWithImages Text = ViewBindings.findChildViewById(rootView, id);
      if (Text == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new LayoutOcoinStoreConvertOcoinBigBinding((RelativeLayout) rootView, Text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
