/*
 * Checks that the generated view bindings fit the app's layouts, using the app theme so that theme
 * attributes resolve. Each entry builds a binding in one of two ways: by inflating through the
 * binding, or by calling bind on a view inflated separately. Once built, each binding is probed by
 * reflection: every public instance field and every public no-argument getter declared on the
 * binding class must return non-null, and the layout name is used only to label a failure.
 */
package com.sm.sbml.databinding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.viewbinding.ViewBinding
import com.sm.sbml.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {
    /**
     * Wrapping the application in a ContextThemeWrapper with AppTheme lets ?attr references in the
     * layouts resolve during inflation.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    /**
     * Inflates with no parent and without attaching, giving the root view that the bind() entries
     * take.
     */
    private fun inflate(layout: Int): View = inflater.inflate(layout, null, false)

    /** Each binding against the layout it is meant for: bind throws when a view it binds is missing. */
    private val bindings: List<Pair<String, () -> ViewBinding>> = listOf(
        "activity_invite_record" to { ActivityInviteRecordBinding.inflate(inflater, null, false) },
        "activity_zhuxiao" to { ActivityZhuxiaoBinding.inflate(inflater, null, false) },
        "income_index" to { IncomeIndexBinding.inflate(inflater, null, false) },
        "fragment_drama" to { FragmentDramaBinding.inflate(inflater, null, false) },
        "fragment_first_open" to { FragmentFirstOpenBinding.bind(inflate(R.layout.fragment_first_open)) },
        "layout_action_bar" to { LayoutActionBarBinding.inflate(inflater, null, false) },
        "layout_bus_ads" to { LayoutBusAdsBinding.inflate(inflater, null, false) },
        "layout_invite_friend_view" to { LayoutInviteFriendViewBinding.inflate(inflater, null, false) },
        "layout_share" to { LayoutShareBinding.inflate(inflater, null, false) },
        "overlay_my_master" to { OverlayMyMasterBinding.bind(inflate(R.layout.overlay_my_master)) },
        "layout_invite_des" to { LayoutInviteDesBinding.bind(inflate(R.layout.layout_invite_des)) },
        "layout_load_bg" to { LayoutLoadBgBinding.bind(inflate(R.layout.layout_load_bg)) },
        "layout_login" to { LayoutLoginBinding.bind(inflate(R.layout.layout_login)) },
        "layout_main" to { LayoutMainBinding.inflate(inflater, null, false) },
        "layout_relogin" to { LayoutReloginBinding.bind(inflate(R.layout.layout_relogin)) },
        "layout_splash" to { LayoutSplashBinding.inflate(inflater, null, false) },
        "login" to { LoginBinding.inflate(inflater, null, false) },
        "overaly_income_explain" to { OveralyIncomeExplainBinding.bind(inflate(R.layout.overaly_income_explain)) },
        "overlay_baishi" to { OverlayBaishiBinding.bind(inflate(R.layout.overlay_baishi)) },
        "overlay_close_amount" to { OverlayCloseAmountBinding.bind(inflate(R.layout.overlay_close_amount)) },
        "overlay_insert_code" to { OverlayInsertCodeBinding.bind(inflate(R.layout.overlay_insert_code)) },
        "overlay_logout" to { OverlayLogoutBinding.bind(inflate(R.layout.overlay_logout)) },
        "pop_login_hint" to { PopLoginHintBinding.bind(inflate(R.layout.pop_login_hint)) },
        "pop_net_error" to { PopNetErrorBinding.bind(inflate(R.layout.pop_net_error)) },
        "upgrade" to { UpgradeBinding.bind(inflate(R.layout.upgrade)) },
        "upgrade_must" to { UpgradeMustBinding.bind(inflate(R.layout.upgrade_must)) },
        "pop_userhint_b" to { PopUserhintBBinding.bind(inflate(R.layout.pop_userhint_b)) },
        "ad_container_light" to { AdContainerLightBinding.bind(inflate(R.layout.ad_container_light)) },
    )

    @Test
    fun everyBindingFindsEachViewItBindsAndEachNameItsCallersUse() {
        // The layout string serves only as a label in assertion messages.
        for ((layout, make) in bindings) {
            val binding = make()
            val type = binding.javaClass
            // type.fields also lists inherited public fields. Statics are skipped so that
            // constants do not count, which leaves the bound view fields.
            for (field in type.fields) {
                if (!Modifier.isStatic(field.modifiers)) assertNotNull("$layout: ${field.name}", field.get(binding))
            }
            // getRoot and the names the callers use in another form
            for (getter in type.declaredMethods) {
                // Only methods declared on the binding class itself are checked. A getter that
                // takes arguments or is not public is passed over, and each remaining one is
                // invoked with no arguments and must return non-null.
                if (getter.name.startsWith("get") && getter.parameterCount == 0 && Modifier.isPublic(getter.modifiers)) {
                    assertNotNull("$layout: ${getter.name}", getter.invoke(binding))
                }
            }
        }
    }
}
