/*
 * Robolectric tests for Lottie path contents, a paint wrapper, a saved-state restarter, an ad-id
 * future adapter and a file URI helper, each driven directly with hand-built inputs rather than
 * through a screen. The Lottie tests share one LottieDrawable and one layer parsed from a minimal
 * composition, since every content type needs both.
 */
package lib

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager
import animation.content.ShapeContent
import animation.content.StrokeContent
import animation.content.TrimPathContent
import app.adid.AdIdManagerFutures
import app.paint.PaintCompat
import app.util.FileUriProvider
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.CubicCurveData
import com.airbnb.lottie.model.animatable.AnimatableColorValue
import com.airbnb.lottie.model.animatable.AnimatableFloatValue
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue
import com.airbnb.lottie.model.animatable.AnimatableShapeValue
import com.airbnb.lottie.model.content.ShapeData
import com.airbnb.lottie.model.content.ShapePath
import com.airbnb.lottie.model.content.ShapeStroke
import com.airbnb.lottie.model.content.ShapeTrimPath
import com.airbnb.lottie.model.layer.BaseLayer
import com.airbnb.lottie.model.layer.CompositionLayer
import com.airbnb.lottie.value.Keyframe
import com.airbnb.lottie.value.LottieValueCallback
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import savedstate.restarter.SavedStateOwner
import savedstate.restarter.SavedStateRestarter

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LibraryPiecesTest {
    private val drawable = LottieDrawable()
    /**
     * Lazy, so the composition is parsed only by tests that touch the layer. The CompositionLayer
     * serves as the owner that contents register their animations with.
     */
    private val layer: BaseLayer by lazy {
        val json = """{"v":"5.5.7","fr":30,"ip":0,"op":30,"w":100,"h":100,
            "layers":[{"ty":3,"nm":"n","ind":1,"ip":0,"op":30,"st":0,"ks":{}}]}"""
        val composition = LottieCompositionFactory.fromJsonStringSync(json, null).value!!
        CompositionLayer(drawable, composition.layers[0], emptyList(), composition)
    }

    /**
     * A single keyframe holding v, so the animatable gives the same value at every frame.
     */
    private fun floats(v: Float) = AnimatableFloatValue(listOf(Keyframe(v)))

    @Test
    fun fillPathOfASquareIsTrimmedToHalf() {
        // A square of side 100 starting at (0,0). Three corners plus closed=true give four edges,
        // and placing both control points on the end vertex makes each cubic a straight line, so
        // the perimeter is 400.
        val corners = listOf(PointF(100f, 0f), PointF(100f, 100f), PointF(0f, 100f))
        val square = ShapeData(PointF(0f, 0f), true, corners.map { CubicCurveData(PointF(), PointF(), it).apply {
            setControlPoint1(it.x, it.y); setControlPoint2(it.x, it.y) } })
        val fill = ShapeContent(drawable, layer, ShapePath("square", 0, AnimatableShapeValue(listOf(Keyframe(square))), false))
        // Start 0, end 50 and offset 0, all in percent; SIMULTANEOUSLY trims each path on its own.
        val trim = TrimPathContent(layer, ShapeTrimPath("half", ShapeTrimPath.Type.SIMULTANEOUSLY,
            floats(0f), floats(50f), floats(0f), false))
        // The trim is passed among the contents before the shape, which is where a shape content
        // picks up the trims that apply to it.
        fill.setContents(listOf(trim), emptyList())

        val path = fill.getPath()
        assertEquals(200f, PathMeasure(path, false).length, 1f)   // perimeter 400, trimmed 0..50 %
    }

    @Test
    fun colorFilterCallbackAnimatesTheFilterNotTheColorAgain() {
        // A red stroke at opacity 100 and width 2.
        val stroke = ShapeStroke("s", null, emptyList(), AnimatableColorValue(listOf(Keyframe(Color.RED))),
            AnimatableIntegerValue(listOf(Keyframe(100))), floats(2f),
            ShapeStroke.LineCapType.BUTT, ShapeStroke.LineJoinType.MITER, 4f, false)
        val solid = StrokeContent(drawable, layer, stroke)
        // Adding a COLOR_FILTER callback creates colorFilterAnimation and registers it with the
        // layer. The counts below check that each animation is registered exactly once, by
        // identity.
        solid.addValueCallback(LottieProperty.COLOR_FILTER,
            LottieValueCallback<ColorFilter>(PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_IN)))

        // Reads BaseLayer's private field by name, so renaming that field breaks this test.
        val animations = BaseLayer::class.java.getDeclaredField("animations").apply { isAccessible = true }
            .get(layer) as List<*>
        assertEquals(1, animations.count { it === solid.colorAnimation })
        assertEquals(1, animations.count { it === solid.colorFilterAnimation })
    }

    @Test
    fun paintCompatClampsAlpha() {
        val paint = PaintCompat(PorterDuff.Mode.DST_IN)
        // 0x80 is half alpha on red. Alpha 300 clamps to 255 and keeps the RGB, giving 0xFFFF0000,
        // and -5 clamps to 0.
        paint.color = 0x80FF0000.toInt()
        paint.alpha = 300
        assertEquals(0xFFFF0000.toInt(), paint.color)
        paint.alpha = -5
        assertEquals(0, paint.alpha)
    }

    /**
     * A minimal SavedStateOwner whose registry comes from its own restarter, playing the part of
     * an activity or fragment.
     */
    private class Host : SavedStateOwner {
        val lifecycleRegistry = LifecycleRegistry(this)
        val restarter = SavedStateRestarter.restarterFor(this)
        override val lifecycle: Lifecycle get() = lifecycleRegistry
        override val savedStateRegistry get() = restarter.getRegistry()
    }

    @Test
    fun restarterSavesAndRestoresABundle() {
        val first = Host()
        // The order follows an activity's: restore (with null on a fresh start), then move to
        // CREATED, then use the registry.
        first.restarter.performRestore(null)
        first.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // The provider runs during performSave, and the bundle it returns is stored under
        // "counter" inside the saved bundle.
        first.savedStateRegistry.registerSavedStateProvider("counter") { bundleOf("value" to 7) }
        val saved = Bundle()
        first.restarter.performSave(saved)

        val second = Host()
        // A second owner restored from the same bundle plays a recreated activity, so consuming
        // "counter" yields value 7.
        second.restarter.performRestore(saved)
        second.lifecycleRegistry.currentState = Lifecycle.State.CREATED
        assertEquals(7, second.savedStateRegistry.consumeRestoredStateForKey("counter")!!.getInt("value"))
    }

    @Test
    fun adIdFutureCompletesWithTheManagersAdId() {
        val manager = object : AdIdManager() {
            override suspend fun getAdId() = AdId("ad-1", true)
        }
        // The timeout makes a hang fail the test after 5 seconds instead of blocking it; the
        // manager answers at once.
        val adId = AdIdManagerFutures.Api33Ext4JavaImpl(manager).getAdIdAsync().get(5, TimeUnit.SECONDS)
        assertEquals(AdId("ad-1", true), adId)
    }

    @Test
    fun fileUriProviderGivesAContentUri() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // FileProvider takes its authority and paths from the manifest. The expected URI shows
        // that a.jpg in filesDir maps under the path name "files".
        org.robolectric.Robolectric.setupContentProvider(androidx.core.content.FileProvider::class.java)
        val uri = FileUriProvider.getUriForFile(context, File(context.filesDir, "a.jpg"))
        assertEquals("content://com.galleryvault.photohide.calculatorvault.provider/files/a.jpg", uri.toString())
    }
}
