/*
 * Binds a ConstraintLayout hint popup. bind requires six ids (clRoot, ivClose, tvContent1, ivView,
 * tvContent2, countDown) and throws NullPointerException with the resource name of the first one
 * missing. The constructor stores three of the text views in fields named button, button2 and
 * button3, which the getters return under other names.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.views.view.textview.UiTextView;
import com.sm.sbml.R;

/**
 * 登录提示
 */
public final class PopLoginHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTextView button;

  @NonNull
  public final UiTextView button2;

  @NonNull
  public final UiTextView button3;

  /**
   * Assignments go by position: tvContent1 becomes button, ivView becomes button2 and tvContent2
   * becomes button3. clRoot, ivClose and tvRectangle are only checked for existence by bind.
   */
  private PopLoginHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivClose, @NonNull UiTextView tvContent1,
      @NonNull UiTextView ivView, @NonNull UiTextView tvContent2, @NonNull UiTextView tvRectangle) {
    this.rootView = rootView;
    this.button = tvContent1;
    this.button2 = ivView;
    this.button3 = tvContent2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLoginHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = rootView.findViewById(id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvContent1;
      UiTextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      id = R.id.ivView;
      UiTextView ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.tvContent2;
      UiTextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      // The view under id countDown is held in the local tvRectangle; it is required but not kept.
      id = R.id.countDown;
      UiTextView tvRectangle = rootView.findViewById(id);
      if (tvRectangle == null) {
        break missingId;
      }

      return new PopLoginHintBinding((ConstraintLayout) rootView, clRoot, ivClose, tvContent1,
          ivView, tvContent2, tvRectangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getTvAgree() {
    // Returns the view with layout id tvContent1.
    return button;
  }

  @NonNull
  public UiTextView getTvBtn() {
    // Returns the view with layout id ivView.
    return button2;
  }

  @NonNull
  public UiTextView getTvPrivacy() {
    // Returns the view with layout id tvContent2.
    return button3;
  }
}
