/*
 * Binds layout_bus_ads, which holds two buttons, two RelativeLayout slots and two included ad
 * containers. Each ad container is wrapped in its own AdContainerLightBinding. inflate builds the
 * layout unattached, adds it to the parent on request, and calls bind. bind checks the six views
 * in order and throws a NullPointerException naming the first missing ID. The getters return the
 * slots and the container bindings under other names.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.sm.sbml.R;

public final class LayoutBusAdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final Button secondButton;

  /**
   * Holds a nested binding rather than a View, so callers reach the container's views through it.
   */
  @NonNull
  public final AdContainerLightBinding shortADLayout;

  @NonNull
  public final AdContainerLightBinding shortADTajo;

  @NonNull
  public final RelativeLayout slot1;

  @NonNull
  public final RelativeLayout slot2;

  private LayoutBusAdsBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull AdContainerLightBinding shortADLayout,
      @NonNull AdContainerLightBinding shortADTajo, @NonNull RelativeLayout slot1,
      @NonNull RelativeLayout slot2) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.shortADLayout = shortADLayout;
    this.shortADTajo = shortADTajo;
    this.slot1 = slot1;
    this.slot2 = slot2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBusAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout. It is added to parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_bus_ads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBusAdsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A lookup that returns null breaks out with id set to that view's ID, and the code after the
    // block reports it.
    missingId: {
      id = R.id.firstButton;
      Button firstButton = (Button) rootView.findViewById(id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      Button secondButton = (Button) rootView.findViewById(id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.shortADLayout;
      // Fetched as a plain View because AdContainerLightBinding.bind takes the container's own
      // root.
      View shortADLayout = rootView.findViewById(id);
      if (shortADLayout == null) {
        break missingId;
      }
      // Wrapping happens only after the null check, so AdContainerLightBinding.bind never receives
      // null from here.
      AdContainerLightBinding shortADLayoutBinding = AdContainerLightBinding.bind(shortADLayout);

      id = R.id.shortADTajo;
      View shortADTajo = rootView.findViewById(id);
      if (shortADTajo == null) {
        break missingId;
      }
      // Same pattern as the first container: check for null, then wrap.
      AdContainerLightBinding shortADTajoBinding = AdContainerLightBinding.bind(shortADTajo);

      id = R.id.slot1;
      RelativeLayout slot1 = (RelativeLayout) rootView.findViewById(id);
      if (slot1 == null) {
        break missingId;
      }

      id = R.id.slot2;
      RelativeLayout slot2 = (RelativeLayout) rootView.findViewById(id);
      if (slot2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException after all lookups have succeeded.
      return new LayoutBusAdsBinding((ConstraintLayout) rootView, firstButton, secondButton,
          shortADLayoutBinding, shortADTajoBinding, slot1, slot2);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public RelativeLayout getFirstLayout() {
    // Same object as slot1.
    return slot1;
  }

  @NonNull
  public RelativeLayout getSecondLayout() {
    return slot2;
  }

  @NonNull
  public AdContainerLightBinding getFirstAdContainer() {
    // Returns the nested binding for shortADLayout, not its root view.
    return shortADLayout;
  }

  @NonNull
  public AdContainerLightBinding getSecondAdContainer() {
    return shortADTajo;
  }
}
