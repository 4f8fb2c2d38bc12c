/*
 * Binds the views of layout_action_bar. inflate builds the layout unattached, adds it to the
 * parent on request, and passes the root to bind. bind looks up actionTitle, subtitle and
 * toolbarRight by ID and throws a NullPointerException naming the first one that is absent. The
 * root itself serves as both root and left-area container, and the getters return the stored
 * fields under other names.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.views.view.textview.UiTextView;
import com.sm.sbml.R;

public final class LayoutActionBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTextView actionTitle;

  @NonNull
  public final TextView subtitle;

  /**
   * The same object as the root, because bind passes rootView2 for both arguments.
   */
  @NonNull
  public final ConstraintLayout toolbarLeftArea;

  @NonNull
  public final ConstraintLayout toolbarRight;

  private LayoutActionBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiTextView actionTitle, @NonNull TextView subtitle,
      @NonNull ConstraintLayout toolbarLeftArea, @NonNull ConstraintLayout toolbarRight) {
    this.rootView = rootView;
    this.actionTitle = actionTitle;
    this.subtitle = subtitle;
    this.toolbarLeftArea = toolbarLeftArea;
    this.toolbarRight = toolbarRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that root is the layout rather than the parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActionBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Only three IDs are searched. The left area needs no lookup because it is the root.
    missingId: {
      id = R.id.actionTitle;
      UiTextView actionTitle = (UiTextView) rootView.findViewById(id);
      if (actionTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.toolbarRight;
      ConstraintLayout toolbarRight = (ConstraintLayout) rootView.findViewById(id);
      if (toolbarRight == null) {
        break missingId;
      }

      // rootView2 appears twice: once as the root and once as toolbarLeftArea.
      return new LayoutActionBarBinding(rootView2, actionTitle, subtitle, rootView2,
          toolbarRight);
    }
    // Reports the failed view by resource name, for example the name of toolbarRight when that
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getTitleView() {
    return actionTitle;
  }

  @NonNull
  public TextView getSubtitleView() {
    return subtitle;
  }

  @NonNull
  public ConstraintLayout getLeftContainer() {
    // Returns the root layout itself, not a separate child.
    return toolbarLeftArea;
  }

  @NonNull
  public ConstraintLayout getRightContainer() {
    return toolbarRight;
  }
}
