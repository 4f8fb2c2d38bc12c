/*
 * Shows the user's income records as a paged, refreshable list of date and amount rows. initView
 * hooks refresh and load-more to loadPage, builds the adapter over `records`, and starts the first
 * load. loadPage fetches 15 items per page and replaces or appends them. An empty reply sets
 * `page` to -1 and stops load-more until the next refresh. After each successful load, a secondary
 * text view is shown only when no records are held.
 */
package com.sm.sbml.bus.ui.invite

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.android.base.collection.CollectionUtils
import com.android.base.net.exception.FailureInfoException
import com.android.base.util.TimeFormat
import com.android.base.view.RecyclerView
import com.sm.sbml.R
import com.sm.sbml.bus.net.remote.model.VmIncomeItem
import com.sm.sbml.bus.ui.base.BasePageFragment
import com.sm.sbml.api.user.IncomeRepository
import com.sm.sbml.network.RequestObserver
import com.sm.sbml.storage.BusConfig
import com.sm.sbml.databinding.IncomeIndexBinding
import com.sm.sbml.ui.util.NavHelper

class MyIncomeFragment : BasePageFragment<IncomeIndexBinding>() {
    override val pageName: String
        get() = "我的收入"

    val navId: Int
        get() = R.id.navigation_income


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): IncomeIndexBinding {
        return IncomeIndexBinding.inflate(inflater, container, false)
    }

    /**
     * The system back key and the action bar button both leave through navigateBack, which
     * navigates up only from the navId destination.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        navigateBack()
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {

        val actionBar = binding.actionBar
        actionBar.setTitle("我的收益")
        actionBar.setActionListener { navigateBack() }

        // The configured real-name text is parsed as HTML before display.
        binding.textView.text = Html.fromHtml(BusConfig.getRealNameAuthentication())

        val recyclerView = binding.recyclerView
        recyclerView.setup()
        recyclerView.setOnRefreshListener { loadPage(true) }
        recyclerView.setOnLoadMoreListener { loadPage(false) }

        records = ArrayList()
        val adapter: RecyclerView.Adapter<VmIncomeItem> = RecyclerView.Adapter<VmIncomeItem>(
            records
        ) { parent: ViewGroup?, viewType: Int -> IncomeViewHolder(parent, R.layout.income_index_item) }
        recyclerView.setAdapter(adapter)
        loadPage(true)
    }

    private fun navigateBack() {
        val controller = NavHelper.getControllerIfAtDestination(this, navId)
        controller?.navigateUp()
    }
    /**
     * Shared with the adapter built in initView; loadPage mutates it in place with clear and
     * addAll.
     */
    private var records: MutableList<VmIncomeItem> = ArrayList()

    /**
     * The second text view is the empty-state hint: visible when there are no records, gone
     * otherwise.
     */
    private fun updateEmptyView() {
        if (CollectionUtils.isEmpty<VmIncomeItem>(records))
            binding.secondTextView.visibility = View.VISIBLE
        else
            binding.secondTextView.visibility = View.GONE
    }

    /**
     * Next page to request, 1-based; -1 means no more data. A refresh always resets it to 1 first.
     */
    private var page: Int = 1
    fun loadPage(refresh: Boolean) {
        if (refresh)
            page = 1
        if (-1 == page)
            return

        // Requests page `page` with 15 items; an error reaches onFailure and leaves page and
        // records untouched, so load-more retries the same page.
        IncomeRepository.getInstance().fetchIncomeItems(page, 15)
            .subscribe(object : RequestObserver<List<VmIncomeItem>?>(disposables) {
                override fun onSuccess(data: List<VmIncomeItem>?) {
                    binder.hide()
                    binding.recyclerView.setRefreshing(false)
                    binding.recyclerView.setLoadingMore(false)

                    if (CollectionUtils.isNotEmpty<VmIncomeItem>(data)) {
                        if (refresh)
                            records.clear()
                        records.addAll(data!!)
                        binding.recyclerView.getAdapter()?.notifyDataSetChanged()
                        page++
                    } else {
                        // A null or empty result stops further load-more until the next refresh;
                        // a refresh that returns nothing clears the records shown.
                        if (refresh) {
                            records.clear()
                            binding.recyclerView.getAdapter()?.notifyDataSetChanged()
                        }
                        page = -1
                    }
                    updateEmptyView()
                }

                // The binder indicator is shown only for load-more; refreshes rely on the list's
                // own refresh spinner.
                override fun onBefore() {
                    super.onBefore()
                    if (refresh)
                        return
                    binder.show()
                }

                override fun onFailure(e: FailureInfoException) {
                    super.onFailure(e)
                    binder.hide()
                    binding.recyclerView.setRefreshing(false)
                    binding.recyclerView.setLoadingMore(false)
                }
            })
    }

    /**
     * View references are cached in findViews and reused on each bind call.
     */
    private inner class IncomeViewHolder(vParent: ViewGroup?, layoutId: Int) :
        RecyclerView.ViewHolder(vParent, layoutId) {
        private var dateView: TextView? = null
        private var amountView: TextView? = null

        override fun findViews() {
            dateView = findView(R.id.date) as TextView?
            amountView = findView(R.id.amount) as TextView?
        }

        override fun bind(position: Int) {
            val data = model(position) as VmIncomeItem
            // The "MM.dd" pattern shows only month and day, e.g. 03.07, with no year or time.
            dateView!!.text = TimeFormat.format(data.getCreateTime(), "MM.dd")
            // The amount is shown as the number followed by the currency unit, e.g. 2.0 becomes
            // "2.0元".
            amountView!!.text = data.getFakerTotal().toString() + "元"
        }
    }
}
