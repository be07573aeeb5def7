/*
 * Serves two roles. Its static methods each build a message, usually by appending the given values
 * to a prefix with no separators, and then throw an exception of a fixed type; none of them
 * returns normally. Its instances implement five single-method interfaces from camera and Compose.
 * kind selects which color transfer function or text inclusion test invoke and isIncluded apply,
 * while filter, onSurfaceRequested and shouldPause ignore it.
 */
package androidx.camera.core.internal;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.compose.runtime.ShouldPauseCallback;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.colorspace.ColorSpaces;
import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextInclusionStrategy;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import androidx.fragment.app.v0_2;

public final class ExceptionThrower implements Preview.SurfaceProvider, DoubleFunction, ShouldPauseCallback, TextInclusionStrategy, VisualTransformation {
    /**
     * invoke handles 1 to 6 and sends anything else to Rgb.f; isIncluded handles 10 and 11 and
     * sends anything else to Companion.b. So a kind of 10 used as a DoubleFunction reaches Rgb.f,
     * and a kind of 3 used as a strategy reaches Companion.b.
     */
    public final int kind;

    public ExceptionThrower(int kind) {
        this.kind = kind;
    }

    /**
     * Takes nothing and throws with no message.
     */
    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwArrayIndexOutOfBounds(int character, int index) {
        // The int is cast to char so the message shows the character and not its code: 65 and 4
        // give "Failed writing A at index 4".
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) character) + " at index " + index);
    }

    /**
     * The message is the second parameter but comes first in the text.
     */
    public static void throwIllegalArgumentWithIndex(int messageParam, String message) {
        String text;
        // The number follows the message directly, so "bad size " and 3 give "bad size 3".
        text = new StringBuilder(message).append(messageParam).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwFragmentError(Object first, Object second) {
        // Both values follow "Fragment " with nothing between them, so any spacing has to be part
        // of the values.
        throw new v0_2("Fragment " + first + second);
    }

    public static void throwIllegalStateWithValues(Object first, Object second, String message) {
        // first and then second are appended after the message; a null value appears as the text
        // "null".
        throw new IllegalStateException(new StringBuilder(message).append(first).append(second).toString());
    }

    public static void throwIllegalStateWithValue(Object value, String message) {
        String text;
        text = new StringBuilder(message).append(value).toString().toString();
        throw new IllegalStateException(text);
    }

    public static void throwIllegalArgumentWithValues(String prefix, Object first, Object second, Object third, Object fourth, Object fifth) {
        String text;
        // All five values are appended in order after the prefix with no separators.
        text = new StringBuilder(prefix).append(first).append(second).append(third).append(fourth).append(fifth).toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwRuntimeWithCause(String message, Object value, Throwable cause) {
        // The cause is attached to the new exception, so its stack trace is kept along with the
        // built message.
        throw new RuntimeException(new StringBuilder(message).append(value).toString(), cause);
    }

    public static void throwFormatted(String formatString, Object[] args) {
        // If the format is malformed or args are too few, String.format itself throws an
        // IllegalFormatException. That is also an IllegalArgumentException, so callers still see
        // the same type.
        throw new IllegalArgumentException(String.format(formatString, args));
    }

    public static void throwIllegalArgumentPair(Object first, Object second) {
        String text;
        // Concatenating onto "" turns null values into the text "null" instead of failing: null
        // and 5 give "null5".
        text = "" + first + second;
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalArgumentWithMessage(Object first, Object second, String message) {
        String text;
        text = new StringBuilder(message).append(first).append(second).toString().toString();
        throw new IllegalArgumentException(text);
    }

    public static void throwIllegalStateWithMessage(Object value, String prefix) {
        String text;
        // Same pattern as the method above, but for a single value with a prefix.
        text = new StringBuilder(prefix).append(value).toString();
        throw new IllegalStateException(text);
    }

    public static void throwRuntimeWithMessage(String message, Object value, Throwable cause) {
        String text;
        // Same message shape as throwRuntimeWithCause, and the cause is attached the same way.
        text = new StringBuilder(message).append(value).toString();
        throw new RuntimeException(text, cause);
    }

    public static void throwIllegalArgumentPrefixed(Object first, Object second, String message) {
        // Same message shape as throwIllegalStateWithValues, but it throws
        // IllegalArgumentException.
        throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
    }

    @Override // androidx.compose.ui.text.input.VisualTransformation
    public final TransformedText filter(AnnotatedString annotatedString) {
        // Delegates to the companion whatever the kind.
        return VisualTransformation.Companion.a(annotatedString);
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        // Each case picks a different transfer function; kind 0 and any value outside 1 to 6 fall
        // through to Rgb.f.
        switch (this.kind) {
            case 1:
                return ColorSpaces.a(d);
            case 2:
                return ColorSpaces.e(d);
            case 3:
                return ColorSpaces.f(d);
            case 4:
                return ColorSpaces.c(d);
            case 5:
                return ColorSpaces.b(d);
            case 6:
                return ColorSpaces.d(d);
            default:
                return Rgb.f(d);
        }
    }

    @Override // androidx.compose.ui.text.TextInclusionStrategy
    public final boolean isIncluded(Rect rect, Rect rect2) {
        // Only 10 and 11 are matched here; every other kind uses Companion.b.
        switch (this.kind) {
            case 10:
                return TextInclusionStrategy.Companion.c(rect, rect2);
            case 11:
                return TextInclusionStrategy.Companion.a(rect, rect2);
            default:
                return TextInclusionStrategy.Companion.b(rect, rect2);
        }
    }

    @Override // androidx.camera.core.Preview.SurfaceProvider
    public final void onSurfaceRequested(SurfaceRequest surfaceRequest) {
        // Every instance handles surface requests the same way, whatever its kind.
        CameraUseCaseAdapter.a(surfaceRequest);
    }

    @Override // androidx.compose.runtime.ShouldPauseCallback
    public final boolean shouldPause() {
        // Also ignores kind.
        return LayoutNodeSubcompositionsState.a();
    }
}
