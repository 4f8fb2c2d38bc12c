/*
 * Lays out slots in a horizontal RecyclerView, one per index up to the longer of the friend list
 * and the amount list. setData replaces both lists and the invite callback, then redraws every
 * row. Each row is a plain centred TextView built in code. A slot shows the friend's name at its
 * index, or an invite label, plus the amount on a second line when one exists; only slots without
 * a friend are clickable.
 */
package com.sm.sbml.bus.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sm.sbml.bus.net.remote.model.VmApprenticeIndex
import com.sm.sbml.databinding.LayoutInviteFriendViewBinding

/**
 * The invite page's friend panel: one slot per reward amount, showing the friend invited into it, or an
 * invite slot that calls onInvite while it is empty.
 */
class InviteFriendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LayoutInviteFriendViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var friends: List<VmApprenticeIndex> = emptyList()
    private var amounts: List<Int?> = emptyList()
    private var onInvite: () -> Unit = {}

    init {
        binding.sessionList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.sessionList.adapter = SlotAdapter()
    }

    /**
     * Null lists count as empty, so setData(null, null, ...) leaves zero slots.
     */
    fun setData(friendList: List<VmApprenticeIndex>?, fixedAmount: List<Int?>?, onInvite: () -> Unit) {
        friends = friendList ?: emptyList()
        amounts = fixedAmount ?: emptyList()
        this.onInvite = onInvite
        binding.sessionList.adapter?.notifyDataSetChanged()
    }

    private inner class SlotAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Indices past the end of either list still get a row. For example, 2 friends and 4
         * amounts give 4 rows, and the last two are invite slots that show their amounts.
         */
        override fun getItemCount() = maxOf(friends.size, amounts.size)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply {
                gravity = Gravity.CENTER
                setPadding(16, 8, 16, 8)
            }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as TextView
            val friend = friends.getOrNull(position)
            // A null amount, or an index beyond the amount list, adds no second line.
            val amount = amounts.getOrNull(position)?.let { "\n+${it}元" } ?: ""
            view.text = (friend?.prenticeName ?: "邀请好友") + amount
            // The listener is set again on every bind because holders are recycled. Without this,
            // a friend's slot could keep an earlier empty slot's invite click.
            view.setOnClickListener(if (friend == null) ({ _ -> onInvite() }) else null)
        }
    }
}
