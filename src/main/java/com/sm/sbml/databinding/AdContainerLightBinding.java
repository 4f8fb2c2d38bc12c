/*
 * Binds the ad container layout's views. bind looks up the one required FrameLayout under the
 * given root and keeps it with that root, so callers reach the container through a field instead
 * of repeated lookups. getRoot hands back the root for use as the content view.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;

/**
 * Binding for the ad_container_light layout.
 */
public final class AdContainerLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  private AdContainerLightBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static AdContainerLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout, or a ClassCastException follows.
      return new AdContainerLightBinding((FrameLayout) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
