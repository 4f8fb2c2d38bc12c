package com.sm.sbml.helper

/**
 * Holds no state, so setDefaultValue changes nothing observable.
 */
object ScopedHolder {

    // The value is accepted but not kept.
    fun setDefaultValue(value: String) {

    }

}
