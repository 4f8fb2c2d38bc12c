/*
 * Binds the forced-upgrade layout. bind finds the btn and exit TextViews under the
 * ConstraintLayout root and returns them with it, or throws naming the first ID it could not find.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;

/**
 * Binding for the upgrade_must layout.
 */
public final class UpgradeMustBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView exit;

  private UpgradeMustBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn, @NonNull TextView exit) {
    this.rootView = rootView;
    this.btn = btn;
    this.exit = exit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static UpgradeMustBinding bind(@NonNull View rootView) {
    int id;
    // btn is checked before exit, so when both are absent the message names btn.
    missingId: {
      id = R.id.btn;
      TextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.exit;
      TextView exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      // rootView must itself be the ConstraintLayout; it is kept as the root rather than searched
      // for.
      return new UpgradeMustBinding((ConstraintLayout) rootView, btn, exit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
