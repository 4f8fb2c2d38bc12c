/*
 * Checks that a ConstraintLayout root contains the ivBackground, loginLogo and topImage image
 * views. The first missing ID raises a NullPointerException that names it. The constructor stores
 * none of the found views, so callers reach only getRoot. LayoutSplashBinding calls bind on its
 * included login layout.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sm.sbml.R;

public final class LayoutLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only rootView is kept. The image views and nativeFacebookLoginLayout are accepted but not
   * stored.
   */
  private LayoutLoginBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBackground,
      @NonNull ImageView ivLogo, @NonNull ImageView topImage,
      @NonNull ConstraintLayout nativeFacebookLoginLayout) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.ivBackground;
      ImageView ivBackground = (ImageView) rootView.findViewById(id);
      if (ivBackground == null) {
        break missingId;
      }

      // The view passed on as ivLogo is found under R.id.loginLogo.
      id = R.id.loginLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.topImage;
      ImageView topImage = (ImageView) rootView.findViewById(id);
      if (topImage == null) {
        break missingId;
      }

      // The root itself fills the nativeFacebookLoginLayout argument.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      return new LayoutLoginBinding((ConstraintLayout) rootView, ivBackground, ivLogo, topImage,
          rootView2);
    }
    // Names the missing view in the message through its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
