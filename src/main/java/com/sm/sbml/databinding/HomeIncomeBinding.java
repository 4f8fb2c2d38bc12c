/*
 * Binds the home_income layout: inflate builds it detached, bind requires 42 ids beneath the root
 * and throws on the first absent one, and the private constructor keeps a subset as public final
 * fields. Several fields are found by ids that differ from their names, so the lookups in bind,
 * not the field names, say which view each field holds. The getters after the existing comment
 * either return a stored field or call findViewById on the root at every call. Those that search
 * see the live tree and return whatever the lookup yields.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.android.base.view.RadiusImageView;
import com.sm.sbml.R;
import com.sm.sbml.bus.view.InviteFriendView;
import com.sm.sbml.views.view.textview.UiTextView;

public final class HomeIncomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout main;

  /**
   * Holds the view whose id is R.id.btnLogout, not one with an inComeTip id.
   */
  @NonNull
  public final UiTextView inComeTip;

  /**
   * Bound to R.id.v_number.
   */
  @NonNull
  public final TextView myIncome;

  /**
   * Holds the view with id pen_pal_title, so this field and the R.id.btnLogout id refer to
   * different views.
   */
  @NonNull
  public final UiTextView btnLogout;

  /**
   * The ImageButton with id pen_pal_change_btn; getImageButton returns this same object.
   */
  @NonNull
  public final ImageButton btnLogout1;

  @NonNull
  public final ConstraintLayout page0;

  /**
   * Bound to R.id.pen_pal_t; the R.id.textView5_2 lookup in bind is a different view.
   */
  @NonNull
  public final UiTextView textView5;

  /**
   * Bound to R.id.text_write.
   */
  @NonNull
  public final TextView textView22;

  /**
   * Found by R.id.invite_panel; findViewById's generic result is cast on assignment, so a view of
   * another type with that id throws ClassCastException in bind.
   */
  @NonNull
  public final InviteFriendView invitePanel;

  /**
   * Bound to R.id.public_image and returned by getAvatarImage.
   */
  @NonNull
  public final RadiusImageView publicImage;

  @NonNull
  public final ConstraintLayout panel2;

  @NonNull
  public final UiTextView upValue;

  @NonNull
  public final UiTextView page100percent;

  @NonNull
  public final UiTextView textView18;

  @NonNull
  public final UiTextView textView19;

  @NonNull
  public final UiTextView textView20;

  @NonNull
  public final UiTextView progressTextView;

  /**
   * Bound to R.id.niceTips1, as textView12 is to R.id.niceTips2; R.id.niceTips is a third view
   * checked in bind.
   */
  @NonNull
  public final UiTextView textView8;

  @NonNull
  public final UiTextView textView12;

  /**
   * Takes every view bind found, in lookup order with the root first, and is called from bind only
   * after all 42 lookups succeed.
   */
  private HomeIncomeBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout panel1, @NonNull UiTextView inComeTip, @NonNull TextView myIncome,
      @NonNull UiTextView btnLogout, @NonNull ImageButton btnLogout1, @NonNull ConstraintLayout page0,
      @NonNull UiTextView textView5, @NonNull TextView textView22, @NonNull InviteFriendView invitePanel,
      @NonNull ImageView imageView981, @NonNull ImageView imageView957, @NonNull ImageView imageView956,
      @NonNull ImageView imageView957_1, @NonNull ImageView imageView963, @NonNull ImageView imageView959,
      @NonNull UiTextView inComeTip2, @NonNull UiTextView textView5_2,
      @NonNull LinearLayout linearLayout218, @NonNull RadiusImageView publicImage,
      @NonNull ConstraintLayout panel2, @NonNull UiTextView upValue, @NonNull UiTextView upHint,
      @NonNull ImageView imageView972, @NonNull RelativeLayout publicLayout,
      @NonNull Space space2, @NonNull UiTextView page100percent, @NonNull UiTextView textView10,
      @NonNull UiTextView textView18, @NonNull UiTextView textView19, @NonNull UiTextView textView20,
      @NonNull UiTextView textView21, @NonNull UiTextView textView23, @NonNull UiTextView textView24,
      @NonNull UiTextView progressTextView, @NonNull UiTextView textView8,
      @NonNull UiTextView textView12, @NonNull ImageView imageView949,
      @NonNull UiTextView niceTips, @NonNull UiTextView textView17, @NonNull View view187,
      @NonNull View view188) {
    this.rootView = rootView;
    this.main = main;
    this.inComeTip = inComeTip;
    this.myIncome = myIncome;
    this.btnLogout = btnLogout;
    this.btnLogout1 = btnLogout1;
    this.page0 = page0;
    this.textView5 = textView5;
    this.textView22 = textView22;
    this.invitePanel = invitePanel;
    this.publicImage = publicImage;
    this.panel2 = panel2;
    this.upValue = upValue;
    this.page100percent = page100percent;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.progressTextView = progressTextView;
    this.textView8 = textView8;
    this.textView12 = textView12;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same detached inflate as the other bindings, so the returned view is the home_income root
    // and bind can cast it to ConstraintLayout.
    View root = inflater.inflate(R.layout.home_income, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeIncomeBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and id holds the latest one tried, so the exception names
    // the first missing view and later ids go unchecked.
    missingId: {
      // findViewById also tests the root itself, so main is the root when the layout's root
      // carries this id.
      id = R.id.main;
      ConstraintLayout main = rootView.findViewById(id);
      if (main == null) {
        break missingId;
      }

      id = R.id.panel1;
      ConstraintLayout panel1 = rootView.findViewById(id);
      if (panel1 == null) {
        break missingId;
      }

      id = R.id.btnLogout;
      UiTextView inComeTip = rootView.findViewById(id);
      if (inComeTip == null) {
        break missingId;
      }

      id = R.id.v_number;
      TextView myIncome = rootView.findViewById(id);
      if (myIncome == null) {
        break missingId;
      }

      id = R.id.pen_pal_title;
      UiTextView btnLogout = rootView.findViewById(id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.pen_pal_change_btn;
      ImageButton btnLogout1 = rootView.findViewById(id);
      if (btnLogout1 == null) {
        break missingId;
      }

      id = R.id.page0;
      ConstraintLayout page0 = rootView.findViewById(id);
      if (page0 == null) {
        break missingId;
      }

      id = R.id.pen_pal_t;
      UiTextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_write;
      TextView textView22 = rootView.findViewById(id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.invite_panel;
      InviteFriendView invitePanel = rootView.findViewById(id);
      if (invitePanel == null) {
        break missingId;
      }

      id = R.id.imageView981;
      ImageView imageView981 = rootView.findViewById(id);
      if (imageView981 == null) {
        break missingId;
      }

      id = R.id.imageView957;
      ImageView imageView957 = rootView.findViewById(id);
      if (imageView957 == null) {
        break missingId;
      }

      id = R.id.imageView956;
      ImageView imageView956 = rootView.findViewById(id);
      if (imageView956 == null) {
        break missingId;
      }

      id = R.id.imageView957_1;
      ImageView imageView957_1 = rootView.findViewById(id);
      if (imageView957_1 == null) {
        break missingId;
      }

      id = R.id.imageView963;
      ImageView imageView963 = rootView.findViewById(id);
      if (imageView963 == null) {
        break missingId;
      }

      id = R.id.imageView959;
      ImageView imageView959 = rootView.findViewById(id);
      if (imageView959 == null) {
        break missingId;
      }

      id = R.id.inComeTip2;
      UiTextView inComeTip2 = rootView.findViewById(id);
      if (inComeTip2 == null) {
        break missingId;
      }

      id = R.id.textView5_2;
      UiTextView textView5_2 = rootView.findViewById(id);
      if (textView5_2 == null) {
        break missingId;
      }

      id = R.id.linearLayout218;
      LinearLayout linearLayout218 = rootView.findViewById(id);
      if (linearLayout218 == null) {
        break missingId;
      }

      id = R.id.public_image;
      RadiusImageView publicImage = rootView.findViewById(id);
      if (publicImage == null) {
        break missingId;
      }

      id = R.id.panel2;
      ConstraintLayout panel2 = rootView.findViewById(id);
      if (panel2 == null) {
        break missingId;
      }

      id = R.id.upValue;
      UiTextView upValue = rootView.findViewById(id);
      if (upValue == null) {
        break missingId;
      }

      id = R.id.upHint;
      UiTextView upHint = rootView.findViewById(id);
      if (upHint == null) {
        break missingId;
      }

      id = R.id.imageView972;
      ImageView imageView972 = rootView.findViewById(id);
      if (imageView972 == null) {
        break missingId;
      }

      id = R.id.public_layout;
      RelativeLayout publicLayout = rootView.findViewById(id);
      if (publicLayout == null) {
        break missingId;
      }

      id = R.id.space2;
      // The view must be the androidx.legacy.widget Space imported here; a platform
      // android.widget.Space with this id would fail the cast with ClassCastException.
      Space space2 = rootView.findViewById(id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.page100percent;
      UiTextView page100percent = rootView.findViewById(id);
      if (page100percent == null) {
        break missingId;
      }

      id = R.id.textView10;
      UiTextView textView10 = rootView.findViewById(id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView18;
      UiTextView textView18 = rootView.findViewById(id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      UiTextView textView19 = rootView.findViewById(id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      UiTextView textView20 = rootView.findViewById(id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      UiTextView textView21 = rootView.findViewById(id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView23;
      UiTextView textView23 = rootView.findViewById(id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.textView24;
      UiTextView textView24 = rootView.findViewById(id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.progressTextView;
      UiTextView progressTextView = rootView.findViewById(id);
      if (progressTextView == null) {
        break missingId;
      }

      // niceTips1 and niceTips2 fill textView8 and textView12, while niceTips itself is looked up
      // two steps later.
      id = R.id.niceTips1;
      UiTextView textView8 = rootView.findViewById(id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.niceTips2;
      UiTextView textView12 = rootView.findViewById(id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.imageView949;
      ImageView imageView949 = rootView.findViewById(id);
      if (imageView949 == null) {
        break missingId;
      }

      id = R.id.niceTips;
      UiTextView niceTips = rootView.findViewById(id);
      if (niceTips == null) {
        break missingId;
      }

      id = R.id.textView17;
      UiTextView textView17 = rootView.findViewById(id);
      if (textView17 == null) {
        break missingId;
      }

      // view187 and view188 are plain Views, so only their presence is checked, not their type.
      id = R.id.view187;
      View view187 = rootView.findViewById(id);
      if (view187 == null) {
        break missingId;
      }

      id = R.id.view188;
      View view188 = rootView.findViewById(id);
      if (view188 == null) {
        break missingId;
      }

      // Reached only when all 42 lookups succeeded; the cast throws ClassCastException if the
      // home_income root is not a ConstraintLayout.
      return new HomeIncomeBinding((ConstraintLayout) rootView, main, panel1, inComeTip, myIncome,
          btnLogout, btnLogout1, page0, textView5, textView22, invitePanel, imageView981, imageView957,
          imageView956, imageView957_1, imageView963, imageView959, inComeTip2, textView5_2,
          linearLayout218, publicImage, panel2, upValue, upHint, imageView972, publicLayout,
          space2, page100percent, textView10, textView18, textView19, textView20, textView21,
          textView23, textView24, progressTextView, textView8, textView12, imageView949,
          niceTips, textView17, view187, view188);
    }
    // Resolves the failed id to its resource name for the message, so a missing niceTips2, for
    // example, yields a name ending in id/niceTips2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public RadiusImageView getAvatarImage() {
    return publicImage;
  }

  @NonNull
  public ImageButton getImageButton() {
    return btnLogout1;
  }

  @NonNull
  public InviteFriendView getInviteFriendView() {
    return invitePanel;
  }

  @NonNull
  public ConstraintLayout getPanel1() {
    // From here on the getters search the tree on each call instead of returning a field, so they
    // reflect the tree at call time; panel1 is one of the ids bind required.
    return rootView.findViewById(R.id.panel1);
  }

  @NonNull
  public ConstraintLayout getContainer() {
    // R.id.container is not among the ids bind checks, so a successful bind does not guarantee
    // this lookup finds a view.
    return rootView.findViewById(R.id.container);
  }

  @NonNull
  public TextView getTextView1() {
    // textView1, 2, 3, 4, 6, 7, 9, 11 and 13 are likewise outside bind's checks, and the result is
    // cast to TextView, so a view of another type with the id throws ClassCastException here.
    return rootView.findViewById(R.id.textView1);
  }

  @NonNull
  public TextView getTextView2() {
    return rootView.findViewById(R.id.textView2);
  }

  @NonNull
  public TextView getTextView3() {
    return rootView.findViewById(R.id.textView3);
  }

  @NonNull
  public TextView getTextView4() {
    return rootView.findViewById(R.id.textView4);
  }

  @NonNull
  public TextView getTextView6() {
    return rootView.findViewById(R.id.textView6);
  }

  @NonNull
  public TextView getTextView7() {
    return rootView.findViewById(R.id.textView7);
  }

  @NonNull
  public TextView getTextView9() {
    return rootView.findViewById(R.id.textView9);
  }

  @NonNull
  public TextView getTextView10() {
    // R.id.textView10 is one of the ids bind required, so this finds the view checked there, here
    // cast only to TextView.
    return rootView.findViewById(R.id.textView10);
  }

  @NonNull
  public TextView getTextView11() {
    return rootView.findViewById(R.id.textView11);
  }

  @NonNull
  public TextView getTextView13() {
    // Each call walks the tree from the root again, so repeated calls repeat the search.
    return rootView.findViewById(R.id.textView13);
  }
}
