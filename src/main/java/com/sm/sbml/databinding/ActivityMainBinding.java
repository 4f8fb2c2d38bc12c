/*
 * Holds typed references to the activity_main layout's root frame, the game frame, the loading
 * include, the ad view and the nav host container. inflate builds the view tree and passes it to
 * bind. bind looks up each view by id and returns a binding only when every one is found;
 * otherwise it throws.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;
import com.sm.sbml.views.ads.BusAdView;

/**
 * Binding for the activity_main layout.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flGame;

  @NonNull
  public final LayoutLoadBgBinding loadingLayout;

  @NonNull
  public final BusAdView adLayout;

  @NonNull
  public final FragmentContainerView flNavHost;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGame, @NonNull LayoutLoadBgBinding loadingLayout, @NonNull BusAdView adLayout, @NonNull FragmentContainerView flNavHost) {
    this.rootView = rootView;
    this.flGame = flGame;
    this.loadingLayout = loadingLayout;
    this.adLayout = adLayout;
    this.flNavHost = flNavHost;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the view is attached only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the single error path below, with id still naming the view
    // that was not found.
    missingId: {
      id = R.id.flGame;
      FrameLayout flGame = rootView.findViewById(id);
      if (flGame == null) {
        break missingId;
      }

      id = R.id.loadingLayout;
      // The include is looked up as a plain View, because its binding is created from it on the
      // next line.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // The include is wrapped in its own binding, so its children are reached through
      // loadingLayout instead of through fields here.
      LayoutLoadBgBinding loadingLayoutBinding = LayoutLoadBgBinding.bind(loadingLayout);

      id = R.id.adLayout;
      BusAdView adLayout = rootView.findViewById(id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.flNavHost;
      FragmentContainerView flNavHost = rootView.findViewById(id);
      if (flNavHost == null) {
        break missingId;
      }

      // Casting the root to FrameLayout requires the layout's root to be a FrameLayout; any other
      // type throws a ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, flGame, loadingLayoutBinding, adLayout, flNavHost);
    }
    // Turns the remembered id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
