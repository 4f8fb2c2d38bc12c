/*
 * Serves as a DialogFragment base that reports its own androidx Lifecycle and carries fields
 * marked PersistField across recreation. onSaveInstanceState reads each marked field by reflection
 * and writes it into the Bundle under the field's name with the matching typed put. onCreate
 * creates or renews the LifecycleRegistry, sets it to CREATED and, when given a saved Bundle,
 * passes it to restoreFields, which reads the values back under the same names. onStart then moves
 * the registry to STARTED and onDestroy to DESTROYED. A views map is emptied whenever the view is
 * destroyed.
 */
package com.sm.sbml.views.dialogfragment

import android.app.DialogFragment
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.android.base.util.Logger
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field

/**
 * 提供生命周期，并自动保存/恢复带 PersistField 注解字段的 DialogFragment 基类
 */
open class BasePopup : DialogFragment, LifecycleOwner {
    constructor() : super()

    /**
     * RUNTIME retention is what lets the annotation show up in declaredAnnotations during save and
     * restore; with a shorter retention no field would ever be persisted.
     */
    @Target(AnnotationTarget.FIELD)
    @Retention(AnnotationRetention.RUNTIME)
    internal annotation class PersistField

    /**
     * Null until getLifecycle or onCreate first runs; both create it on demand.
     */
    private var lifecycleRegistry: LifecycleRegistry? = null

    /**
     * Branches on the field's declared type, not on what the Bundle holds, and reads each key with
     * the typed getter, so a key absent from the Bundle gives that getter's default of 0, false or
     * null. A field whose type matches no branch keeps its current value.
     */
    @Suppress("UNCHECKED_CAST")
    private fun restoreFields(inState: Bundle) {
        // javaClass is the runtime subclass and declaredFields excludes inherited fields, so only
        // fields declared on the most-derived class are seen; onSaveInstanceState does the same
        // lookup, so both sides work on the same set of names.
        val fields = this.javaClass.declaredFields
        // Private fields need access turned on before the reflective get and set calls below.
        AccessibleObject.setAccessible(fields, true)
        for (field in fields) {
            for (annotation in field.declaredAnnotations) {
                if (annotation is PersistField) {
                    try {
                        val name = field.name
                        val type = field.type
                        when {
                            // A non-null Kotlin Int compiles to the primitive int, so the
                            // primitive class is the one that usually matches; the boxed check
                            // covers a nullable Int?.
                            type == Int::class.java || type == Int::class.javaPrimitiveType ->
                                field.setInt(this, inState.getInt(name))
                            // String is tested before CharSequence so that a String field is read
                            // with getString, matching the putString used when saving.
                            String::class.java.isAssignableFrom(type) ->
                                field.set(this, inState.getString(name))
                            type == Long::class.java || type == Long::class.javaPrimitiveType ->
                                field.setLong(this, inState.getLong(name))
                            type == Short::class.java || type == Short::class.javaPrimitiveType ->
                                field.setShort(this, inState.getShort(name))
                            type == Boolean::class.java || type == Boolean::class.javaPrimitiveType ->
                                field.setBoolean(this, inState.getBoolean(name))
                            type == Byte::class.java || type == Byte::class.javaPrimitiveType ->
                                field.setByte(this, inState.getByte(name))
                            type == Char::class.java || type == Char::class.javaPrimitiveType ->
                                field.setChar(this, inState.getChar(name))
                            CharSequence::class.java.isAssignableFrom(type) ->
                                field.set(this, inState.getCharSequence(name))
                            type == Float::class.java || type == Float::class.javaPrimitiveType ->
                                field.setFloat(this, inState.getFloat(name))
                            type == Double::class.java || type == Double::class.javaPrimitiveType ->
                                field.setDouble(this, inState.getDouble(name))
                            Array<String>::class.java.isAssignableFrom(type) ->
                                field.set(this, inState.getStringArray(name))
                            Parcelable::class.java.isAssignableFrom(type) ->
                                field.set(this, inState.getParcelable(name))
                            Bundle::class.java.isAssignableFrom(type) ->
                                field.set(this, inState.getBundle(name))
                        }
                    } catch (e: IllegalArgumentException) { Logger.log("【BasePopup】=",e.message) }
                    catch (e: IllegalAccessException) { Logger.log("【BasePopup】=",e.message) }
                    catch (e: Exception) { Logger.log("【BasePopup】=",e.message) }
                }
            }
        }
    }

    override fun getLifecycle(): Lifecycle {
        // Creating the registry on first access means a caller never gets null, even before
        // onCreate.
        if (lifecycleRegistry == null) lifecycleRegistry = LifecycleRegistry(this)
        return lifecycleRegistry!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A registry made lazily by getLifecycle is kept, so observers added before onCreate stay;
        // a destroyed one (the popup shown again) is replaced.
        if (lifecycleRegistry == null || lifecycleRegistry!!.currentState == Lifecycle.State.DESTROYED)
            lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry!!.currentState = Lifecycle.State.CREATED
        // Restoring runs after super.onCreate, so values read here overwrite whatever the
        // constructor and the field initializers set.
        if (savedInstanceState != null) restoreFields(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Left in DESTROYED so that a later onCreate sees this state and swaps in a new registry.
        lifecycleRegistry?.currentState = Lifecycle.State.DESTROYED
    }

    override fun onSaveInstanceState(outState: Bundle) {
        val fields = this.javaClass.declaredFields
        AccessibleObject.setAccessible(fields, true)
        for (field in fields) {
            for (annotation in field.declaredAnnotations) {
                if (annotation is PersistField) {
                    try {
                        // field[this] boxes primitives, so the is-checks below see Int, Boolean
                        // and the rest. A null value is skipped and its key stays absent, which
                        // restoring turns into null or the typed default.
                        val value = field[this]
                        if (value != null) {
                            val name = field.name
                            when {
                                value is Int -> outState.putInt(name, field.getInt(this))
                                // String is matched before CharSequence so that saving and
                                // restoring pick the same Bundle method for a String field.
                                value is String -> outState.putString(name, field[this] as String)
                                value is Long -> outState.putLong(name, field.getLong(this))
                                value is Short -> outState.putShort(name, field.getShort(this))
                                value is Boolean -> outState.putBoolean(name, field.getBoolean(this))
                                value is Byte -> outState.putByte(name, field.getByte(this))
                                value is Char -> outState.putChar(name, field.getChar(this))
                                value is CharSequence -> outState.putCharSequence(name, field[this] as CharSequence)
                                value is Float -> outState.putFloat(name, field.getFloat(this))
                                value is Double -> outState.putDouble(name, field.getDouble(this))
                                value is Array<*> -> outState.putStringArray(name, field[this] as Array<String?>)
                                value is Parcelable -> outState.putParcelable(name, field[this] as Parcelable)
                                value is Bundle ->  outState.putBundle(name, field[this] as Bundle)
                            }
                        }
                    } catch (e: IllegalArgumentException) { Logger.log("【BasePopup】=",e.message) }
                    catch (e: IllegalAccessException) { Logger.log("【BasePopup】=",e.message) }
                    catch (e: Exception) { Logger.log("【BasePopup】=",e.message) }
                }
            }
        }
        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        // Only the CREATED, STARTED and DESTROYED states are ever set; the registry is never moved
        // to RESUMED.
        if (lifecycleRegistry != null) lifecycleRegistry!!.currentState = Lifecycle.State.STARTED
    }

    /**
     * Private to this class. Popup declares its own map under the same name, and because
     * clearViews is open, the subclass decides which map gets emptied.
     */
    private val views = mutableMapOf<Int, View>()
    open fun clearViews() {
        views.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clearViews is open, so in a subclass that overrides it this call empties the subclass's
        // map.
        clearViews()
    }
}
