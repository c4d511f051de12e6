package com.calvizo.bistro

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IMapFragmentDelegate
import com.google.android.gms.maps.internal.IMapViewDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MarkerOptions
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.tan

/** A camera update of the stand-in: the new camera from the current one and the map's width and height. */
private typealias CameraMove = (CameraPosition, Int, Int) -> CameraPosition

/**
 * A stand-in for the Google Maps renderer, for the test host. On a device, play-services-maps
 * loads its renderer (the creator behind SupportMapFragment, MapView, GoogleMap, CameraUpdateFactory and
 * BitmapDescriptorFactory) from the Play services app; a Robolectric host has none, so a map never
 * becomes ready. [install] puts this stand-in where the library keeps the renderer it loaded, and
 * from then on the library's own classes (SupportMapFragment.getMapAsync, MapView.getMapAsync, GoogleMap, UiSettings,
 * CameraUpdateFactory, Projection) run over it.
 *
 * It draws nothing. It keeps what the app's code reads back: the camera (moveCamera and
 * animateCamera set it, then the camera move-started and idle listeners are told on the main
 * looper, as the renderer does when a move ends), the UI settings, map type, padding and style,
 * and the shapes added until clear(), and a marker's position and visibility. The map has loaded
 * (its map-loaded callback is told) right after it is ready. Points go to the screen in Web
 * Mercator around the camera target. The my-location layer reports no fix, and map gestures
 * never come.
 */
object GoogleMapStandIn {

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Sets the library's cache of the loaded renderer (zzca.zzc, the creator zzf) to the stand-in. */
    fun install() {
        val creatorType = Class.forName("com.google.android.gms.maps.internal.zzf")
        val creator = standIn(creatorType) { method, args ->
            when (method.name) {
                "zzd" -> 1 // the renderer's kind: the legacy one (2 is the latest)
                "zze" -> cameraUpdateFactory
                "zzf" -> MapDelegate().fragmentDelegate
                "zzg" -> MapDelegate().viewDelegate(ObjectWrapper.unwrap(args[0] as IObjectWrapper) as Context)
                "zzj" -> standIn(method.returnType) { descriptor, values ->
                    // A bitmap descriptor holds what it was made from (a bitmap, an asset name, a hue).
                    ObjectWrapper.wrap(values.firstOrNull() ?: descriptor.name)
                }
                else -> Unanswered
            }
        }
        Class.forName("com.google.android.gms.maps.internal.zzca").getDeclaredField("zzc")
            .apply { isAccessible = true }
            .set(null, creator)
    }

    private val cameraUpdateFactory = standIn(ICameraUpdateFactoryDelegate::class.java) { method, args ->
        val move: CameraMove? = when (method.name) {
            "newCameraPosition" -> ({ _, _, _ -> args[0] as CameraPosition })
            "newLatLng" -> ({ camera, _, _ -> CameraPosition(args[0] as LatLng, camera.zoom, camera.tilt, camera.bearing) })
            "newLatLngZoom" -> ({ camera, _, _ -> CameraPosition(args[0] as LatLng, args[1] as Float, camera.tilt, camera.bearing) })
            "newLatLngBounds" -> ({ camera, width, height ->
                val bounds = args[0] as LatLngBounds
                val padding = 2 * args[1] as Int
                CameraPosition(bounds.center, fitZoom(bounds, width - padding, height - padding), camera.tilt, camera.bearing)
            })
            "zoomBy" -> ({ camera, _, _ -> CameraPosition(camera.target, camera.zoom + args[0] as Float, camera.tilt, camera.bearing) })
            "zoomIn" -> ({ camera, _, _ -> CameraPosition(camera.target, camera.zoom + 1, camera.tilt, camera.bearing) })
            "zoomOut" -> ({ camera, _, _ -> CameraPosition(camera.target, camera.zoom - 1, camera.tilt, camera.bearing) })
            "zoomTo" -> ({ camera, _, _ -> CameraPosition(camera.target, args[0] as Float, camera.tilt, camera.bearing) })
            else -> null
        }
        if (move == null) Unanswered else ObjectWrapper.wrap(move)
    }

    /** One map: its fragment's delegate, the map delegate GoogleMap wraps, and their state. */
    private class MapDelegate {
        var view: View? = null
        var camera = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)
        val values = HashMap<String, Any?>()
        val shapes = ArrayList<Any?>()

        val uiValues = HashMap<String, Any?>()

        val uiSettings = standIn(IUiSettingsDelegate::class.java, uiValues) { method, args ->
            if (method.name != "setAllGesturesEnabled") return@standIn Unanswered
            listOf("Scroll", "Zoom", "Tilt", "Rotate").forEach { uiValues["${it}GesturesEnabled"] = args[0] }
            null
        }

        val projection = standIn(IProjectionDelegate::class.java) { method, args ->
            if (method.name != "toScreenLocation") return@standIn Unanswered
            val point = args[0] as LatLng
            val scale = 256 * 2.0.pow(camera.zoom.toDouble()) * (view?.resources?.displayMetrics?.density ?: 1f)
            val padding = values["Padding"] as? IntArray ?: IntArray(4)
            val centreX = padding[0] + ((view?.width ?: 0) - padding[0] - padding[2]) / 2.0
            val centreY = padding[1] + ((view?.height ?: 0) - padding[1] - padding[3]) / 2.0
            ObjectWrapper.wrap(
                Point(
                    (centreX + (mercatorX(point) - mercatorX(camera.target)) * scale).roundToInt(),
                    (centreY + (mercatorY(point) - mercatorY(camera.target)) * scale).roundToInt()
                )
            )
        }

        val map: IGoogleMapDelegate = standIn(IGoogleMapDelegate::class.java, values) { method, args ->
            when (method.name) {
                "getCameraPosition" -> camera
                "moveCamera", "animateCamera", "animateCameraWithCallback", "animateCameraWithDurationAndCallback" -> {
                    @Suppress("UNCHECKED_CAST")
                    val move = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as CameraMove
                    camera = move(camera, view?.width ?: 0, view?.height ?: 0)
                    mainHandler.post {
                        values["OnCameraMoveStartedListener"]?.let {
                            call(it, GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION)
                        }
                        values["OnCameraIdleListener"]?.let { call(it) }
                        // The animation's callback: its end (zzd.zzb).
                        args.drop(1).lastOrNull { it != null && it !is Int }?.let { call(it) }
                    }
                    null
                }
                "setPadding" -> { values["Padding"] = intArrayOf(args[0] as Int, args[1] as Int, args[2] as Int, args[3] as Int); null }
                "getUiSettings" -> uiSettings
                "getProjection" -> projection
                "setMapStyle" -> { values["MapStyle"] = args[0]; true }
                // A map that draws nothing has loaded once its caller's turn of the main looper is over.
                "setOnMapLoadedCallback" -> { args[0]?.let { callback -> mainHandler.post { call(callback) } }; null }
                "clear" -> { shapes.clear(); null }
                "addMarker", "addPolygon", "addPolyline", "addCircle", "addGroundOverlay", "addTileOverlay" -> {
                    val options = args[0]
                    shapes += options
                    standIn(method.returnType) { shapeMethod, _ ->
                        when {
                            shapeMethod.name == "remove" -> { shapes.remove(options); null }
                            // A marker's reads (zzx, its names shrunk): its position and visibility
                            // as added (zzi, zzG); its info window is never shown (zzF).
                            options is MarkerOptions && shapeMethod.name == "zzi" -> options.position
                            options is MarkerOptions && shapeMethod.name == "zzG" -> options.isVisible
                            options is MarkerOptions && shapeMethod.name == "zzF" -> false
                            else -> Unanswered
                        }
                    }
                }
                else -> Unanswered
            }
        } as IGoogleMapDelegate

        val fragmentDelegate = standIn(IMapFragmentDelegate::class.java) { method, args ->
            when (method.name) {
                "onCreateView" -> {
                    val inflater = ObjectWrapper.unwrap(args[0] as IObjectWrapper) as LayoutInflater
                    ObjectWrapper.wrap(FrameLayout(inflater.context).also { view = it })
                }
                "getMap" -> map
                "isReady" -> view != null
                // The map is ready once the caller's turn of the main looper is over.
                "getMapAsync" -> { mainHandler.post { call(args[0]!!, map) }; null }
                else -> Unanswered
            }
        }

        /** A MapView's delegate (ChatSdkShareLocationActivity's map): its view in [context], over the same map. */
        fun viewDelegate(context: Context) = standIn(IMapViewDelegate::class.java) { method, args ->
            when (method.name) {
                "getView" -> ObjectWrapper.wrap(view ?: FrameLayout(context).also { view = it })
                "getMap" -> map
                "getMapAsync" -> { mainHandler.post { call(args[0]!!, map) }; null }
                else -> Unanswered
            }
        }
    }

    /** Calls a listener of the library (a one-method interface, its method zzb) with [args]. */
    private fun call(listener: Any, vararg args: Any?) {
        listener.javaClass.methods.first { it.name == "zzb" && it.parameterCount == args.size }
            .apply { isAccessible = true }
            .invoke(listener, *args)
    }

    private fun mercatorX(point: LatLng) = (point.longitude + 180) / 360

    private fun mercatorY(point: LatLng): Double {
        val latitude = Math.toRadians(point.latitude)
        return (1 - ln(tan(latitude) + 1 / cos(latitude)) / PI) / 2
    }

    /** The largest zoom at which [bounds] fits in width x height (in map tiles of 256). */
    private fun fitZoom(bounds: LatLngBounds, width: Int, height: Int): Float {
        val spanX = abs(mercatorX(bounds.northeast) - mercatorX(bounds.southwest))
        val spanY = abs(mercatorY(bounds.northeast) - mercatorY(bounds.southwest))
        return log2(min(width / (256 * spanX), height / (256 * spanY))).toFloat().coerceIn(0f, 21f)
    }

    /** Marks a call the stand-in's own answers leave to [standIn]'s defaults. */
    private object Unanswered

    /**
     * An implementation of [type] over a Proxy. [answer] goes first; then a setter stores its value
     * in [values] (under the name without "set"), a getter reads it back (the type's default when
     * never set), and other calls that return nothing do nothing: they are the lifecycle and
     * listener calls of a renderer that draws nothing. Any other call fails, naming itself.
     */
    private fun standIn(
        type: Class<*>,
        values: HashMap<String, Any?> = HashMap(),
        answer: (Method, Array<Any?>) -> Any?
    ): Any = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, arguments ->
        val args = arguments ?: emptyArray()
        val name = method.name
        val answered = answer(method, args)
        val returnType = method.returnType
        when {
            answered !== Unanswered -> answered
            name == "asBinder" -> null
            name == "equals" -> proxy === args[0]
            name == "hashCode" -> System.identityHashCode(proxy)
            name == "toString" -> "${type.name} stand-in"
            name.startsWith("set") && args.size == 1 -> {
                values[name.removePrefix("set")] = args[0]
                if (returnType == java.lang.Boolean.TYPE) true else null
            }
            name.startsWith("is") || name.startsWith("get") -> {
                values[name.removePrefix("is").removePrefix("get")] ?: when (returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Float.TYPE -> 0f
                    else -> null
                }
            }
            returnType == Void.TYPE -> null
            else -> throw UnsupportedOperationException("the map stand-in does not answer ${type.simpleName}.$name")
        }
    }
}
