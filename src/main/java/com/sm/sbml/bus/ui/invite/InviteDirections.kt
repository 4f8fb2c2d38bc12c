package com.sm.sbml.bus.ui.invite

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sm.sbml.R

/** The invite page's nav actions: to the friend records and to the income records. */
object InviteDirections {
    /**
     * To the friend records.
     */
    fun toInviteList(): NavDirections = ActionOnlyNavDirections(R.id.action_invite_to_navigation_invite)

    /**
     * To the income records.
     */
    fun toWithdraw(): NavDirections = ActionOnlyNavDirections(R.id.action_invite_to_navigation_income)
}
