/*
 * Implements ViewBinding with only a ConstraintLayout rootView field, which getRoot returns
 * unchanged; no other members are declared.
 */
package com.sm.sbml.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 测试弹框
 */
public final class PopTestBinding implements ViewBinding {
  @NonNull
  private ConstraintLayout rootView;

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
