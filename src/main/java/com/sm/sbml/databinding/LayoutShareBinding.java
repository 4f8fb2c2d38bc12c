/*
 * Binds layout_share. bind looks up the avatar, background image, code, code title and nickname in
 * that order and keeps all but the nickname in fields. inflate builds the layout unattached, adds
 * it to the parent on request, and calls bind. A missing view raises a NullPointerException that
 * names its ID. getImageView differs from the other getters: it searches for qr_code on each call
 * instead of returning a field.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.base.view.RadiusImageView;
import com.sm.sbml.R;
import com.sm.sbml.views.view.textview.UiTextView;

public final class LayoutShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView avatar;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final UiTextView code;

  @NonNull
  public final UiTextView codeTitle;

  /**
   * nickname is passed in but not stored in any field.
   */
  private LayoutShareBinding(@NonNull ConstraintLayout rootView, @NonNull RadiusImageView avatar,
      @NonNull ImageView bgImage, @NonNull UiTextView code, @NonNull UiTextView codeTitle,
      @NonNull UiTextView nickname) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bgImage = bgImage;
    this.code = code;
    this.codeTitle = codeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      RadiusImageView avatar = (RadiusImageView) rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = (ImageView) rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      // The code field is filled from R.id.tvLoginUser, the same ID name that LayoutReloginBinding
      // uses.
      id = R.id.tvLoginUser;
      UiTextView code = (UiTextView) rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeTitle;
      UiTextView codeTitle = (UiTextView) rootView.findViewById(id);
      if (codeTitle == null) {
        break missingId;
      }

      // nickname must be present for bind to succeed, even though no field keeps it.
      id = R.id.nickname;
      UiTextView nickname = (UiTextView) rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      return new LayoutShareBinding((ConstraintLayout) rootView, avatar, bgImage, code, codeTitle,
          nickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getFirstTextView() {
    // getFirstTextView returns codeTitle and getSecondTextView returns code.
    return codeTitle;
  }

  @NonNull
  public UiTextView getSecondTextView() {
    return code;
  }

  @NonNull
  public RadiusImageView getAvatarView() {
    return avatar;
  }

  @NonNull
  public ImageView getImageView() {
    // Searches the tree under the root on every call, so it sees whatever view holds R.id.qr_code
    // at that moment.
    return rootView.findViewById(R.id.qr_code);
  }
}
