/*
 * Wraps the user-hint popup's ConstraintLayout root and its four TextViews (content, policy,
 * decline and accept) once bind has found each one by ID, so the popup code reads them as fields.
 * bind stops at the first view it cannot find and throws with that view's resource name.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;

/**
 * Binding for the pop_userhint_b layout.
 */
public final class PopUserhintBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView policyText;

  @NonNull
  public final TextView noAgreeButton;

  @NonNull
  public final TextView okButton;

  private PopUserhintBBinding(@NonNull ConstraintLayout rootView, @NonNull TextView contentText, @NonNull TextView policyText, @NonNull TextView noAgreeButton, @NonNull TextView okButton) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.policyText = policyText;
    this.noAgreeButton = noAgreeButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static PopUserhintBBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block to the same error path, and id still
    // holds the ID that was missing. For example, if policyText is absent, id is R.id.policyText
    // when the throw is reached, and the contentText lookup has already passed.
    missingId: {
      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.policyText;
      TextView policyText = rootView.findViewById(id);
      if (policyText == null) {
        break missingId;
      }

      id = R.id.noAgreeButton;
      TextView noAgreeButton = rootView.findViewById(id);
      if (noAgreeButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      return new PopUserhintBBinding((ConstraintLayout) rootView, contentText, policyText, noAgreeButton, okButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
