/*
 * Shows a single tip popup titled "温馨提示" and remembers it, so isShowing can report whether it is
 * still up. An instance must come from create or with, because show reads the activity stored
 * there. Both the popup's text button and its close action dismiss the popup and then run the
 * optional callback.
 */
package com.sm.sbml.dialogs.invite

import android.app.Activity
import android.widget.TextView
import com.android.base.callback.Callback
import com.sm.sbml.R
import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.dialogfragment.model.PopConfig
import java.lang.ref.WeakReference

class PopupBuilder {

    private var popup: Popup? = null

    private var activity: Activity? = null

    /**
     * Returns false before any show, and also once the stored popup is no longer showing.
     */
    fun isShowing(): Boolean =
        popup?.isShowing() == true


    private fun dismissPopup(call: Callback?, popup: Popup) {
        Popup.dismiss(popup)
        call?.onCall()
    }

    fun show(call: Callback?): PopupBuilder {
        val instance = Popup.create(R.layout.dialog_tip)
        instance.setConfig(PopConfig.Builder()
            .apply { withText("温馨提示") }
            .build())
        instance.setPresenterType(1)

        instance.withShowCall { popup, view, disposable ->
            val textView = view.findViewById<TextView>(R.id.text_btn)
            textView.setOnClickListener {
                Popup.dismiss(popup)
                call?.onCall()
            }
        }

        // Routes the close action through dismissPopup, which keeps the same dismiss-then-callback
        // order as the text button.
        instance.setClickCloseCall {
            dismissPopup(call, it)
        }

        instance.showIn(activity!!)
        // Stored after showIn. Calling show again replaces the reference, so isShowing tracks only
        // the latest popup.
        popup = instance

        return this
    }

    companion object PopupBuilderFactory {
        /**
         * with is an alias for create.
         */
        fun with(activity: Activity) = create(activity)

        fun create(activity: Activity): PopupBuilder {
            return PopupBuilder().apply {
                this.activity = WeakReference(activity).get()
            }
        }
    }
}
