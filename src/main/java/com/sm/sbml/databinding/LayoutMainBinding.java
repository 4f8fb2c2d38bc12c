/*
 * Binds layout_main, which has no child lookups. inflate builds the layout unattached, adds it to
 * the parent on request, and calls bind. bind only rejects null and casts the root to
 * ConstraintLayout.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sm.sbml.R;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LayoutMainBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // Casting null would not fail, so this check is what rejects a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the root is not a ConstraintLayout.
    return new LayoutMainBinding((ConstraintLayout) rootView);
  }
}
