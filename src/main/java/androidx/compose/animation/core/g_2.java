/*
 * Runs one of thirty bodies for a one-argument call, chosen by the int c fixed at construction,
 * using the two captured objects i and r plus the argument. Most cases cast the three values and
 * forward them to a static helper, returning its result unchanged. The rest run inline: they
 * register back handlers and lifecycle observers and return an EffectDisposer holding what was
 * registered, update MutableState flags, send a tap-to-focus request to a camera, fill a lazy list
 * with accent colours, and save student detail changes or a photo. All fields are final, so an
 * instance behaves the same on every call.
 */
package androidx.compose.animation.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;

import androidx.camera.core.CameraControl;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.MeteringPointFactory;
import androidx.camera.view.PreviewView;
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt;
import androidx.compose.foundation.contextmenu.ContextMenuScope;
import androidx.compose.foundation.contextmenu.ContextMenuState;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope;
import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;
import androidx.compose.runtime.ControlledComposition;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Recomposer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.changelist.Operations;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.saveable.serialization.SerializableSaverKt;
import androidx.compose.runtime.snapshots.SnapshotStateList$Companion$CREATOR$1;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.platform.Clipboard;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.font.FontFamilyResolverImpl;
import androidx.compose.ui.text.font.TypefaceRequest;
import androidx.compose.ui.text.font.TypefaceRequestCache;
import androidx.compose.ui.text.font.TypefaceResult;
import androidx.compose.ui.text.input.EditCommand;
import androidx.compose.ui.text.input.EditProcessor;
import androidx.lifecycle.LifecycleOwner;

import activity.BackPressedCallback;
import activity.BackPressedListener;
import activity.EffectDisposer;

import collection.ModifiedValueSet;

import com.braribex.idstudio.data.db.ClassDao_Impl;
import com.braribex.idstudio.data.db.ClassEntity;
import com.braribex.idstudio.data.db.StudentDao_Impl;
import com.braribex.idstudio.ui.home.HomeViewModel;
import com.braribex.idstudio.ui.settings.SettingsViewModel;
import com.braribex.idstudio.ui.studentdetail.StudentDetailViewModel;

import composables.ArrayItemContent;

import coroutines.CoroutineScope;

import database.DbConnection;

import java.util.List;

import lang.Unit;

import navigation.BackNavigator;

import savedstate.SaverConfiguration;

import serialization.ValueSerializer;

import app.project.repository.AccentColor;

import widgets.ArrayItemLambda;

// Single-argument lambda shared by several call sites; c selects the body.
public final class g_2 implements functions.Function1 {
    /**
     * Selects the body in invoke. Values 0 to 28 have their own case, and any other value runs the
     * default photo-saving body.
     */
    public final int c;
    /**
     * First captured value, whose type depends on c. A mismatch shows up as a ClassCastException
     * only when invoke runs, not at construction.
     */
    public final Object i;
    /**
     * Second captured value, cast per case in the same way as i.
     */
    public final Object r;

    public g_2(int classId, Object first, Object second) {
        this.c = classId;
        this.i = first;
        this.r = second;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.c) {
            case 0:
                // Cases 0 to 5 pass the argument, an effect scope or animation scope, to the
                // animation helpers as their last parameter.
                return InfiniteTransitionKt.b((InfiniteTransition) this.i, (InfiniteTransition.TransitionAnimationState) this.r, (DisposableEffectScope) obj);
            case 1:
                return SuspendAnimationKt.c((functions.Function2) this.i, (TwoWayConverter) this.r, (AnimationScope) obj);
            case 2:
                return Transition.b((CoroutineScope) this.i, (Transition) this.r, (DisposableEffectScope) obj);
            case 3:
                return TransitionKt.e((Transition) this.i, (Transition) this.r, (DisposableEffectScope) obj);
            case 4:
                return TransitionKt.h((Transition) this.i, (Transition.DeferredAnimation) this.r, (DisposableEffectScope) obj);
            case 5:
                return TransitionKt.g((Transition) this.i, (Transition.TransitionAnimationState) this.r, (DisposableEffectScope) obj);
            case 6:
                return ContextMenuAreaKt.c((functions.Function0) this.i, (ContextMenuState) this.r, (Offset) obj);
            case 7:
                return SelectionContainerKt.l((CoroutineScope) this.i, (Clipboard) this.r, (AnnotatedString) obj);
            case 8:
                return SelectionManager.b((SelectionManager) this.i, (functions.Function1) this.r, (Selection) obj);
            case 9:
                return SelectionManagerKt.b((SelectionManager) this.i, (ContextMenuState) this.r, (ContextMenuScope) obj);
            case 10:
                return SelectionManager_androidKt.h((SelectionManager) this.i, (Context) this.r, (TextContextMenuBuilderScope) obj);
            case 11:
                // Recomposer.g gets two throwables: the captured one from r first and the one
                // passed in last.
                return Recomposer.g((Recomposer) this.i, (Throwable) this.r, (Throwable) obj);
            case 12:
                // The argument is passed through without a cast, so any type is accepted here.
                return Recomposer.b((ControlledComposition) this.i, (ModifiedValueSet) this.r, obj);
            case 13:
                return Operations.a((Operations) this.i, (String) this.r, obj);
            case 14:
                // The argument must be an Integer; a Long or any other boxed type fails the cast.
                return SnapshotStateList$Companion$CREATOR$1.a((Parcel) this.i, (ClassLoader) this.r, (Integer) obj);
            case 15:
                return FontFamilyResolverImpl.c((FontFamilyResolverImpl) this.i, (TypefaceRequest) this.r, (functions.Function1) obj);
            case 16:
                return TypefaceRequestCache.a((TypefaceRequestCache) this.i, (TypefaceRequest) this.r, (TypefaceResult) obj);
            case 17:
                // The same EditCommand type appears twice: the captured command first and the
                // passed command last.
                return EditProcessor.a((EditCommand) this.i, (EditProcessor) this.r, (EditCommand) obj);
            case 18:
                // Registration happens when invoke runs, not at construction, so each invoke
                // registers the callback again and returns a new disposer.
                BackNavigator backNavigator = (BackNavigator) this.i;
                BackPressedCallback backPressedCallback = (BackPressedCallback) this.r;
                backNavigator.register(backPressedCallback);
                // The disposer gets the same navigator and callback that were just registered,
                // with leading int 0 here, 1 in case 19 and 2 in case 26.
                return new EffectDisposer(0, backNavigator, backPressedCallback);
            case 19:
                BackNavigator backNavigator2 = (BackNavigator) this.i;
                BackPressedListener backPressedListener = (BackPressedListener) this.r;
                backNavigator2.register(backPressedListener);
                return new EffectDisposer(1, backNavigator2, backPressedListener);
            case 20:
                functions.Function0 function0 = (functions.Function0) this.i;
                MutableState mutableState = (MutableState) this.r;
                // A null argument throws on unboxing before the state changes.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                // The state is written before the callback runs, so the callback sees the new
                // value. For example, false stores false and then calls function0, while true only
                // stores true.
                mutableState.setValue(Boolean.valueOf(booleanValue));
                if (!booleanValue) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 21:
                PreviewView previewView = (PreviewView) this.i;
                MutableState mutableState2 = (MutableState) this.r;
                // Offset packs x in the high and y in the low 32 bits.
                long packedOffset = ((Offset) obj).unbox_impl();
                // The factory maps view coordinates to a metering point. For example, packed
                // 0x42C8000043480000 gives x = 100.0 from the high half and y = 200.0 from the low
                // half.
                MeteringPointFactory meteringPointFactory = previewView.getMeteringPointFactory();
                float floatBitsToFloat = Float.intBitsToFloat((int) (packedOffset >> 32));
                float floatBitsToFloat2 = Float.intBitsToFloat((int) (packedOffset & 4294967295L));
                CameraControl cameraControl = null;
                FocusMeteringAction build = new FocusMeteringAction.Builder(meteringPointFactory.createPoint(floatBitsToFloat, floatBitsToFloat2)).build();
                // The control is read from state at tap time. If none is set yet, the action is
                // built and then dropped without effect.
                CameraControl cameraControl2 = (CameraControl) mutableState2.getValue();
                if (cameraControl2 != null) {
                    cameraControl = cameraControl2;
                }
                if (cameraControl != null) {
                    cameraControl.startFocusAndMetering(build);
                }
                return Unit.INSTANCE;
            case 22:
                // Cases 22 to 24 run a DAO statement on the connection passed in, with the DAO and
                // its data captured.
                return ClassDao_Impl.runInsertClasses((ClassDao_Impl) this.i, (List) this.r, (DbConnection) obj);
            case 23:
                return ClassDao_Impl.runClassStatement((ClassDao_Impl) this.i, (ClassEntity) this.r, (DbConnection) obj);
            case 24:
                return StudentDao_Impl.runInsertStudents((StudentDao_Impl) this.i, (List) this.r, (DbConnection) obj);
            case 25:
                return SerializableSaverKt.a((ValueSerializer) this.i, (SaverConfiguration) this.r, (Bundle) obj);
            case 26:
                LifecycleOwner lifecycleOwner = (LifecycleOwner) this.i;
                HomeViewModel homeViewModel = (HomeViewModel) this.r;
                ((DisposableEffectScope) obj).getClass();
                androidx.lifecycle.n_2 observer = new androidx.lifecycle.n_2(homeViewModel, 1);
                // The observer is added when the effect starts and is handed to the disposer
                // together with its owner.
                lifecycleOwner.getLifecycle().addObserver(observer);
                return new EffectDisposer(2, lifecycleOwner, observer);
            case 27:
                SettingsViewModel settingsViewModel = (SettingsViewModel) this.i;
                State state = (State) this.r;
                LazyListScope lazyListScope = (LazyListScope) obj;
                // values() returns a fresh array on each call. That one array is shared by the
                // ArrayItemLambda and the item content, so both index the colours in the same
                // order.
                AccentColor[] values = AccentColor.values();
                // The item count equals the number of accent colours. The key argument is null, so
                // items are keyed by position.
                lazyListScope.items(values.length, (functions.Function1) null, new ArrayItemLambda(values, 2), ComposableLambdaKt.composableLambdaInstance(-1781742563, true, new ArrayItemContent(values, settingsViewModel, state, 2)));
                return Unit.INSTANCE;
            case 28:
                StudentDetailViewModel studentDetailViewModel = (StudentDetailViewModel) this.i;
                // The list is read from state at the moment the keyboard action fires.
                List list = (List) ((State) this.r).getValue();
                ((KeyboardActionScope) obj).getClass();
                // saveChanges runs only for an empty list; a list with one element skips it.
                if (list.isEmpty()) {
                    studentDetailViewModel.saveChanges();
                }
                return Unit.INSTANCE;
            default:
                StudentDetailViewModel studentDetailViewModel2 = (StudentDetailViewModel) this.i;
                MutableState mutableState3 = (MutableState) this.r;
                Uri uri = (Uri) obj;
                // The flag is cleared before savePhoto, so it stays false even if saving throws. A
                // null uri still reaches savePhoto.
                mutableState3.setValue(Boolean.FALSE);
                studentDetailViewModel2.savePhoto(uri);
                return Unit.INSTANCE;
        }
    }
}
