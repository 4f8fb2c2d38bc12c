/*
 * Wraps a view that is itself a RelativeLayout and exposes it twice, as the root and as rootView2.
 * No child lookups are done.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutLoadBgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootView2;

  private LayoutLoadBgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootView2) {
    this.rootView = rootView;
    this.rootView2 = rootView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadBgBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is the only thing that stops a binding from
    // holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any view that is not a RelativeLayout.
    RelativeLayout rootView2 = (RelativeLayout) rootView;

    return new LayoutLoadBgBinding((RelativeLayout) rootView, rootView2);
  }

  // Names the callers use for views bound above.
  @NonNull
  public RelativeLayout getIvLoadBg() {
    // Returns the same object as getRoot.
    return rootView2;
  }
}
