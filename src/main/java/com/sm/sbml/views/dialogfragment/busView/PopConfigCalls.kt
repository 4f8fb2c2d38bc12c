package com.sm.sbml.views.dialogfragment.busView

import com.sm.sbml.views.dialogfragment.model.PopConfig

// The pop views read PopConfig's properties in getter form.
internal fun PopConfig.getTitle() = title
/**
 * Each wrapper returns the property as it stands, adding no default or check.
 */
internal fun PopConfig.getText() = text
internal fun PopConfig.getMargins() = margins
internal fun PopConfig.isEnabled() = isEnabled
