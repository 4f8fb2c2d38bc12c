/*
 * Binds an overlay with an EditText named code and a send text view. bind requires code, send,
 * space, textView and sttView, and throws NullPointerException with the resource name of the first
 * one missing. The constructor keeps only code and send, which getCodeInput and
 * getInviteCodeButton also return.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;
import com.sm.sbml.views.view.textview.UiTextView;

public final class OverlayInsertCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText code;

  @NonNull
  public final UiTextView send;

  /**
   * space, textView and sttView are accepted but discarded once bind has checked that they exist.
   */
  private OverlayInsertCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText code,
      @NonNull UiTextView send, @NonNull Space space, @NonNull UiTextView textView,
      @NonNull View sttView) {
    this.rootView = rootView;
    this.code = code;
    this.send = send;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayInsertCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.send;
      UiTextView send = rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.space;
      // The result is assigned to androidx.legacy Space, so a view of another class under this id
      // throws ClassCastException here rather than reaching the null check.
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.textView;
      UiTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.sttView;
      View sttView = rootView.findViewById(id);
      if (sttView == null) {
        break missingId;
      }

      return new OverlayInsertCodeBinding((ConstraintLayout) rootView, code, send, space, textView,
          sttView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public EditText getCodeInput() {
    // Same EditText as the public code field.
    return code;
  }

  @NonNull
  public UiTextView getInviteCodeButton() {
    // getInviteCodeButton returns the send view, adding no logic over the field.
    return send;
  }
}
