/*
 * Holds the upgrade dialog's views: a description, a cancel and an ok TextView under a
 * ConstraintLayout root. bind looks them up once, in the order descText, cancel, ok.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;

/**
 * Binding for the upgrade layout.
 */
public final class UpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView ok;

  private UpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descText, @NonNull TextView cancel, @NonNull TextView ok) {
    this.rootView = rootView;
    this.descText = descText;
    this.cancel = cancel;
    this.ok = ok;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static UpgradeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.descText;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = rootView.findViewById(id);
      if (ok == null) {
        break missingId;
      }

      // This line is reached only when all three lookups returned a view. The cast needs the given
      // root to be a ConstraintLayout, or a ClassCastException follows.
      return new UpgradeBinding((ConstraintLayout) rootView, descText, cancel, ok);
    }
    // The message carries the resource's full name, so it shows which ID the inflated layout
    // lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
