/*
 * Inflates the shared action bar layout into the activity's content frame and returns a Bar that
 * controls its back button. attach() returns null when the activity has no content view yet.
 */
package com.android.base.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.sm.sbml.R

/** The page's action bar: attach() lays base__actionbar over the top of the activity's content. */
open class ActionBarHelper {

    class Bar(val view: View) : ActionBarHelper() {
        /**
         * The !! fails at construction if the inflated layout has no back image.
         */
        private val back: ImageView = view.findViewById(R.id.base_actionbar_back)!!

        fun setBackResource(resId: Int) = back.setImageResource(resId)

        fun setOnBackClickListener(l: View.OnClickListener) = back.setOnClickListener(l)
    }

    companion object {
        @JvmStatic
        fun attach(activity: Activity): Bar? {
            val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return null
            // With attachToRoot false the view still gets layout params from content, and addView
            // then puts it last, so it draws above the content's earlier children.
            val view = LayoutInflater.from(activity).inflate(R.layout.base__actionbar, content, false)
            content.addView(view)
            return Bar(view)
        }
    }
}
