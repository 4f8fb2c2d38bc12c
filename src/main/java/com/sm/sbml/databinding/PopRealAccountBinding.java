/*
 * Exposes a ConstraintLayout root through the ViewBinding contract; getRoot returns the rootView
 * field, and the class has no other members.
 */
package com.sm.sbml.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * 实名提示
 */
public final class PopRealAccountBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
