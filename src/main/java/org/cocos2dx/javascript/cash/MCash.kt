/*
 * Holds one cash-out record as two text fields, time and money, kept exactly as given; the setters
 * return the same instance for chaining, and toString prints both fields.
 */
package org.cocos2dx.javascript.cash

class MCash {
    var money: String
    var time: String

    constructor(time: String, money: String) {
        this.time = time
        this.money = money
    }

    override fun toString(): String {
        return "MCash{" +
                "time='" + time + '\'' +
                ", money='" + money + '\'' +
                '}'
    }

    fun setMoney(money: String): MCash {
        this.money = money
        return this
    }

    fun setTime(time: String): MCash {
        this.time = time
        return this
    }
}
