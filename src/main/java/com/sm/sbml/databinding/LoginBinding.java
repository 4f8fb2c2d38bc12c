/*
 * Connects the login layout's views to typed fields for its callers. inflate builds the tree from
 * R.layout.login and passes the root to bind. bind looks up thirteen ids in a fixed order and
 * stops at the first one absent. The private constructor is called only after every lookup
 * succeeds, and it keeps nine child views plus the root in final fields.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.views.view.textview.UiTextView;
import com.sm.sbml.R;

public final class LoginBinding implements ViewBinding {
  /**
   * The root that bind received, cast to ConstraintLayout; getRoot hands back this exact object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final UiTextView primaryText;

  @NonNull
  public final UiTextView secondaryText;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Takes every view bind resolved but keeps only some: subtitleText, the nested hint binding,
   * clView, space and captionText are accepted and dropped, so callers cannot reach them through
   * this class.
   */
  private LoginBinding(@NonNull ConstraintLayout rootView, @NonNull UiTextView primaryText,
      @NonNull UiTextView subtitleText, @NonNull CheckBox agreeCheckBox,
      @NonNull LayoutLoginBinding hintLayout, @NonNull ImageView firstIcon,
      @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull ConstraintLayout clView, @NonNull UiTextView secondaryText, @NonNull TextView hintText,
      @NonNull Space space, @NonNull UiTextView captionText, @NonNull View dividerView,
      @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.agreeCheckBox = agreeCheckBox;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.secondaryText = secondaryText;
    this.hintText = hintText;
    this.dividerView = dividerView;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach set to false so LayoutInflater can still use a given parent to build
   * layout params, then adds the root to parent itself when attachToParent is true. In both cases
   * the root goes through bind, so a layout lacking a required id throws before any binding is
   * returned.
   */
  @NonNull
  public static LoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginBinding bind(@NonNull View rootView) {
    // Holds the id under check, so after a break it names the view that was not found.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call; the code after
    // the block runs only on such a failure. Example: with primaryText and subtitleText present
    // but no agreeCheckBox, id is R.id.agreeCheckBox at the break and that name goes into the
    // exception.
    missingId: {
      id = R.id.primaryText;
      UiTextView primaryText = rootView.findViewById(id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      UiTextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.agreeCheckBox;
      CheckBox agreeCheckBox = rootView.findViewById(id);
      if (agreeCheckBox == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      View hintLayout = rootView.findViewById(id);
      if (hintLayout == null) {
        break missingId;
      }
      // The found container becomes its own nested binding; the result is only handed to the
      // constructor.
      LayoutLoginBinding binding__hint_layout = LayoutLoginBinding.bind(hintLayout);

      id = R.id.firstIcon;
      ImageView firstIcon = rootView.findViewById(id);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = rootView.findViewById(id);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = rootView.findViewById(id);
      if (thirdIcon == null) {
        break missingId;
      }

      // clView is the root itself, not a looked-up child; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      id = R.id.secondaryText;
      UiTextView secondaryText = rootView.findViewById(id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.hintText;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.loginSpace;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.captionText;
      UiTextView captionText = rootView.findViewById(id);
      if (captionText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.closeIcon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      return new LoginBinding((ConstraintLayout) rootView, primaryText, subtitleText, agreeCheckBox,
          binding__hint_layout, firstIcon, secondIcon, thirdIcon, clView, secondaryText, hintText,
          space, captionText, dividerView, closeIcon);
    }
    // Reached only through a break: the failing id becomes its resource name for the message, such
    // as one ending in id/closeIcon when closeIcon is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
