// Stand-in for the drama SDK's widget base (not served): bound to its parameters, shown as one plain
// page (a solid placeholder with a title) until destroyed.
package com.bytedance.sdk.djx.core.business.base;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.IDJXWidget;

public class BaseWidget<VM, P> implements IDJXWidget {
    protected P mParams;
    private Fragment fragment;

    public void bind(P params, Object extra) {
        mParams = params;
    }

    @Override
    public Fragment getFragment() {
        if (fragment == null) {
            fragment = new PageFragment();
        }
        return fragment;
    }

    @Override
    public void destroy() {
        fragment = null;
    }

    public static class PageFragment extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView view = new TextView(inflater.getContext());
            view.setBackgroundColor(Color.DKGRAY);
            view.setTextColor(Color.WHITE);
            view.setGravity(Gravity.CENTER);
            view.setText("Drama");
            return view;
        }
    }
}
