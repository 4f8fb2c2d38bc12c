/*
 * A result type outside BaseVm whose only member is setResult.
 */
package com.sm.sbml.bus.net.remote.model

class VmResultString {

    fun setResult(result: String?) {}

}
