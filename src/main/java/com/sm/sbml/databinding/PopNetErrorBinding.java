/*
 * Binds a ConstraintLayout popup with two action text views. bind finds button, button2 and
 * inviteFriendTitle in that order and throws NullPointerException naming the first absent id. The
 * constructor stores only the two buttons, which getFirstText and getSecondText also return.
 */
package com.sm.sbml.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.views.view.textview.UiTextView;
import com.sm.sbml.R;

/**
 * 网络错误提示
 */
public final class PopNetErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTextView button;

  @NonNull
  public final UiTextView button2;

  /**
   * tvContent1 receives the view with id inviteFriendTitle; bind requires it, but the constructor
   * does not keep it.
   */
  private PopNetErrorBinding(@NonNull ConstraintLayout rootView, @NonNull UiTextView button,
      @NonNull UiTextView button2, @NonNull UiTextView tvContent1) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNetErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      UiTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      UiTextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.inviteFriendTitle;
      UiTextView tvContent1 = rootView.findViewById(id);
      if (tvContent1 == null) {
        break missingId;
      }

      // All three lookups must pass before the ConstraintLayout cast on the root runs.
      return new PopNetErrorBinding((ConstraintLayout) rootView, button, button2, tvContent1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getFirstText() {
    // getFirstText returns button and getSecondText returns button2.
    return button;
  }

  @NonNull
  public UiTextView getSecondText() {
    return button2;
  }
}
