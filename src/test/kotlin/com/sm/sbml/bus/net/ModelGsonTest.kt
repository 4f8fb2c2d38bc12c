/*
 * Parses a VmIncome from JSON with the shared gson(), checking a number, a list holding a null, a
 * string amount and a nested master. Then it parses the model's toString output again, which must
 * be JSON that still gives countFriend 3.
 */
package com.sm.sbml.bus.net

import com.android.base.common.gson
import com.sm.sbml.bus.net.remote.model.VmIncome
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ModelGsonTest {

    @Test
    fun modelParsesAndPrintsAsJson() {
        val json = """{"countFriend":3,"fixedAmount":[1,null],"friendGold":"9.5","master":{"nickName":"Bo"}}"""
        val income = gson().fromJson(json, VmIncome::class.java)
        assertEquals(3, income.countFriend)
        assertEquals(listOf(1, null), income.fixedAmount)
        assertEquals("9.5", income.friendGold)
        assertEquals("Bo", income.master!!.nickName)
        assertEquals(3, gson().fromJson(income.toString(), VmIncome::class.java).countFriend)
    }
}
