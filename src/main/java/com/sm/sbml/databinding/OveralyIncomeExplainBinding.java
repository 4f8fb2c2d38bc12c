/*
 * Binds an overlay layout whose root is a ConstraintLayout. bind checks for button, content and
 * title in that order and throws NullPointerException naming the first absent id. The constructor
 * keeps button and content as fields, and the two getters return them under caller-facing names.
 */
package com.sm.sbml.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;
import com.sm.sbml.views.view.textview.UiTextView;

/**
 * 收益说明
 */
public final class OveralyIncomeExplainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTextView button;

  @NonNull
  public final UiTextView content;

  private OveralyIncomeExplainBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiTextView button, @NonNull UiTextView content, @NonNull UiTextView title) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * title must be present for bind to succeed even though the constructor discards it; the root is
   * cast to ConstraintLayout only after all three lookups pass.
   */
  @NonNull
  public static OveralyIncomeExplainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      UiTextView button = rootView.findViewById(id);
      if (button == null) {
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

      return new OveralyIncomeExplainBinding((ConstraintLayout) rootView, button, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getButtonText() {
    // Returns the same object as the public button field, so changes made through either reach one
    // view; getContentText does the same for content.
    return button;
  }

  @NonNull
  public UiTextView getContentText() {
    return content;
  }
}
