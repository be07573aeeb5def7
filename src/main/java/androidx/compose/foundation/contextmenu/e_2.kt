/*
 * Turns one captured target and a kind code into a one-argument function. Each call casts the
 * target and the argument to the types its kind expects, then either forwards them to a helper or
 * runs a short inline body. Kinds 0 to 21 have their own branches, and any other value, negative
 * ones included, takes the ReceiveContentNode branch. A target or argument of the wrong type for
 * its kind fails at the cast when the function is invoked, not when it is built.
 */
package androidx.compose.foundation.contextmenu

import android.content.Context

import androidx.camera.view.PreviewView
import androidx.compose.foundation.content.ReceiveContentNode
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridIntervalContent
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt
import androidx.compose.ui.unit.Density
import androidx.lifecycle.j0
import androidx.room.b_2
import androidx.room.i0
import androidx.room.t0_2
import androidx.work.impl.utils.PreferenceUtils

import com.braribex.idstudio.ui.classlist.ClassListViewModel
import com.braribex.idstudio.ui.home.HomeViewModel
import com.braribex.idstudio.ui.settings.SettingsViewModel

import app.descriptor.f_2

import h8.k0_2
import h8.u0_2

import java.util.concurrent.Callable

import u6.q_2

// Runs one of several lambda bodies, chosen by kind.
public class e_2(
  val target: Any?,
  val kind: Int,
) : (Any?) -> Any? {
  // The third argument is accepted but not kept.
  public constructor(kind: Int, target: Any?, padding: Any?) : this(target, kind)

  override fun invoke(arg: Any?): Any? =
      when (kind) {
        0 -> ContextMenuGesturesKt.a(target as ContextMenuState, arg as Offset)
        1 -> LazyStaggeredGridIntervalContent.f(target as StaggeredGridItemSpan, arg as Int)
        2 -> LazyStaggeredGridState.c(target as LazyStaggeredGridState, arg as Float)
        3 ->
            BasicTextContextMenuProviderKt.c(
                target as BasicTextContextMenuProvider,
                arg as DisposableEffectScope,
            )
        4 -> SnapshotStateObserver.c(target as SnapshotStateObserver, arg)
        5 -> PlatformFontVariationSettings_androidKt.a(target as Density, arg as FontVariation.Setting)
        6 -> {
          (target as j0<Long>).value = PreferenceUtils.a(arg as Long)
          Unit
        }
        // The argument is ignored here. The Callable's result is returned, and any exception it
        // throws passes straight out of invoke.
        7 -> {
          @Suppress("UNCHECKED_CAST")
          val callable = target as Callable<Any?>
          callable.call()
        }
        8 -> {
          (target as i0).h = arg as q2.a_2
          Unit
        }
        9 -> (target as t0_2).createOpenHelper(arg as b_2)
        // The argument is ignored, and m always receives null.
        10 -> {
          (target as b8.d_2).m(null)
          Unit
        }
        11 -> (target as PreviewView).also { arg as Context }
        12 -> {
          (target as ClassListViewModel).setSearchQuery(arg as String)
          Unit
        }
        // Adds the "type" element first, then names the "value" element by wrapping c() of the
        // target's b, so a value X gives kotlinx.serialization.Polymorphic<X>.
        13 -> {
          val builder = arg as f8.a_2
          f8.a_2.a(builder, "type", u0_2.b)
          val serialName =
              "kotlinx.serialization.Polymorphic<" +
                  ((target as o2.g_2).b as kotlin.jvm.internal.h_2).c() +
                  ">"
          val serialKind = f8.c_2.h
          val typeParameters = emptyArray<f8.e_2>()
          // Only when the i0 check is false and the kind is not f8.g_2.g does the branch add
          // "value" and return Unit. In either other case the message goes to coil.a_2.t and the
          // branch yields null.
          if (!q7.m_2.i0(serialName)) {
            if (serialKind != f8.g_2.g) {
              val valueBuilder = f8.a_2(serialName)
              f8.a_2.a(
                  builder,
                  "value",
                  f_2(serialName, serialKind, valueBuilder.b.size, q_2.y0(typeParameters), valueBuilder),
              )
              Unit
            } else {
              coil.a_2.t("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
              null
            }
          } else {
            coil.a_2.t("Blank serial names are prohibited")
            null
          }
        }
        14 -> {
          (target as HomeViewModel).setSearchQuery(arg as String)
          Unit
        }
        15 -> {
          // Formats an entry as the name in e, a colon and a space, then f() of the element at the
          // same index in f. For example, index 0 gives e[0], then ": ", then f[0].f(). An index
          // past the end of either array throws.
          target as f_2
          val index = arg as Int
          target.e[index] + ": " + target.f[index].f()
        }
        16 -> {
          target as k0_2
          val index = arg as Int
          target.e[index] + ": " + target.c(index).f()
        }
        17 -> {
          (target as SettingsViewModel).setConfirmDelete(arg as Boolean)
          Unit
        }
        // The list is read from the state on each call, so it reflects the current value. The
        // element must be a Map.Entry, and an index out of range throws IndexOutOfBoundsException.
        18 -> {
          val targetValue = target as State<List<*>>
          val index = arg as Int
          (targetValue.value.get(index) as Map.Entry<*, *>).key
        }
        19 -> (target as q7.j).d(arg as Int)
        // Comparing by identity lets a collection that contains itself print the marker instead of
        // recursing into its own toString. A null element prints as null.
        20 -> if (arg === target) "(this Collection)" else arg.toString()
        // Applies the same identity rule to both key and value. For example, key a mapped to the
        // map itself gives a=(this Map).
        21 -> {
          val mapKeyValue = arg as Map.Entry<*, *>
          val key = mapKeyValue.key
          StringBuilder()
              .append(if (key === target) "(this Map)" else key.toString())
              .append('=')
              .append(
                  mapKeyValue.value.let { value ->
                    if (value === target) "(this Map)" else value.toString()
                  }
              )
              .toString()
        }
        else -> ReceiveContentNode.a(target as ReceiveContentNode, arg as DragAndDropEvent)
      }
}
