/*
 * Composable content for a text button on the home screen. When Compose runs it, it builds or
 * reuses a remembered ImportUriAction that captures the context, the view model and ten
 * MutableState holders. It then renders a TextButton whose click calls that action. The holders
 * are handed over as references, so the action reads and writes the same state the rest of the
 * screen observes.
 */
package app.ui.screens2;

import android.content.Context;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import com.braribex.idstudio.ui.home.HomeViewModel;

import h7.Function0;
import h7.Function2;

import q7.TextUtils2;

import t6.Unit;

public final class HomeTextButtonLambda implements Function2 {
    /**
     * The captured state holders are passed in this grouping to ImportUriAction, on the first
     * composition or when the context or view model changes.
     */
    public final MutableState $creatingState;
    public final Context $context;
    public final MutableState $emailNameState;
    public final MutableState $emailState;
    public final MutableState $refreshingState;
    public final MutableState $selectedState;
    public final MutableState $showCreateDialogState;
    public final MutableState $createDialogState;
    public final MutableState $signInErrorState;
    public final MutableState $signingInState;
    public final MutableState $userState;
    public final HomeViewModel $viewModel;

    public HomeTextButtonLambda(Context context, MutableState userState, MutableState emailState,
                                MutableState emailNameState, MutableState signInErrorState,
                                MutableState signingInState, MutableState selectedState,
                                MutableState createDialogState, MutableState showCreateDialogState,
                                MutableState refreshingState, MutableState creatingState,
                                HomeViewModel viewModel) {
        this.$context = context;
        this.$viewModel = viewModel;
        this.$userState = userState;
        this.$emailState = emailState;
        this.$emailNameState = emailNameState;
        this.$signInErrorState = signInErrorState;
        this.$signingInState = signingInState;
        this.$selectedState = selectedState;
        this.$createDialogState = createDialogState;
        this.$showCreateDialogState = showCreateDialogState;
        this.$refreshingState = refreshingState;
        this.$creatingState = creatingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The body runs unless the low two bits of the flags equal 2. For example, 6 & 3 == 2
        // skips to the group end, while 1 & 3 == 1 composes the button.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // Tracing is paired: traceEventStart here and traceEventEnd after the button, both
            // only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(776899976, intValue, -1, "com.example.idstudio.ui.home.HomeScreen.<anonymous> (HomeScreen.kt:362)");
            }
            // Uses | rather than || so both changedInstance calls always run. Compose records each
            // comparison in slot order, and short-circuiting would skip one and shift later slots.
            boolean changedInstance = composer.changedInstance(this.$context) | composer.changedInstance(this.$viewModel);
            Object rememberedValue = composer.rememberedValue();
            // The action is rebuilt only when the context or view model instance changed, or when
            // nothing is remembered yet. Otherwise the stored ImportUriAction is reused across
            // recompositions.
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ImportUriAction(this.$context, this.$userState, this.$emailState,
                        this.$emailNameState, this.$signInErrorState, this.$signingInState,
                        this.$selectedState, this.$createDialogState, this.$showCreateDialogState,
                        this.$refreshingState, this.$creatingState, this.$viewModel);
                // Stored so that the next composition finds it through rememberedValue instead of
                // the Empty marker.
                composer.updateRememberedValue(rememberedValue);
            }

            // The enabled argument is the negation of TextUtils2.isBlank applied to the current
            // sign-in error value. That value is cast to String, so the state must hold a String
            // or null. The content is ComposableLambdas.lambda11.
            ButtonKt.TextButton((Function0) rememberedValue, null,
                    !TextUtils2.isBlank((String) this.$signInErrorState.getValue()), null, null, null, null, null,
                    null, ComposableLambdas.lambda11, composer, 805306368, 506);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Nothing relevant changed, so the previously composed button is kept.
            composer.skipToGroupEnd();
        }
        return Unit.a;
    }
}
