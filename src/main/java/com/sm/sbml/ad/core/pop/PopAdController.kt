package com.sm.sbml.ad.core.pop

/** The popup's ad controller: the same one the slots over the game use. */
typealias PopAdController = com.sm.sbml.core.ad.controller.PopAdController
