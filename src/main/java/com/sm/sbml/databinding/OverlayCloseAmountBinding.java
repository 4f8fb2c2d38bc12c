/*
 * Binds a ConstraintLayout overlay holding button, button2, content and title. bind looks them up
 * in that order and reports the first missing id by resource name in a NullPointerException. Only
 * the two buttons survive into fields, which getLeftText and getRightText also return.
 */
package com.sm.sbml.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;
import com.sm.sbml.views.view.textview.UiTextView;

/**
 * 关闭
 */
public final class OverlayCloseAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTextView button;

  @NonNull
  public final UiTextView button2;

  /**
   * content and title are required by bind but not kept, so callers cannot reach them from this
   * binding.
   */
  private OverlayCloseAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiTextView button, @NonNull UiTextView button2, @NonNull UiTextView content,
      @NonNull UiTextView title) {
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
  public static OverlayCloseAmountBinding bind(@NonNull View rootView) {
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

      id = R.id.title;
      UiTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Runs only when all four views exist; the ConstraintLayout cast on the root is the last
      // check.
      return new OverlayCloseAmountBinding((ConstraintLayout) rootView, button, button2, content,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getLeftText() {
    // getLeftText returns button and getRightText returns button2, the same objects as the public
    // fields.
    return button;
  }

  @NonNull
  public UiTextView getRightText() {
    return button2;
  }
}
