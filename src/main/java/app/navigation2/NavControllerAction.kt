/*
 * A one-argument function object whose behavior is chosen by kind, with target holding the
 * captured value that each branch casts and uses. Kind 0 delegates to target, kinds 1 to 3 render
 * elements, kind 4 compares strings, kind 5 tests a deep-link argument name, kind 6 resolves a
 * back-stack entry against a graph, and every other kind restores saved state into a controller
 * obtained from a Context. Each branch casts target and arg to its own types, so pairing a kind
 * with the wrong target fails with ClassCastException.
 */
package app.navigation2

import android.content.Context
import android.os.Bundle
import androidx.room.x0_2
import kotlin.jvm.internal.Lambda
import t.e1_2
import t.z0

class NavControllerAction(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The controller argument is not stored; only graph is kept, and the kind is fixed at 6.
     */
    constructor(graph: w1.s0_2, controller: w1.h0) : this(graph, 6)

    override fun invoke(arg: Any?): Any? {
      when (kind) {
        0 -> {
          // Passes arg and the fixed string "listRecursively" to target's onPathResult and returns
          // whatever it yields.
          return (target as UnitValue).onPathResult((arg as ProjectCleaner), "listRecursively")
        }

        // Cases 1 to 3 render an element, naming a reference to the collection itself "(this)".
        1 -> {

          return if (arg === (target as z0)) "(this)" else arg.toString()
        }

        2 -> {

          return if (arg === (target as t.q0)) "(this)" else arg.toString()
        }

        3 -> {

          return if (arg === (target as e1_2)) "(this)" else arg.toString()
        }

        4 -> {

          // Uses Kotlin ==, so two nulls count as equal and a null and a non-null string do not.
          return arg as String? == target as String?
        }

        // True when the name is neither a path, query nor fragment argument.
        5 -> {
          val uri = arg as String
          val deepLink = target as w1.w
          val uriPattern = deepLink.b
          val arguments =
            deepLink.f.value as Map<String, w1.t_2>
          // Gathers the b value of every argument in the deep link's map into one list before it
          // is combined with the URI pattern.
          val args1 = ArrayList<Any?>()
          for (a in arguments.values) {
            u6.w.q0(
              a.b,
              args1
            )
          }
          val contained = u6.r_2.R0(
            args1,
            uriPattern
          )
          val missingRequiredArguments =
            deepLink.i.value as List<String>
          val missingRequiredArguments1 = u6.r_2.R0(
            missingRequiredArguments,
            contained
          )
          // The result is the negation of membership, so a name present in the final list yields
          // false.
          return !missingRequiredArguments1.contains(uri)
        }

        6 -> {

          fun resolveEntry(entry: w1.l_2, graph: w1.s0_2): w1.l_2? {

            val node = entry.i
            if (node != null) {
              entry.a()
              val destination = graph.c(node)
              if (destination != null) {
                // When the graph yields the entry's own node, the entry is returned as is instead
                // of being rebuilt.
                if (destination == node) {
                  return entry
                }
                val navController = graph.b()
                val backStack =
                  navController.h.a
                return k5.b_2.g(
                  backStack,
                  destination,
                  destination.e(entry.a()),
                  navController.h.g(),
                  navController.h.p
                )
              }
            }
            // Reached when the entry has no node or the graph finds no destination for it.
            return null
          }
          val entry = arg as w1.l_2
          val graph = target as w1.s0_2
          return resolveEntry(entry, graph)
        }

        else -> {
          // Restores the controller's saved navigator state and back stacks, if any.
          fun restoreState(
            navController: w1.e0,
            savedState: Bundle?
          ): w1.e0 {

            if (savedState != null) {
              // The class loader must be set before any parcelable is read, or custom Parcelable
              // classes in the bundle cannot be unmarshalled.
              savedState.classLoader = navController.a.classLoader
              navController.d = savedState.getBundle("android-support-nav:controller:navigatorState")
              navController.e = savedState.getParcelableArray("android-support-nav:controller:backStack")
              // Cleared first so that states from an earlier restore do not mix with those read
              // now.
              navController.n.clear()
              val destIds = savedState.getIntArray("android-support-nav:controller:backStackDestIds")
              val stackIds = savedState.getStringArrayList("android-support-nav:controller:backStackIds")
              // The two lists are paired by position: destIds [5, 9] with stackIds ["a", "b"] maps
              // 5 to "a" and 9 to "b".
              if (destIds != null && stackIds != null) {
                var index = 0
                for (id in destIds) {
                  navController.m.put(id, stackIds.get(index))
                  index++
                }
              }
              val stateIds = savedState.getStringArrayList("android-support-nav:controller:backStackStates")
              if (stateIds != null) {
                for (stateId in stateIds) {
                  // Each state id has its own key, formed by appending the id after the colon.
                  val parcelableArray = savedState.getParcelableArray(
                    "android-support-nav:controller:backStackStates:" + stateId
                  )
                  if (parcelableArray != null) {
                    val states = u6.p_2<w1.m_2>(parcelableArray.size)
                    for (parcelable in parcelableArray) {
                      states.addLast(parcelable as w1.m_2)
                    }
                    navController.n.put(stateId, states)
                  }
                }
              }
              // getBoolean returns false when the key is absent.
              navController.f = savedState.getBoolean("android-support-nav:controller:deepLinkHandled")
            }
            // With a null bundle the controller is returned untouched.
            return navController
          }
          val savedState = arg as Bundle?
          return restoreState(
            x0_2.a(target as Context),
            savedState
          )
        }
      }
    }
}
