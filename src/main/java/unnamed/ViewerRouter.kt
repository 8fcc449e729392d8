/*
 * Records the current navigation screen as a string under last_screen in the viewer_state
 * preferences. emit first maps the back-stack entry's destination to a route object, then maps
 * that route to a key string.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.view.View
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.toRoute
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlinx.coroutines.yield

/**
 * Only kind 1 does anything; emissions with any other kind are ignored.
 */
class ViewerRouter(val kind: Byte) : FlowCollector<Any?> {
    /**
     * The caller must set this to an Android Context before the first kind 1 emission, or the cast
     * fails.
     */
    var context: Any? = null

    override suspend fun emit(value: Any?) {
        val o = value

        when (kind) {
            1.toByte() -> {
                val oc = o as NavBackStackEntry

                val f = oc.destination
                // NoRoute is checked first and is recorded as the list screen.
                val z = f.hasRoute(NoRoute::class)

                val listRoute = ListRoute

                val route: Any?
                when {
                    z -> {
                        route = listRoute
                    }
                    f.hasRoute(MapRoute::class) -> {
                        val s = oc.toRoute<MapRoute>().mapId
                        route = ViewerRoute(s)
                    }
                    // SettingsMapRoute and MapSymbolsRoute both become MapSettings, so both are
                    // stored as "settings:<mapId>".
                    f.hasRoute(SettingsMapRoute::class) -> {
                        val settingsRoute = oc.toRoute<SettingsMapRoute>()
                        route = MapSettings(settingsRoute.mapId)
                    }
                    f.hasRoute(MapSymbolsRoute::class) -> {
                        val s = oc.toRoute<MapSymbolsRoute>().mapId
                        route = MapSettings(s)
                    }
                    f.hasRoute(PrefsScreen::class) -> {
                        val prefsRoute = PrefsRoute
                        route = prefsRoute
                    }
                    f.hasRoute(AboutScreen::class) -> {
                        val aboutRoute = AboutRoute
                        route = aboutRoute
                    }
                    else -> {
                        route = null
                    }
                }

                // Destinations without a mapped route leave the last saved screen unchanged.
                if (route != null) {
                    val context = this.context as Context

                    // The keys are list, prefs, about, viewer:<mapId> and settings:<mapId>, so a
                    // MapRoute with mapId 7 is saved as viewer:7.
                    val v = when (route) {
                        listRoute -> "list"
                        is ViewerRoute -> {
                            val mapId = route.mapId
                            "viewer:" + mapId
                        }
                        is MapSettings -> {
                            val mapId = route.mapId
                            "settings:" + mapId
                        }
                        PrefsRoute -> "prefs"
                        AboutRoute -> "about"
                        else -> throw NoWhenBranchMatchedException()
                    }

                    // Mode 0 is Context.MODE_PRIVATE.
                    val sharedPreferences = context.getSharedPreferences("viewer_state", 0)

                    val edit = sharedPreferences.edit()
                    edit.putString("last_screen", v)
                    // apply writes in the background, so emit does not wait for the disk write.
                    edit.apply()
                }
            }

        }
    }
}
