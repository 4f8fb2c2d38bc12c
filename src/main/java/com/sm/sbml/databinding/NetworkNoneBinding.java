/*
 * Exposes a RelativeLayout root through the ViewBinding contract; getRoot returns the rootView
 * field, and the class has no other members.
 */
package com.sm.sbml.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * 网络异常
 */
public final class NetworkNoneBinding implements ViewBinding {
    @NonNull
    private RelativeLayout rootView;

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

}
