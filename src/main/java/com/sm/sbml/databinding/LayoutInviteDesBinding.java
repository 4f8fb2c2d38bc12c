/*
 * Binds two UiTextViews, bonusDes and inviteFriendTitle, found by ID under a ConstraintLayout
 * root. There is no inflate, so callers pass a view they have already built. bind throws a
 * NullPointerException naming the first missing ID. The getters return the title first and the
 * bonus text second, the reverse of lookup order.
 */
package com.sm.sbml.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.views.view.textview.UiTextView;
import com.sm.sbml.R;

public final class LayoutInviteDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTextView bonusDes;

  @NonNull
  public final UiTextView inviteFriendTitle;

  private LayoutInviteDesBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiTextView bonusDes, @NonNull UiTextView inviteFriendTitle) {
    this.rootView = rootView;
    this.bonusDes = bonusDes;
    this.inviteFriendTitle = inviteFriendTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteDesBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out with id still set to the ID it searched for.
    missingId: {
      id = R.id.bonusDes;
      UiTextView bonusDes = (UiTextView) rootView.findViewById(id);
      if (bonusDes == null) {
        break missingId;
      }

      id = R.id.inviteFriendTitle;
      UiTextView inviteFriendTitle = (UiTextView) rootView.findViewById(id);
      if (inviteFriendTitle == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException.
      return new LayoutInviteDesBinding((ConstraintLayout) rootView, bonusDes, inviteFriendTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getFirstTextView() {
    // getFirstTextView returns inviteFriendTitle, although bonusDes is looked up first.
    return inviteFriendTitle;
  }

  @NonNull
  public UiTextView getSecondTextView() {
    return bonusDes;
  }
}
