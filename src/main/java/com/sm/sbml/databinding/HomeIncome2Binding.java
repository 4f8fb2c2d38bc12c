/*
 * Satisfies ViewBinding by returning its one ConstraintLayout field from getRoot, with no child
 * views bound.
 */
package com.sm.sbml.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class HomeIncome2Binding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
