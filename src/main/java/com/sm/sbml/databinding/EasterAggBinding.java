/*
 * Wraps an inflated easter_agg layout so callers reach its switches, buttons, text views and ad
 * view through typed final fields instead of repeated lookups. inflate builds the view tree and
 * hands it to bind. bind looks up every required id beneath the root, and the private constructor
 * stores what bind found. A binding is therefore either complete or never created: one absent view
 * makes bind throw a NullPointerException naming that id. The root must be a ConstraintLayout,
 * since bind casts it without a check.
 */
package com.sm.sbml.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;
import com.sm.sbml.views.ads.BusAdView;

public final class EasterAggBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to R.id.btn_1; btn2 and btn3 follow the same pattern with btn_2 and btn_3.
   */
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  @NonNull
  public final BusAdView busAdView;

  @NonNull
  public final TextView rule1;

  /**
   * Bound to R.id.rule1_1; rule12 and rule13 likewise map to rule1_2 and rule1_3, with the
   * underscore dropped from the field name.
   */
  @NonNull
  public final TextView rule11;

  @NonNull
  public final TextView rule12;

  @NonNull
  public final TextView rule13;

  @NonNull
  public final TextView rule2;

  @NonNull
  public final TextView rule3;

  @NonNull
  public final TextView rule4;

  @NonNull
  public final TextView rule5;

  @NonNull
  public final TextView rule6;

  @NonNull
  public final Switch toggle1;

  @NonNull
  public final Switch toggle2;

  /**
   * Bound to R.id.toggle2_text, as toggle3text is to toggle3_text.
   */
  @NonNull
  public final TextView toggle2text;

  @NonNull
  public final TextView toggle3text;

  /**
   * Private, so instances come from bind, which passes only views it has already found non-null;
   * the parameter order follows the lookup order in bind, not the field order.
   */
  private EasterAggBinding(@NonNull ConstraintLayout rootView, @NonNull Switch toggle1,
      @NonNull Button btn1, @NonNull Button btn2, @NonNull Button btn3,
      @NonNull BusAdView busAdView, @NonNull ConstraintLayout main, @NonNull TextView rule1,
      @NonNull TextView rule11, @NonNull TextView rule12, @NonNull TextView rule13,
      @NonNull TextView rule2, @NonNull TextView rule3, @NonNull TextView rule4,
      @NonNull TextView rule5, @NonNull TextView rule6, @NonNull Switch toggle2,
      @NonNull TextView toggle2text, @NonNull TextView toggle3text) {
    this.rootView = rootView;
    this.toggle1 = toggle1;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.busAdView = busAdView;
    this.rule1 = rule1;
    this.rule11 = rule11;
    this.rule12 = rule12;
    this.rule13 = rule13;
    this.rule2 = rule2;
    this.rule3 = rule3;
    this.rule4 = rule4;
    this.rule5 = rule5;
    this.rule6 = rule6;
    this.toggle2 = toggle2;
    this.toggle2text = toggle2text;
    this.toggle3text = toggle3text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EasterAggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root rather
    // than parent, while parent still supplies layout params; the optional addView then attaches
    // it, so bind receives the layout root either way.
    View root = inflater.inflate(R.layout.easter_agg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasterAggBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below while id still holds the id
    // that failed, so lookups stop at the first missing view in this order and later ids go
    // unchecked.
    missingId: {
      id = R.id.toggle1;
      Switch toggle1 = rootView.findViewById(id);
      if (toggle1 == null) {
        break missingId;
      }

      id = R.id.btn_1;
      Button btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.busAdView;
      BusAdView busAdView = rootView.findViewById(id);
      if (busAdView == null) {
        break missingId;
      }

      // The root itself serves as main, so this step needs no lookup and cannot take the
      // missing-id path, though the cast throws ClassCastException for a root of another type.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rule1;
      TextView rule1 = rootView.findViewById(id);
      if (rule1 == null) {
        break missingId;
      }

      id = R.id.rule1_1;
      TextView rule11 = rootView.findViewById(id);
      if (rule11 == null) {
        break missingId;
      }

      id = R.id.rule1_2;
      TextView rule12 = rootView.findViewById(id);
      if (rule12 == null) {
        break missingId;
      }

      id = R.id.rule1_3;
      TextView rule13 = rootView.findViewById(id);
      if (rule13 == null) {
        break missingId;
      }

      id = R.id.rule2;
      TextView rule2 = rootView.findViewById(id);
      if (rule2 == null) {
        break missingId;
      }

      id = R.id.rule3;
      TextView rule3 = rootView.findViewById(id);
      if (rule3 == null) {
        break missingId;
      }

      id = R.id.rule4;
      TextView rule4 = rootView.findViewById(id);
      if (rule4 == null) {
        break missingId;
      }

      id = R.id.rule5;
      TextView rule5 = rootView.findViewById(id);
      if (rule5 == null) {
        break missingId;
      }

      id = R.id.rule6;
      TextView rule6 = rootView.findViewById(id);
      if (rule6 == null) {
        break missingId;
      }

      id = R.id.toggle2;
      Switch toggle2 = rootView.findViewById(id);
      if (toggle2 == null) {
        break missingId;
      }

      id = R.id.toggle2_text;
      TextView toggle2text = rootView.findViewById(id);
      if (toggle2text == null) {
        break missingId;
      }

      id = R.id.toggle3_text;
      TextView toggle3text = rootView.findViewById(id);
      if (toggle3text == null) {
        break missingId;
      }

      return new EasterAggBinding((ConstraintLayout) rootView, toggle1, btn1, btn2, btn3, busAdView,
          main, rule1, rule11, rule12, rule13, rule2, rule3, rule4, rule5, rule6, toggle2,
          toggle2text, toggle3text);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a missing toggle2,
    // for example, reports a name ending in id/toggle2 instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
