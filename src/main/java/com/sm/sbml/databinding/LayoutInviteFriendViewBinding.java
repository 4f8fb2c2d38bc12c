/*
 * Binds layout_invite_friend_view, whose only child of interest is a RecyclerView. inflate builds
 * the layout unattached, adds it to the parent on request, and calls bind. bind finds the list
 * under R.id.friendList, stores it in the field sessionList, and throws a NullPointerException
 * naming that ID when it is absent.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.base.view.RecyclerView;
import com.sm.sbml.R;

public final class LayoutInviteFriendViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView sessionList;

  private LayoutInviteFriendViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView sessionList) {
    this.rootView = rootView;
    this.sessionList = sessionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInviteFriendViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is this layout. A true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.layout_invite_friend_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInviteFriendViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The ID is friendList, but the field that receives the view is named sessionList.
      id = R.id.friendList;
      RecyclerView sessionList = (RecyclerView) rootView.findViewById(id);
      if (sessionList == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutInviteFriendViewBinding((ConstraintLayout) rootView, sessionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
