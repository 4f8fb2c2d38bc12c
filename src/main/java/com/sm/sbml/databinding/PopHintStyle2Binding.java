/*
 * Implements ViewBinding with a single ConstraintLayout field, rootView, which getRoot returns as
 * is; nothing else is declared.
 */
package com.sm.sbml.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class PopHintStyle2Binding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
