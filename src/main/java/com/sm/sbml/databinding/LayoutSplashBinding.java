/*
 * Binds layout_splash, which includes a login layout and holds a logo, a banner frame, a clickable
 * text and a countdown text. inflate builds the layout unattached, adds it to the parent on
 * request, and calls bind. bind wraps the included login view with LayoutLoginBinding.bind as soon
 * as it is found, then looks up the rest. The first missing ID raises a NullPointerException that
 * names it. Only the root and bannerSplashLayout are stored.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.sm.sbml.R;

public final class LayoutSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout bannerSplashLayout;

  /**
   * Of the arguments, only rootView and bannerSplashLayout are kept in fields.
   */
  private LayoutSplashBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutLoginBinding loginLayout, @NonNull ImageView ivLogo,
      @NonNull FrameLayout bannerSplashLayout,
      @NonNull RelativeLayout bannerSplashParentLayout, @NonNull TextView btnClick,
      @NonNull TextView countDown) {
    this.rootView = rootView;
    this.bannerSplashLayout = bannerSplashLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.loginLayout;
      // Fetched as a plain View because LayoutLoginBinding.bind takes the included layout's root.
      View loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }
      // LayoutLoginBinding.bind runs its own checks, so a missing image inside the login layout
      // throws from there with that view's ID, before any later lookup here.
      LayoutLoginBinding loginLayoutBinding = LayoutLoginBinding.bind(loginLayout);

      id = R.id.ivLogo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.bannerSplashLayout;
      FrameLayout bannerSplashLayout = (FrameLayout) rootView.findViewById(id);
      if (bannerSplashLayout == null) {
        break missingId;
      }

      // The root itself fills the bannerSplashParentLayout argument.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.btnClick;
      TextView btnClick = (TextView) rootView.findViewById(id);
      if (btnClick == null) {
        break missingId;
      }

      id = R.id.countDown;
      TextView countDown = (TextView) rootView.findViewById(id);
      if (countDown == null) {
        break missingId;
      }

      return new LayoutSplashBinding((RelativeLayout) rootView, loginLayoutBinding, ivLogo,
          bannerSplashLayout, rootView2, btnClick, countDown);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
