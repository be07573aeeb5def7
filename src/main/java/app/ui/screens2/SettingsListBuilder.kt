/*
 * Fills a lazy list with seven settings items when invoked with a LazyListScope. The constructor
 * stores its arguments in untyped fields, and invoke casts them back for kind 2. Callers must pass
 * the settings state, the view model, two further states and a no-argument action in the slots
 * those casts expect. Each item wraps its content in composableLambdaInstance with a fixed key,
 * and the order of the item calls is the order on screen. Any kind other than 2 adds nothing and
 * returns Unit.
 */
package app.ui.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.settings.ScreenContentLambda
import app.settings.SettingsComposables
import app.settings.composableContent
import app.settings.SettingsItemContent
import app.settings.SettingsScreenLambda
import com.braribex.idstudio.ui.settings.SettingsViewModel

// ScreenBuilderLambda's settings list (kind 2, the kind the built screens construct); ScreenBuilderLambda.kt,
// whose other kinds call classes no file holds, stays out of the build.
class ScreenBuilderLambda : Function1<Any?, Any?> {

    /**
     * Only kind 2 adds items in invoke.
     */
    @JvmField
    val kind: Int

    @JvmField
    val input: Any?

    @JvmField
    val nameState: Any?

    @JvmField
    val xlsxFlag: Any?

    @JvmField
    val zipFlag: Any?

    @JvmField
    val uriState: State<*>?

    @JvmField
    val doneFlag: Any?

    constructor(
        input: Any?,
        uriState: State<*>?,
        nameState: Any?,
        xlsxFlag: State<*>?,
        zipFlag: State<*>?,
        doneFlag: Any?,
        kind: Int,
    ) {
        // For kind 2, nameState must hold the SettingsViewModel and doneFlag a () -> Any?.
        // xlsxFlag and zipFlag arrive typed as State but are stored as Any?.
        this.kind = kind
        this.input = input
        this.uriState = uriState
        this.nameState = nameState
        this.xlsxFlag = xlsxFlag
        this.zipFlag = zipFlag
        this.doneFlag = doneFlag
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(phase: Any?): Any? {
        // The when has no else branch, so other kinds go straight to returning Unit and leave the
        // list untouched.
        when (kind) {
            2 -> {
                // uriState is the one field not cast here. It is asserted non-null at the second
                // item, which throws if a kind-2 builder was given null.
                val settingsState = input as State<*>
                val model = nameState as SettingsViewModel
                val firstState = xlsxFlag as State<*>
                val secondState = zipFlag as State<*>
                val onAction = doneFlag as () -> Any?
                val scope = phase as LazyListScope
                // No key is given to item, so items are identified by position. Reordering these
                // calls reorders the settings on screen.
                scope.item(
                    content = composableContent<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-221939124, true, ScreenContentLambda(settingsState, 2))),
                )
                scope.item(
                    content = composableContent<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(859142339, true, SettingsScreenLambda(uriState!!, model))),
                )
                // firstState, model and secondState are passed to a_2 in that order.
                scope.item(
                    content = composableContent<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                        301158276,
                        true,
                        androidx.compose.material3.carousel.a_2(firstState, model, secondState, 5),
                    )),
                )
                // One content class renders two items, told apart by the second argument: 0 here
                // and 1 in the next item.
                scope.item(
                    content = composableContent<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-256825787, true, SettingsItemContent(model, 0))),
                )
                scope.item(
                    content = composableContent<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(-814809850, true, SettingsItemContent(model, 1))),
                )
                // This item uses a shared content instance from SettingsComposables and takes
                // nothing from this builder.
                scope.item(content = composableContent<@Composable LazyItemScope.() -> Unit>(SettingsComposables.itemContent))
                // The last item is the only one given onAction, together with the view model.
                scope.item(
                    content = composableContent<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(
                        -1930777976,
                        true,
                        androidx.compose.foundation.contextmenu.i_2(7, model, onAction),
                    )),
                )
            }

        }
        // Returns Unit to meet the Function1 contract; callers get no value back.
        return Unit
    }
}
