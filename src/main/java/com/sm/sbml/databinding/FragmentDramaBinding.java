/*
 * Binds the fragment_drama layout, whose root must be a ConstraintLayout and which must contain a
 * FrameLayout with id root. inflate creates the tree detached, optionally adds it to parent, then
 * hands it to bind, which checks for the required view before building the binding.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;

public final class FragmentDramaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentDramaBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout root) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A layout without R.id.root makes bind throw naming that id, before any binding exists.
      id = R.id.root;
      FrameLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      return new FragmentDramaBinding((ConstraintLayout) rootView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
