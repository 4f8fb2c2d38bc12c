/*
 * Binds two UiTextViews, btnLoginOtherAccount and tvLoginUser, under a ConstraintLayout root from
 * a view the caller already has. bind looks them up in that order and throws a
 * NullPointerException naming the first missing ID. The getters return the two fields in lookup
 * order under other names.
 */
package com.sm.sbml.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.views.view.textview.UiTextView;
import com.sm.sbml.R;

public final class LayoutReloginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTextView btnLoginOtherAccount;

  @NonNull
  public final UiTextView tvLoginUser;

  private LayoutReloginBinding(@NonNull ConstraintLayout rootView,
      @NonNull UiTextView btnLoginOtherAccount, @NonNull UiTextView tvLoginUser) {
    this.rootView = rootView;
    this.btnLoginOtherAccount = btnLoginOtherAccount;
    this.tvLoginUser = tvLoginUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReloginBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // A null result breaks out with id holding this ID, so the message names it.
      id = R.id.btnLoginOtherAccount;
      UiTextView btnLoginOtherAccount = (UiTextView) rootView.findViewById(id);
      if (btnLoginOtherAccount == null) {
        break missingId;
      }

      id = R.id.tvLoginUser;
      UiTextView tvLoginUser = (UiTextView) rootView.findViewById(id);
      if (tvLoginUser == null) {
        break missingId;
      }

      // Casts the root, so a root of another type throws ClassCastException after both lookups
      // succeed.
      return new LayoutReloginBinding((ConstraintLayout) rootView, btnLoginOtherAccount,
          tvLoginUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getFirstTextView() {
    // getFirstTextView returns btnLoginOtherAccount and getSecondTextView returns tvLoginUser.
    return btnLoginOtherAccount;
  }

  @NonNull
  public UiTextView getSecondTextView() {
    return tvLoginUser;
  }
}
