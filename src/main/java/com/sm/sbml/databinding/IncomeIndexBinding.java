/*
 * Wraps the views of the income_index layout so callers reach them through fields instead of
 * repeated lookups. inflate builds the layout without attaching it, adds it to the parent on
 * request, and hands the new root to bind. bind looks up each child by ID in a fixed order and
 * stops at the first one that is absent. The getters at the end return the same objects held in
 * the public fields, under other names.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.android.base.view.RecyclerView;
import com.sm.sbml.R;
import com.sm.sbml.bus.view.ActionBarView;

public final class IncomeIndexBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot. bind casts the passed view to
   * RelativeLayout, so a root of any other type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ActionBarView actionBar;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final RecyclerView sessionList;

  @NonNull
  public final TextView subtitle;

  /**
   * Receives every view that bind found but stores only the root, actionBar, indexText,
   * sessionList and subtitle. No field holds the other arguments.
   */
  private IncomeIndexBinding(@NonNull RelativeLayout rootView, @NonNull ActionBarView actionBar,
      @NonNull TextView indexText, @NonNull RelativeLayout rootView2,
      @NonNull RecyclerView sessionList, @NonNull TextView subtitle,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull RelativeLayout title,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.indexText = indexText;
    this.sessionList = sessionList;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the inflated layout itself, which is what
    // bind needs, while parent still supplies the layout params. When attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.income_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeIndexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's ID. Only a
    // complete set of views reaches the return inside the block.
    missingId: {
      id = R.id.actionBar;
      ActionBarView actionBar = (ActionBarView) rootView.findViewById(id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.indexText;
      TextView indexText = (TextView) rootView.findViewById(id);
      if (indexText == null) {
        break missingId;
      }

      // The root itself later fills the rootView2 argument, so no lookup is needed for it.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.sessionList;
      RecyclerView sessionList = (RecyclerView) rootView.findViewById(id);
      if (sessionList == null) {
        break missingId;
      }

      // The subtitle field is filled from R.id.incomeSubtitle, not from an ID named subtitle.
      id = R.id.incomeSubtitle;
      TextView subtitle = (TextView) rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      SwipeRefreshLayout swiperefreshlayout = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      return new IncomeIndexBinding((RelativeLayout) rootView, actionBar, indexText, rootView2,
          sessionList, subtitle, swiperefreshlayout, title, topLine);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message names
    // the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public TextView getTextView() {
    // Returns the same object as the indexText field.
    return indexText;
  }

  @NonNull
  public RecyclerView getRecyclerView() {
    return sessionList;
  }

  @NonNull
  public TextView getSecondTextView() {
    return subtitle;
  }
}
