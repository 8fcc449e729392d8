package unnamed

import android.content.Context
import android.os.Build
import android.view.View

class ViewerRouter(val kind: Byte) : Handler2 {
    var context: Any? = null

    /**
     * When [s] is the holder's key, reloads the list in the background and stores it in the
     * holder's state.
     */
    fun saveLastScreen(s: String, cont: Continuation<*>?): Any? {
        val f = context as AnnotationStateHolder
        val e: SaveLastScreenFrame
        // A SaveLastScreenFrame whose label has the sign bit set is this call being resumed. The
        // bit is cleared first.
        if (cont is SaveLastScreenFrame && (cont.label and Int.MIN_VALUE) != 0) {
            e = cont
            e.label -= Int.MIN_VALUE
        } else {
            e = SaveLastScreenFrame(this, cont)
        }
        var h = e.result
        val suspended = CoroutineSuspended.COROUTINE_SUSPENDED
        val label = e.label

        if (label != 2) {
            if (label == 1) {
                ResultUtil.throwOnFailure(h)
            } else if (label == 0) {
                ResultUtil.throwOnFailure(h)
                // Keys other than the holder's own end the call without loading.
                if (s != f.key) {
                    return Unit
                }
                e.label = 1
                // The call yields once before the load.
                if (YieldSupport.yieldNow(e) == suspended) return suspended
            } else {
                Logger.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val loader = LoadListBlock(f, null, 0)
            e.label = 2
            // The list is loaded on the background dispatcher. Label 2 resumes below with its
            // result.
            h = CoroutineUtil.withContext(DispatcherPool.background, loader, e)
            if (h == suspended) return suspended
        } else {
            ResultUtil.throwOnFailure(h)
        }

        // A null result leaves both the loading flag and the state untouched.
        val list = h as List<*>?
        if (list != null) {
            f.loading.set(false)
            val f1 = f.state
            var value: Any?
            do {
                value = f1.getValue()
            } while (!f1.compareAndSet(value, KindQuiet.copy(value as KindQuiet, list, null, null, null, null, null, false, false, 505)))
        }
        return Unit
    }

    override fun handle(o: Any?, cont: Continuation<Any?>?): Any? {
        val unit = Unit

        when (kind) {
            0.toByte() -> {
                val xn = context as ImportLog
                val sdk = Build.VERSION.SDK_INT

                // startStylusHandwriting exists from API 34 on. Lower levels do nothing.
                if (sdk >= 34) {
                    xn.inputMethodManager().startStylusHandwriting(xn.view as View)
                }

                return unit
            }

            1.toByte() -> {
                val oc = o as ViewerState

                val f = oc.destination
                // The branches are tested in order, and the first route that matches wins.
                val z = ComposeUtils.hasRoute(f, ClassRef.of(ViewerRoute::class.java))

                val listRoute = ListRoute

                val route: Any?
                when {
                    z -> {
                        route = listRoute
                    }
                    ComposeUtils.hasRoute(f, ClassRef.of(MapRoute::class.java)) -> {
                        val s = (UiHelpers.toRoute(oc, ClassRef.of(MapRoute::class.java)) as MapRoute).fileName
                        val hs = SettingsMapRoute()
                        route = hs
                        hs.fileName = s
                    }
                    // SettingsRoute and MapSymbolsRoute both become MapSettings, so both are
                    // stored as "settings:<path>".
                    ComposeUtils.hasRoute(f, ClassRef.of(SettingsRoute::class.java)) -> {
                        val settingsRoute = UiHelpers.toRoute(oc, ClassRef.of(SettingsRoute::class.java)) as SettingsRoute
                        route = MapSettings(settingsRoute.path)
                    }
                    ComposeUtils.hasRoute(f, ClassRef.of(MapSymbolsRoute::class.java)) -> {
                        val s = (UiHelpers.toRoute(oc, ClassRef.of(MapSymbolsRoute::class.java)) as MapSymbolsRoute).path
                        route = MapSettings(s)
                    }
                    // Both preference screens are stored as "prefs".
                    ComposeUtils.hasRoute(f, ClassRef.of(PreferencesRoute::class.java)) || ComposeUtils.hasRoute(f, ClassRef.of(PrefsScreen::class.java)) -> {
                        val prefsRoute = PrefsRoute
                        route = prefsRoute
                    }
                    ComposeUtils.hasRoute(f, ClassRef.of(AboutScreen::class.java)) -> {
                        val aboutRoute = AboutRoute
                        route = aboutRoute
                    }
                    else -> {
                        route = null
                    }
                }

                // A destination that matches no route leaves the stored value unchanged.
                if (route != null) {
                    val context = this.context as Context

                    val v = when (route) {
                        listRoute -> "list"
                        is SettingsMapRoute -> {
                            val fileName = route.fileName
                            "viewer:" + fileName
                        }
                        is MapSettings -> {
                            val pathUri = route.path
                            "settings:" + pathUri
                        }
                        PrefsRoute -> "prefs"
                        AboutRoute -> "about"
                        else -> {
                            Logger.noWhenBranchMatched()
                            return null
                        }
                    }

                    // Mode 0 is MODE_PRIVATE. apply() writes to disk asynchronously.
                    val sharedPreferences = context.getSharedPreferences("viewer_state", 0)

                    val edit = sharedPreferences.edit()
                    edit.putString("last_screen", v)
                    edit.apply()
                }
                return unit
            }

            2.toByte() -> {
                return saveLastScreen(o as String, cont)
            }

            3.toByte() -> {
                val floatValue = (o as Number).toFloat()
                (context as ViewerState2).state.update(floatValue)
                return unit
            }

            else -> {
                val hp = o as Identity?
                val f = context as IntState?
                if (hp !is Progress && hp !is ActionHandler) {
                    if (hp is ProgressValueA || hp is DecorationWrapper || hp is ProgressValueB) {
                        f!!.setIntValue(f.intValue() - 1)
                    }
                } else {
                    f!!.setIntValue(f.intValue() + 1)
                }
                return unit
            }
        }
    }
}
