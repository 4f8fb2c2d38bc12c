/*
 * Holds typed references to the activity_invite_record layout's root and its four child views.
 * inflate builds the view tree and passes it to bind. bind looks up each child by id and returns a
 * binding only when all four are found; otherwise it throws.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;
import com.android.base.view.RecyclerView;
import com.sm.sbml.bus.view.ActionBarView;

/**
 * Binding for the activity_invite_record layout.
 */
public final class ActivityInviteRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  private ActivityInviteRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ActionBarView actionBar, @NonNull TextView textView, @NonNull RecyclerView recyclerView, @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.textView = textView;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ActivityInviteRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params without adding the
    // view; the view is added below only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_invite_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one error path. id is set before each lookup,
    // so after a break it holds the id of the view that was not found.
    missingId: {
      id = R.id.actionBar;
      ActionBarView actionBar = rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Lookups run in field order, so the first absent view in that order is the one reported.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another type fails here
      // with a ClassCastException.
      return new ActivityInviteRecordBinding((ConstraintLayout) rootView, actionBar, textView, recyclerView, emptyView);
    }
    // getResourceName gives the full package:type/entry name, which makes the exception message
    // say which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
