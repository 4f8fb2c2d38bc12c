/*
 * Shows a paged list of invited friends that supports pull-to-refresh and load-more. initView
 * wires the list's refresh and load-more callbacks to loadPage, builds the adapter over `records`,
 * and starts the first load. loadPage requests 15 rows per page, replaces or appends rows, and
 * advances `page`. An empty reply sets `page` to -1, which blocks further load-more until a
 * refresh resets it. ApprenticeViewHolder draws each row: name, avatar, reward, status tag and
 * join time. Rows tagged "未激活" get a highlighted, underlined status.
 */
package com.sm.sbml.bus.ui.invite

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.base.collection.CollectionUtils
import com.android.base.net.exception.FailureInfoException
import com.android.base.util.TimeFormat
import com.android.base.util.Toasts
import com.android.base.view.RadiusImageView
import com.android.base.view.RecyclerView
import com.sm.sbml.R
import com.sm.sbml.bus.net.remote.model.VmApprenticeIndex
import com.sm.sbml.bus.ui.base.BasePageFragment
import com.sm.sbml.helper.ImageLoader
import com.sm.sbml.api.user.UserApi
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.databinding.ActivityInviteRecordBinding
import com.sm.sbml.ui.util.ClickDebouncer
import com.sm.sbml.ui.util.NavHelper

class InviteRecordFragment : BasePageFragment<ActivityInviteRecordBinding>() {
    override val pageName: String
        get() = "好友记录"
    val navId: Int
        get() = R.id.navigation_invite

    /**
     * The row list shared with the adapter; initView swaps in a new list before building the
     * adapter, and loadPage afterwards only clears and appends to it.
     */
    private var records: MutableList<VmApprenticeIndex> = ArrayList()


    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ActivityInviteRecordBinding {
        return ActivityInviteRecordBinding.inflate(inflater, container, false)
    }
    /**
     * The system back key and the action bar button both go through navigateBack.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateBack()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        val actionBar = binding.actionBar
        actionBar.setTitle("我的好友")
        actionBar.setActionListener { navigateBack() }

        // The configured text is rendered as HTML, so tags in it become styling rather than
        // literal characters.
        binding.textView.text = Html.fromHtml(BusConfig.getRealNameAuthentication())

        val recyclerView = binding.recyclerView
        recyclerView.setup()
        recyclerView.setOnRefreshListener { loadPage(true) }
        recyclerView.setOnLoadMoreListener { loadPage(false) }

        records = ArrayList()
        val adapter: RecyclerView.Adapter<VmApprenticeIndex> =
            RecyclerView.Adapter<VmApprenticeIndex>(
                records
            ) { parent: ViewGroup?, viewType: Int ->
                ApprenticeViewHolder(
                    parent, R.layout.activity_invite_record_item
                )
            }
        recyclerView.setAdapter(adapter)
        loadPage(true)
    }

    private fun navigateBack() {
        // Navigates up only while this fragment is the controller's current destination; otherwise
        // nothing happens, so a late back press does not pop another screen.
        val controller = NavHelper.getControllerIfAtDestination(this, navId)
        controller?.navigateUp()
    }

    private fun updateEmptyView() {
        // Runs after every successful load, so the empty hint tracks the rows actually held.
        if (CollectionUtils.isEmpty<VmApprenticeIndex>(records)) {
            binding.emptyView.setVisibility(View.VISIBLE)
            binding.emptyView.setText("暂无好友")
        } else {
            binding.emptyView.setVisibility(View.GONE)
        }
    }

    /**
     * 1-based number of the next page to request; -1 means the server has no more rows. The
     * initial 0 is never sent, because the first call is a refresh and sets it to 1.
     */
    var page: Int = 0
    /**
     * Example: a refresh sets page 1; 15 rows return, replace the list, and page becomes 2. A
     * later load-more that returns nothing sets page to -1, so further load-more calls return at
     * once until the next refresh.
     */
    private fun loadPage(refresh: Boolean) {
        if (refresh)
            page = 1
        if (-1 == page)
            return

        UserApi.getInstance().getApprenticeList(page, 15, 1)
            .subscribe(object : RequestObserver<List<VmApprenticeIndex>?>(disposables) {
                override fun onSuccess(data: List<VmApprenticeIndex>?) {
                    // Both the refresh and the load-more indicators are stopped whichever one
                    // started this request.
                    binder.hide()
                    binding.recyclerView.setRefreshing(false)
                    binding.recyclerView.setLoadingMore(false)

                    if (CollectionUtils.isNotEmpty<VmApprenticeIndex>(data)) {
                        if (refresh)
                            records.clear()
                        records.addAll(data!!)
                        binding.recyclerView.adapter?.notifyDataSetChanged()
                        // The page advances only when rows arrived, so the next load-more asks for
                        // the following page.
                        page++
                    } else {
                        // An empty or null response marks the end; a refresh that returns nothing
                        // clears the old rows.
                        if (refresh) {
                            records.clear()
                            binding.recyclerView.adapter?.notifyDataSetChanged()
                        }
                        page = -1
                    }
                    updateEmptyView()
                }

                override fun onBefore() {
                    super.onBefore()
                    // Refreshes skip binder.show(); only load-more calls show it.
                    if (refresh)
                        return
                    binder.show()
                }

                // A failure leaves `records` and `page` unchanged, so the next load-more retries
                // the same page.
                override fun onFailure(e: FailureInfoException) {
                    super.onFailure(e)
                    binder.hide()
                    binding.recyclerView.setRefreshing(false)
                    binding.recyclerView.setLoadingMore(false)
                }
            })
    }

    /**
     * Inner class so bind can reach hostActivity; view references are looked up once in findViews
     * and reused on each bind.
     */
    internal inner class ApprenticeViewHolder(vParent: ViewGroup?, layoutId: Int) :
        RecyclerView.ViewHolder(vParent, layoutId) {
        private var avatarView: RadiusImageView? = null
        private var nameView: TextView? = null
        private var timeView: TextView? = null
        private var rewardView: TextView? = null
        private var statusView: TextView? = null

        override fun findViews() {
            avatarView = findView(R.id.avatar) as RadiusImageView?
            nameView = findView(R.id.name) as TextView?
            timeView = findView(R.id.time) as TextView?
            rewardView = findView(R.id.reward) as TextView?

            statusView = findView(R.id.status) as TextView?
        }

        override fun bind(position: Int) {
            val data = model(position) as VmApprenticeIndex
            nameView!!.text = data.getPrenticeName()
            // same resource used as placeholder and error image for the avatar
            ImageLoader
                .loadImageWithPlaceholder(
                    hostActivity, data.getPrenticeImg(), avatarView, false,
                    R.mipmap.default_avatar, R.mipmap.default_avatar
                )
            // The reward is shown as the number followed by the currency unit, e.g. 1.5 becomes
            // "1.5元".
            rewardView?.setText(data.getFakerPrenticeMoney().toString() + "元")
            statusView?.setText(data.getTag())

            // The else branch resets the colour and clears all paint flags, so a view last bound
            // in the inactive style does not keep its green underline.
            val isInvalid = "未激活" == data.getTag()
            if (isInvalid) {
                statusView?.setTextColor(Color.parseColor("#14E000"))
                statusView?.getPaint()?.setFlags(Paint.UNDERLINE_TEXT_FLAG)
            } else {
                statusView?.setTextColor(hostActivity.getResources().getColor(R.color.grey))
                statusView?.getPaint()?.setFlags(0)
            }
            // The toast text is picked from the row's tag at click time: inactive friends get the
            // real-name authentication text, others a fixed message.
            ClickDebouncer.setDebouncedClickListener(statusView!!) {
                Toasts.show(if ("未激活" == data.getTag()) BusConfig.getRealNameAuthentication() else "好友看视频，你躺着收钱~")
            }

            // The newline in the pattern puts the date and the time on two lines in the cell.
            timeView?.text = TimeFormat.format(data.getCreateTime(), "yyyy-MM-dd\nHH:mm:ss")
        }
    }
}
