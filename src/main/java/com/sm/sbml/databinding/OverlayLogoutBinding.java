/*
 * Binds a ConstraintLayout overlay with two action text views and a content text. bind finds
 * button, button2 and content in that order and throws a NullPointerException naming the first
 * absent one. The constructor stores the two buttons, which getFirstText and getSecondText also
 * return.
 */
package com.sm.sbml.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.views.view.textview.UiTextView;
import com.sm.sbml.R;

/**
 * 注销弹窗
 */
public final class OverlayLogoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTextView button;

  @NonNull
  public final UiTextView button2;

  /**
   * content is checked by bind but not stored.
   */
  private OverlayLogoutBinding(@NonNull ConstraintLayout rootView, @NonNull UiTextView button,
      @NonNull UiTextView button2, @NonNull UiTextView content) {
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
  public static OverlayLogoutBinding bind(@NonNull View rootView) {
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

      id = R.id.content;
      UiTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // Reached only once all three views are found; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new OverlayLogoutBinding((ConstraintLayout) rootView, button, button2, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getFirstText() {
    // getFirstText returns button and getSecondText returns button2; the getters add no logic over
    // the fields.
    return button;
  }

  @NonNull
  public UiTextView getSecondText() {
    return button2;
  }
}
