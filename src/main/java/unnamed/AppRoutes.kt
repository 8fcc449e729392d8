package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

// Destinations of the root navigation host. Each route carries a hand-written serializer (on its
// companion, or on the object itself), which is where type-safe navigation looks it up.

/** The library list, the start destination. */
object NoRoute {
    fun serializer(): KSerializer<NoRoute> = ObjectRouteSerializer("list", NoRoute)
}

/** The map viewer for one map. */
class MapRoute(@JvmField var mapId: String = "") {
    override fun equals(other: Any?) = other is MapRoute && other.mapId == mapId
    override fun hashCode() = mapId.hashCode()
    override fun toString() = "MapRoute(mapId=$mapId)"

    companion object {
        fun serializer(): KSerializer<MapRoute> = MapIdRouteSerializer("viewer", ::MapRoute) { it.mapId }
    }
}

/** The settings screen of one map. */
class SettingsMapRoute(@JvmField var mapId: String = "") {
    override fun equals(other: Any?) = other is SettingsMapRoute && other.mapId == mapId
    override fun hashCode() = mapId.hashCode()
    override fun toString() = "SettingsMapRoute(mapId=$mapId)"

    companion object {
        fun serializer(): KSerializer<SettingsMapRoute> = MapIdRouteSerializer("settings", ::SettingsMapRoute) { it.mapId }
    }
}

/** The app preferences screen. */
object PrefsScreen {
    fun serializer(): KSerializer<PrefsScreen> = ObjectRouteSerializer("prefs", PrefsScreen)
}

/** The about screen. */
object AboutScreen {
    fun serializer(): KSerializer<AboutScreen> = ObjectRouteSerializer("about", AboutScreen)
}

/** The serializer companion of [MapSymbolsRoute]. */
class MapSymbolsRouteCompanion {
    fun serializer(): KSerializer<MapSymbolsRoute> =
        MapIdRouteSerializer("symbols", { MapSymbolsRoute().apply { this.mapId = it } }) { it.mapId }
}

// What "last_screen" in viewer_state names: parsed at start and written on each destination change.

object ListRoute

object PrefsRoute

object AboutRoute

class ViewerRoute(@JvmField var mapId: String = "") {
    override fun equals(other: Any?) = other is ViewerRoute && other.mapId == mapId
    override fun hashCode() = mapId.hashCode()
    override fun toString() = "ViewerRoute(mapId=$mapId)"
}

/** Serializer of a route object without arguments. */
class ObjectRouteSerializer<T : Any>(name: String, private val instance: T) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name)

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {}

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        while (decodeElementIndex(descriptor) != CompositeDecoder.DECODE_DONE) {
            // a route object has no elements to read
        }
        instance
    }
}

/** Serializer of a route with one string argument, mapId. */
class MapIdRouteSerializer<T : Any>(name: String, private val create: (String) -> T, private val mapIdOf: (T) -> String) : KSerializer<T> {
    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(name) { element<String>("mapId") }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {
        encodeStringElement(descriptor, 0, mapIdOf(value))
    }

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        var mapId: String? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> mapId = decodeStringElement(descriptor, 0)
                CompositeDecoder.DECODE_DONE -> break
                else -> throw IllegalArgumentException("Unexpected element $index")
            }
        }
        create(mapId ?: throw IllegalArgumentException("mapId missing"))
    }
}
