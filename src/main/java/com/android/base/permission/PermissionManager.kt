package com.android.base.permission

/** The same runtime-permission requester under the name PermissionRequester uses. */
typealias PermissionManager = PermissionHelper
