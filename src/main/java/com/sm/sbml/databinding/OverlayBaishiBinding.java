/*
 * Binds an overlay whose root is a RelativeLayout. bind requires five ids (text, textView2, text2,
 * textView, textView3) and throws a NullPointerException naming the first one missing. The
 * constructor keeps only text and textView3, exposed both as fields and through getTopText and
 * getBottomText.
 */
package com.sm.sbml.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.sm.sbml.R;
import com.sm.sbml.views.view.textview.UiTextView;

public final class OverlayBaishiBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final UiTextView text;

  @NonNull
  public final UiTextView textView3;

  /**
   * textView2, text2 and textView only prove that the layout holds them; none of them is stored.
   */
  private OverlayBaishiBinding(@NonNull RelativeLayout rootView, @NonNull UiTextView text,
      @NonNull ImageView textView2, @NonNull UiTextView text2, @NonNull UiTextView textView,
      @NonNull UiTextView textView3) {
    this.rootView = rootView;
    this.text = text;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OverlayBaishiBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      UiTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The view under this id is taken as an ImageView, unlike the UiTextView lookups around it.
      id = R.id.textView2;
      ImageView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text2;
      UiTextView text2 = rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.textView;
      UiTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      UiTextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout happens here, after all lookups; a root of another
      // class throws ClassCastException.
      return new OverlayBaishiBinding((RelativeLayout) rootView, text, textView2, text2, textView,
          textView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // Names the callers use for views bound above.
  @NonNull
  public UiTextView getTopText() {
    // Maps to the view with id text, while getBottomText maps to textView3.
    return text;
  }

  @NonNull
  public UiTextView getBottomText() {
    return textView3;
  }
}
