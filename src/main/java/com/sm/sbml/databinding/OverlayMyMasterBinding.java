/*
 * Binds a ConstraintLayout overlay with three action text views, a RadiusImageView and name texts.
 * bind looks up nine ids and throws NullPointerException naming the first absent one. The
 * constructor then stores seven views, several of them in fields whose names differ from their
 * layout ids, and the getters are the names callers use for those fields.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.android.base.view.RadiusImageView;
import com.sm.sbml.R;
import com.sm.sbml.views.view.textview.UiTextView;

/**
 * 师徒
 */
public final class OverlayMyMasterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final UiTextView button;

  @NonNull
  public final UiTextView button2;

  @NonNull
  public final UiTextView button3;

  @NonNull
  public final RadiusImageView msivMaster;

  @NonNull
  public final TextView space;

  @NonNull
  public final TextView tvMasterName;

  @NonNull
  public final UiTextView tvMyMaster;

  /**
   * Field assignments follow parameter positions, not names: ivClose (id masterHead) becomes
   * msivMaster, the tvMasterName parameter becomes the space field, and ivRectangle becomes
   * tvMasterName. The Space tvMasterIncome and view (id sttView) are dropped.
   */
  private OverlayMyMasterBinding(@NonNull ConstraintLayout rootView, @NonNull UiTextView button,
      @NonNull UiTextView button2, @NonNull UiTextView button3, @NonNull RadiusImageView ivClose,
      @NonNull TextView tvMasterName, @NonNull TextView ivRectangle, @NonNull Space tvMasterIncome,
      @NonNull UiTextView tvMyMaster, @NonNull View view) {
    this.rootView = rootView;
    this.button = button;
    this.button2 = button2;
    this.button3 = button3;
    this.msivMaster = ivClose;
    this.space = tvMasterName;
    this.tvMasterName = ivRectangle;
    this.tvMyMaster = tvMyMaster;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayMyMasterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.button;
      UiTextView button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button2;
      UiTextView button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      UiTextView button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.masterHead;
      RadiusImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvMasterName;
      TextView tvMasterName = rootView.findViewById(id);
      if (tvMasterName == null) {
        break missingId;
      }

      id = R.id.ivRectangle;
      TextView ivRectangle = rootView.findViewById(id);
      if (ivRectangle == null) {
        break missingId;
      }

      id = R.id.space;
      // The view under id space is cast to androidx.legacy Space on assignment, so another class
      // under this id throws ClassCastException.
      Space tvMasterIncome = rootView.findViewById(id);
      if (tvMasterIncome == null) {
        break missingId;
      }

      id = R.id.textView;
      UiTextView tvMyMaster = rootView.findViewById(id);
      if (tvMyMaster == null) {
        break missingId;
      }

      id = R.id.sttView;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      return new OverlayMyMasterBinding((ConstraintLayout) rootView, button, button2, button3,
          ivClose, tvMasterName, ivRectangle, tvMasterIncome, tvMyMaster, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public TextView getMyMasterName() {
    // Returns the view whose layout id is tvMasterName, held in the field named space.
    return space;
  }

  @NonNull
  public UiTextView getTextView() {
    // Returns the view with layout id textView.
    return tvMyMaster;
  }

  @NonNull
  public TextView getMyMasterLevel() {
    // Returns the view with layout id ivRectangle, held in the field named tvMasterName.
    return tvMasterName;
  }

  @NonNull
  public RadiusImageView getMasterHead() {
    // Returns the RadiusImageView found under id masterHead.
    return msivMaster;
  }

  @NonNull
  public UiTextView getBtn() {
    // getBtn, getCancel and getDtOne return button, button2 and button3 respectively.
    return button;
  }

  @NonNull
  public UiTextView getCancel() {
    return button2;
  }

  @NonNull
  public UiTextView getDtOne() {
    return button3;
  }
}
