/*
 * Binds a layout holding a ScrollView and six UiTextView children, exposing them as fields and
 * again under descriptive getter names. bind looks up eight ids in order, including view246, and
 * throws on the first that is absent, naming it. The root is cast to ConstraintLayout. Instances
 * come from bind alone, which takes a view inflated elsewhere.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;
import com.sm.sbml.views.view.textview.UiTextView;

public final class FragmentFirstOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final UiTextView textView1;

  @NonNull
  public final UiTextView textView2;

  @NonNull
  public final UiTextView textView3;

  @NonNull
  public final UiTextView textView4;

  @NonNull
  public final UiTextView textView5;

  @NonNull
  public final UiTextView textView6;

  /**
   * Called from bind after all eight lookups have succeeded, so no argument is null.
   */
  private FragmentFirstOpenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull UiTextView textView1, @NonNull UiTextView textView2,
      @NonNull UiTextView textView3, @NonNull UiTextView textView4, @NonNull UiTextView textView5,
      @NonNull UiTextView textView6, @NonNull View view246) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstOpenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView1;
      UiTextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      UiTextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      UiTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      UiTextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      UiTextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      UiTextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // view246 is looked up as a plain View, so any widget type with this id passes; its absence
      // still fails the whole bind.
      id = R.id.view246;
      View view246 = rootView.findViewById(id);
      if (view246 == null) {
        break missingId;
      }

      return new FragmentFirstOpenBinding((ConstraintLayout) rootView, scrollView, textView1,
          textView2, textView3, textView4, textView5, textView6, view246);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getTvContentHint() {
    // Each getter returns a field set in bind with no new lookup, so it yields the same view
    // object; getTvContentHint through getTvAgain map to textView1 through textView6 in order.
    return textView1;
  }

  @NonNull
  public UiTextView getTvContent() {
    return textView2;
  }

  @NonNull
  public UiTextView getTvOk() {
    return textView3;
  }

  @NonNull
  public UiTextView getTvNoAgree() {
    return textView4;
  }

  @NonNull
  public UiTextView getTvOutApp() {
    return textView5;
  }

  @NonNull
  public UiTextView getTvAgain() {
    // Last of the six aliases; textView6 was the last text view checked in bind, just before
    // view246.
    return textView6;
  }
}
