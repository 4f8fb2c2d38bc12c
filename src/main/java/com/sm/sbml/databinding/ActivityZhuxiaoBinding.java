/*
 * Holds typed references to the activity_zhuxiao layout's root and its seven child views: an
 * action bar, two plain views, a text, a check row with its box, and a confirm button. inflate
 * builds the view tree and passes it to bind. bind looks up each child by id in field order and
 * returns a binding only when all of them are found. The first absent child stops the lookups and
 * causes a NullPointerException that names it.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;
import com.sm.sbml.bus.view.ActionBarView;

/**
 * Binding for the activity_zhuxiao layout.
 */
public final class ActivityZhuxiaoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  /**
   * Typed only as View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View eggView1;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final LinearLayout checkLayout;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final View eggView2;

  private ActivityZhuxiaoBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar, @NonNull View eggView1, @NonNull TextView contentText, @NonNull LinearLayout checkLayout, @NonNull CheckBox checkBox, @NonNull TextView confirmButton, @NonNull View eggView2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.eggView1 = eggView1;
    this.contentText = contentText;
    this.checkLayout = checkLayout;
    this.checkBox = checkBox;
    this.confirmButton = confirmButton;
    this.eggView2 = eggView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityZhuxiaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; the view joins the parent below
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zhuxiao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZhuxiaoBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the shared error path, and id is set before each lookup so the
    // error names the right view.
    missingId: {
      id = R.id.actionBar;
      ActionBarView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.eggView1;
      // Being a plain View, this lookup fails only when no view with the id exists.
      View eggView1 = rootView.findViewById(id);
      if (eggView1 == null) {
        break missingId;
      }

      id = R.id.contentText;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.checkLayout;
      LinearLayout checkLayout = rootView.findViewById(id);
      if (checkLayout == null) {
        break missingId;
      }

      id = R.id.checkBox;
      // findViewById casts the result to CheckBox, so a different widget with this id fails with a
      // ClassCastException, not the error below.
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.eggView2;
      View eggView2 = rootView.findViewById(id);
      if (eggView2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityZhuxiaoBinding((ConstraintLayout) rootView, actionBar, eggView1, contentText, checkLayout, checkBox, confirmButton, eggView2);
    }
    // getResourceName converts the remembered id into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
