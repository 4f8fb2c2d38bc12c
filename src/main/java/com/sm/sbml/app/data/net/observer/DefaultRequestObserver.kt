package com.sm.sbml.app.data.net.observer

import com.sm.sbml.network.SilentObserver

/** The fire-and-forget observer RemoteApi names: the network layer's SilentObserver. */
typealias DefaultRequestObserver = SilentObserver<Any>
