/*
 * Shows a real-name verification popup that collects a name and an ID card number, checks them
 * locally, and then either sends them to the server or reports success directly. An instance is
 * built with an activity. showRealNameDialog then sets up the popup, and its show callback finds
 * the views, wires the clear buttons and both text watchers, and installs the submit handler. The
 * watchers keep the clear buttons and the submit button's selected state in step with the fields.
 * A server rejection locks the submit button behind a countdown timer held on the instance.
 */
package com.sm.sbml.dialogs.invite

import android.app.Activity
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.android.base.util.LogUtil
import com.android.base.util.RxUtil
import com.android.base.util.TimeUtil
import com.android.base.util.ToastUtil
import com.android.base.util.ViewUtil
import com.sm.sbml.R
import com.sm.sbml.bus.net.remote.model.VmPushCardResult
import com.sm.sbml.api.user.UserApi
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.sys.utils.idcard.IdCardInfo
import com.sm.sbml.sys.utils.idcard.IdCardValidator
import com.sm.sbml.views.dialogfragment.Popup
import com.sm.sbml.views.dialogfragment.model.PopConfig
import io.reactivex.disposables.CompositeDisposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class RealNameAuth {

    companion object {
        fun with(activity: Activity) = create(activity)

        /**
         * The activity is stored on the instance and must be non-null when showRealNameDialog
         * calls showIn, which dereferences it with !!.
         */
        fun create(activity: Activity): RealNameAuth {
            val instance = RealNameAuth()
            instance.activity = WeakReference(activity).get()
            return instance
        }

        // matches every character outside the common CJK range
        val filterRegex: String
            get() = "[^\u4e00-\u9fa5]"
    }

    /**
     * Set only after showIn returns, so isPopupShowing reads false until then; SubmitCallback
     * dereferences it on success.
     */
    private var popup: Popup? = null
    private var activity: Activity? = null
    /**
     * Runs only on the local (push = false) success path, and only once it has been assigned;
     * otherwise it is skipped.
     */
    private lateinit var successCall: () -> Unit
    /**
     * Both clear buttons are bound inside the show callback, so setupListeners and the watchers
     * rely on that callback having run first.
     */
    private var nameClearButton: ImageView? = null
    private var idClearButton: ImageView? = null
    /**
     * At most one timer runs, because startCountdown cancels any earlier one before starting a new
     * one.
     */
    private var countdownTimer: CountDownTimer? = null

    /**
     * Handles the server reply for a submission; any non-empty message is shown as a toast
     * whatever the outcome.
     */
    class SubmitCallback(
        disposable: CompositeDisposable,
        private val auth: RealNameAuth,
        private val button: TextView
    ) : RequestObserver<VmPushCardResult>(disposable) {
        override fun onSuccess(result: VmPushCardResult) {
            LogUtil.log("当前结果==="+result+"=="+Thread.currentThread().name)
            if (!TextUtils.isEmpty(result.message)){
                ToastUtil.showMessage(result.message)
            }
            if (result.isSuccess){
                Popup.dismissIfAdded(auth.popup!!)
            }else{
                button.isEnabled = false
                button.isSelected = false
                auth.startCountdown(button)
            }
        }
    }

    /**
     * Deletes every match; for example, with filterRegex the input "ab" becomes an empty string.
     */
    fun removeRegexMatches(regex: String, input: String): String {
        return Regex(regex).replace(input, "")
    }

    fun isPopupShowing(): Boolean {
        return popup?.isShowing() == true
    }

    // The names AppActivity calls.
    fun isShowing() = isPopupShowing()
    fun show() = showRealNameDialog()

    /**
     * Cancelling and nulling first means repeated rejections restart the countdown instead of
     * running two timers that write to the same button.
     */
    private fun startCountdown(button: TextView?) {
        if (countdownTimer != null) {
            countdownTimer!!.cancel()
            countdownTimer = null
        }
        countdownTimer = ButtonCountdownTimer(button)
        countdownTimer?.start()
    }

    /**
     * Runs for 16 seconds, ticking every second, and writes the formatted remaining time into the
     * button's text.
     */
    private class ButtonCountdownTimer(private val button: TextView?) : CountDownTimer(16000, 1000) {

        override fun onTick(millisUntilFinished: Long) {
            val timeText = TimeUtil.formatCountdown(millisUntilFinished)
            button?.text = timeText
        }

        /**
         * Restores the label and the selected and enabled flags that SubmitCallback's failure
         * branch cleared.
         */
        override fun onFinish() {
            button?.apply {
                text = "提交"
                isSelected = true
                isEnabled = true
            }
        }
    }

    /**
     * The waiting toast appears at once, while delay holds back the server result for one second
     * before it reaches SubmitCallback; the subscription is tied to the popup's disposable.
     */
    private fun submitRealName(button: TextView, disposable: CompositeDisposable, idNumber: String, name: String) {
        ToastUtil.showWaiting("实名认证中请稍等~")
        UserApi.getApi()
            .pushCertMatch(idNumber, name)
            .delay(1, TimeUnit.SECONDS)
            .compose(RxUtil.applySchedulers())
            .subscribe(SubmitCallback(disposable, this, button))
    }

    private fun <V : View> findView(parent: View, id: Int): V {
        return parent.findViewById(id)
    }

    /**
     * Each clear button only empties its field; the watcher then hides the button because the
     * length becomes zero.
     */
    private fun setupListeners(nameField: EditText, idField: EditText, submitButton: TextView, nameError: TextView, idError: TextView) {
        nameClearButton!!.setOnClickListener { nameField.setText("") }
        idClearButton!!.setOnClickListener { idField.setText("") }
        nameField.addTextChangedListener(NameTextWatcher(nameError, this, nameField, idField, submitButton))
        idField.addTextChangedListener(IdTextWatcher(idError, this, nameField, idField, submitButton))
    }

    /**
     * With push true the form goes to the server; with push false local validation alone decides
     * success. Returns this so calls can chain.
     */
    fun showRealNameDialog(push: Boolean = true): RealNameAuth {
        val popup = Popup.create(R.layout.pop_invite_realname)
        val config = PopConfig.Builder()
        config.setText("实名认证")
        config.setEnabled(false)
        popup.setConfig(config.build())
        popup.setPresenterType(1)
        popup.withShowCall { popDialog, contentView, disposable ->
            val tvDesc = findView<TextView>(contentView, R.id.tv_valid_desc)
            val nameErrorTip = findView<TextView>(contentView, R.id.idCardNameErrorTip)
            val idErrorTip = findView<TextView>(contentView, R.id.idCardErrorTip)
            val etName = findView<EditText>(contentView, R.id.et_card_name)
            val etIdCard = findView<EditText>(contentView, R.id.et_card_id)
            val tvSubmit = findView<TextView>(contentView, R.id.tv_submit)
            nameClearButton = findView(contentView, R.id.clearnameCrad)
            idClearButton = findView(contentView, R.id.clearIDCard)
            // The visible-password variation keeps the ID text readable while the keyboard offers
            // letters and digits, which suits an ID with a final check letter.
            etIdCard.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            tvDesc.text = "根据国家要求，游戏用户应进行实名认证，我们承诺严格保护您的个人信息安全"
            setupListeners(etName, etIdCard, tvSubmit, nameErrorTip, idErrorTip)
            // Checks run in order: empty name, empty ID, ID format, then age. The first failure
            // shows a toast and stops, and the two empty checks also reveal their error tips.
            tvSubmit.setOnClickListener {
                val name = etName.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(name)) {
                    nameErrorTip.visibility = View.VISIBLE
                    ToastUtil.show("请填写姓名")
                    return@setOnClickListener
                }
                val idCard = etIdCard.text.toString().trim { it <= ' ' }
                if (TextUtils.isEmpty(idCard)) {
                    idErrorTip.visibility = View.VISIBLE
                    ToastUtil.show("请填写身份证号码")
                    return@setOnClickListener
                }
                // For an 18-character number the log shows 14 asterisks followed by the last four
                // characters.
                val trimmedIdCard = etIdCard.text.toString().trim { it <= ' ' }
                val trimmedName = etName.text.toString().trim { it <= ' ' }
                // only the last four digits are logged
                LogUtil.log("身份证号==" + trimmedIdCard.takeLast(4).padStart(trimmedIdCard.length, '*'))
                if (!IdCardValidator().isValid(trimmedIdCard)) {
                    ToastUtil.show("证件号码有误，未完成实名认证")
                    return@setOnClickListener
                }
                // Holders younger than 18, as computed from the ID number, are refused before
                // anything is submitted.
                if (IdCardInfo(trimmedIdCard).calculateAge() < 18) {
                    ToastUtil.show("未成年用户限制使用～")
                    return@setOnClickListener
                }
                if (push) {
                    submitRealName(tvSubmit, disposable, trimmedIdCard, trimmedName)
                } else {
                    ToastUtil.show("实名认证成功")
                    if (::successCall.isInitialized) {
                        successCall.invoke()
                    }
                    // Here the popup is dismissed through the callback's own dialog reference
                    // rather than the stored field.
                    Popup.dismissIfAdded(popDialog!!)
                }
            }
        }
        popup.showIn(activity!!)
        this.popup = popup
        return this
    }

    /**
     * Watches the name field: it toggles the error tip and clear button, recomputes the submit
     * button's selected state, and rewrites the text when filtering changes it.
     */
    class NameTextWatcher(
        private val errorView: TextView,
        private val auth: RealNameAuth,
        private val nameEdit: EditText,
        private val idEdit: EditText,
        private val submitButton: TextView
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        /**
         * The submit button is marked selected only when both trimmed fields are non-empty, and
         * both watchers re-evaluate this on every change.
         */
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val length = s.toString().length
            if (length != 0) {
                errorView.visibility = View.INVISIBLE
                ViewUtil.show(auth.nameClearButton)
            } else {
                ViewUtil.hide(auth.nameClearButton)
            }
            val name = nameEdit.text.toString().trim { it <= ' ' }
            val idNumber = idEdit.text.toString().trim { it <= ' ' }
            submitButton.isSelected = name.isNotEmpty() && idNumber.isNotEmpty()
        }

        /**
         * Trims the text, removes everything outside the CJK range, then removes the listed
         * radicals; for example, typing "a" leaves an empty string.
         */
        override fun afterTextChanged(s: Editable) {
            val trimmedInput = s.toString().trim { it <= ' ' }
            val filteredInput = auth.removeRegexMatches(filterRegex, trimmedInput)
            // also strips standalone character radicals
            val finalInput = auth.removeRegexMatches("[\u72ad\u51f5\u5ddb\u5196\u6c35\u5ef4\u7e9f\u8ba0\u793b\u4ebb\u9485\u5b80\u4ea0\u5fc4\u8fb6\u5f0b\u9963\u5202\u961d\u51ab\u5369\u7592\u8279\u758b\u8c78\u5182\u5338\u624c\u4e2c\u5c6e\u8864\u52f9\u5f73\u5f61]", filteredInput)
            // The comparison uses the trimmed text, so a name with only edge whitespace is left as
            // typed. An inner space is removed by filterRegex and triggers a rewrite.
            val sameContent = TextUtils.equals(trimmedInput, finalInput)
            val validInput = if (sameContent) trimmedInput else finalInput
            if (!sameContent) {
                // Detaching the watcher around replace stops the rewrite from calling
                // afterTextChanged again and recursing.
                nameEdit.removeTextChangedListener(this)
                val length = s.length
                val cleanedName = validInput.trim { it <= ' ' }
                s.replace(0, length, cleanedName)
                nameEdit.addTextChangedListener(this)
            }
        }
    }

    /**
     * Mirrors NameTextWatcher for the ID field but applies no character filtering.
     */
    class IdTextWatcher(
        private val errorView: TextView,
        private val auth: RealNameAuth,
        private val nameEdit: EditText,
        private val idEdit: EditText,
        private val submitButton: TextView
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            val length = s.toString().length
            if (length != 0) {
                errorView.visibility = View.INVISIBLE
                ViewUtil.show(auth.idClearButton)
            } else {
                ViewUtil.hide(auth.idClearButton)
            }
            val name = nameEdit.text.toString().trim { it <= ' ' }
            val idNumber = idEdit.text.toString().trim { it <= ' ' }
            submitButton.isSelected = name.isNotEmpty() && idNumber.isNotEmpty()
        }

        override fun afterTextChanged(s: Editable) {}
    }
}
