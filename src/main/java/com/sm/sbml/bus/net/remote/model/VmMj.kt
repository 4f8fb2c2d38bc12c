/*
 * Holds a permission configuration as two nested flag sets plus three top-level booleans, with
 * value equality: equals, hashCode and toString on VmMj cover all five constructor properties and
 * rely on the nested classes' own field-wise equals and hashCode. hasNoApplyPermission reads only
 * the phone, location and storage flags of applyPermission.
 */
package com.sm.sbml.bus.net.remote.model

import com.sm.sbml.bus.net.model.BaseVm

class VmMj(
    val isAndroidPass: Boolean = false,
    var delayApplyPermission: Boolean = false,
    var permNew: PermNew = PermNew(),
    var applyPermission: ApplyPermission = ApplyPermission(),
    var goOcpcConfig: Boolean = false
) : BaseVm() {

    /**
     * Two instances are equal when all five properties match; permNew and applyPermission compare
     * by their field values, not by identity.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) return true
        if (obj !is VmMj) return false
        return isAndroidPass == obj.isAndroidPass
                && delayApplyPermission == obj.delayApplyPermission
                && permNew == obj.permNew
                && applyPermission == obj.applyPermission
                && goOcpcConfig == obj.goOcpcConfig
    }

    /**
     * Combines the properties in declaration order with the factor 31, booleans counting as 1 or
     * 0; it reads the same five properties as equals, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = if (isAndroidPass) 1 else 0
        result = result * 31 + (if (delayApplyPermission) 1 else 0)
        result = result * 31 + permNew.hashCode()
        result = result * 31 + applyPermission.hashCode()
        return result * 31 + if (goOcpcConfig) 1 else 0
    }

    override fun toString(): String =
        "VmMj(isAndroidPass=$isAndroidPass, delayApplyPermission=$delayApplyPermission, permNew=$permNew, applyPermission=$applyPermission, goOcpcConfig=$goOcpcConfig)"

    /**
     * True only when phone, location and storage are all false; deOcpc is ignored, so with the
     * defaults (all true) this returns false.
     */
    fun hasNoApplyPermission(): Boolean =
        !applyPermission.phone && !applyPermission.location && !applyPermission.storage

    /**
     * All flags default to true, so PermNew() hashes as 1, then 1*31+1=32, then 32*31+1=993.
     */
    class PermNew(
        val location: Boolean = true,
        val phone: Boolean = true,
        val storage: Boolean = true
    ) : BaseVm() {
        override fun equals(obj: Any?): Boolean {
            if (this === obj) return true
            if (obj !is PermNew) return false
            return location == obj.location
                    && phone == obj.phone
                    && storage == obj.storage
        }

        override fun hashCode(): Int {
            var result = if (location) 1 else 0
            result = result * 31 + (if (phone) 1 else 0)
            return result * 31 + if (storage) 1 else 0
        }

        override fun toString(): String =
            "PermNew(location=$location, phone=$phone, storage=$storage)"

        // The forms PermissionRequester reads.
        fun isPhone() = phone
        fun isLocation() = location
        fun isStorage() = storage
    }

    /**
     * Unlike PermNew, deOcpc defaults to false; equals and hashCode cover all four flags, with
     * deOcpc first.
     */
    class ApplyPermission(
        val deOcpc: Boolean = false,
        val phone: Boolean = true,
        val location: Boolean = true,
        val storage: Boolean = true
    ) : BaseVm() {
        override fun equals(obj: Any?): Boolean {
            if (this === obj) return true
            if (obj !is ApplyPermission) return false
            return deOcpc == obj.deOcpc
                    && phone == obj.phone
                    && location == obj.location
                    && storage == obj.storage
        }

        override fun hashCode(): Int {
            var result = if (deOcpc) 1 else 0
            result = result * 31 + (if (phone) 1 else 0)
            result = result * 31 + (if (location) 1 else 0)
            return result * 31 + if (storage) 1 else 0
        }

        override fun toString(): String =
            "ApplyPermission(deOcpc=$deOcpc, phone=$phone, location=$location, storage=$storage)"

        // The forms PermissionRequester reads.
        fun isPhone() = phone
        fun isLocation() = location
        fun isStorage() = storage
    }
}
