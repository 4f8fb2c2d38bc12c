/*
 * Shows a list of cash-out records passed in as a JSON array string under the "datas" extra, one
 * row per entry with its time and amount. initData styles the system bars, wires the back button
 * and builds an adapter over the shared list. It then parses the extra into that list and scrolls
 * to the last row. Long-pressing a row opens a popup menu whose delete item removes the entry,
 * refreshes the adapter and passes the removed entry's time and index to Plugin.removeHis. Callers
 * open the screen through start.
 */
package org.cocos2dx.javascript.cash

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.sm.sbml.R
import com.android.base.application.BaseApp
import com.android.base.utils.LogUtil
import com.android.base.view.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.sm.sbml.bus.page.base.BaseActivity
import org.cocos2dx.javascript.bridge.Plugin

class CashResultActivity : BaseActivity() {


    var recycler: RecyclerView? = null

    /**
     * Backing list for the adapter: the adapter is given this same instance, so adding or removing
     * items and then calling notifyDataSetChanged is what updates the rows.
     */
    var list: MutableList<MCash>? = null

    override fun initData() {
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .navigationBarColor(R.color.black)
            .init()

        recycler = findView(R.id.recycler)

        findView<View>(R.id.back).setOnClickListener { finish() }

        recycler!!.setup()
        list = ArrayList()

        // Builds each row holder and attaches the long-click callback that shows the delete menu
        // for that row.
        val holderFactory = RecyclerView.ViewHolderFactory { parent: ViewGroup, viewType: Int ->
            CashItemHolder(parent, R.layout.item_cash).setLongClickListener(object : OnItemLongClickListener {
                override fun onLongClick(view: View, position: Int) {
                    val menu = PopupMenu(this@CashResultActivity, view)
                    menu.menuInflater.inflate(R.menu.popup_menu, menu.menu)
                    menu.setOnMenuItemClickListener { item ->
                        if (item.itemId == R.id.delete) {
                            // The entry is read before removal so its time can still be passed to
                            // Plugin.removeHis after the list has shrunk.
                            val cash = list!![position]
                            list!!.removeAt(position)
                            recycler!!.adapter!!.notifyDataSetChanged()
                            Plugin.removeHis(cash.time, position)
                        }
                        false
                    }
                    menu.show()
                }
            })

        }

        recycler!!.adapter = RecyclerView.Adapter(list, holderFactory)

        //解析数据填充
        try {
            // Expects objects with string fields "time" and "money", e.g.
            // [{"time":"t1","money":"0.40"}] gives one row; any exception stops the loop, keeps
            // the rows added so far and skips the refresh and scroll.
            val data = intent.getStringExtra("datas")
            LogUtil.log("数据=", data)
            val array = JSON.parseArray(data)
            for (i in 0 until array.size) {
                val json = array.getJSONObject(i)
                val time = json.getString("time")
                val money = json.getString("money")
                list!!.add(MCash(time, money))
            }
            recycler!!.adapter!!.notifyDataSetChanged()
            // Scrolls to the last index, e.g. position 2 when three rows were parsed.
            recycler!!.scrollToPosition(recycler!!.adapter!!.itemCount - 1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Callback from a row holder back to the activity with the pressed view and the row's index.
     */
    interface OnItemLongClickListener{
        fun onLongClick(view:View,position: Int)
    }

    private fun test() {
        for (i in 0..0) {
            val time = "" + System.currentTimeMillis()
            list!!.add(MCash(time, "0.40"))
        }
        recycler!!.adapter!!.notifyDataSetChanged()

    }

    /**
     * initViews looks up the three text views and gives the amount the "cash.ttf" font from
     * assets; bind then fills them from the MCash at the bound index.
     */
    private inner class CashItemHolder(vParent: ViewGroup, layoutId: Int) :
        RecyclerView.ViewHolder(vParent, layoutId) {
        private var moneyView: TextView? = null
        private var titleView: TextView? = null
        private var timeView: TextView? = null
        private var longClickListener: OnItemLongClickListener? = null;

        override fun initViews() {
            moneyView = findView(R.id.money) as TextView?
            titleView = findView(R.id.title) as TextView?
            timeView = findView(R.id.time) as TextView?

            moneyView?.typeface = Typeface.createFromAsset(assets, "cash.ttf")
        }

        /**
         * The long-click handler is set again on every bind, so it captures the index this holder
         * currently shows.
         */
        override fun bind(index: Int) {
            val cash = model(index) as MCash
            timeView!!.text = cash.time
            moneyView!!.text =
                cash.money

            titleView!!.text = "${BaseApp.instance().getAppName()}游戏提现"

            itemView.setOnLongClickListener {
                handleLongClick(index, it)
            }
        }

        /**
         * Passes itemView rather than the clicked view to the listener, and returns true in both
         * branches, so the long press always counts as handled.
         */
        private fun handleLongClick(index: Int, view: View): Boolean {
            if (longClickListener != null) {
                longClickListener!!.onLongClick(itemView, index)
                return true
            } else {
                return true
            }
        }

        /**
         * Returns the holder itself so it can be chained in the factory.
         */
        fun setLongClickListener(listener: OnItemLongClickListener): CashItemHolder {
            longClickListener = listener;
            return this;
        }
    }

    companion object {
        /**
         * Puts the JSON string into the intent under "datas", the key initData reads.
         */
        fun start(context: Context, datas: String?) {
            val intent = Intent(context, CashResultActivity::class.java)
            intent.putExtra("datas", datas)
            context.startActivity(intent)
        }
    }

    override fun setLayoutResourceID(): Int {
        return R.layout.activity_cash
    }
}
