package com.sm.sbml.core.report

/** The user-event report under the name AppActivity uses ("login", 1): the same reporter as the login and invite events. */
typealias StatReporter = com.sm.sbml.core.event.EventReporter
