/*
 * Bundles several unrelated interface implementations into one class, where the int x given at
 * construction picks the branch each instance method takes. As an evaluator, 0 sums its arguments,
 * 1 is tangent and any other code is hyperbolic tangent; as a clock, 18 reads time since boot and
 * others read wall-clock time. As a two-argument consumer, codes 10 through 14 and a default send
 * different binder requests; as a value supplier, 25 through 28 and a default read different
 * values. Static helpers decode base64 and hex text into ImmutableBytes and turn strings, files
 * and paths into ProjectCleaner paths.
 */
package evaluator;

import android.content.Context;
import android.os.Bundle;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;

import androidx.lifecycle.s;

import app.core.FetchClassesContinuation;
import app.core.FlagValueSupplier;
import app.menu.ClassListNestedScroll;
import app.menu.MenuModel;
import app.tasks.TaskCompletionSource;

import binder.CompletionCallback;
import binder.CredentialClient;
import binder.CredentialServiceProxy;
import binder.ParcelCodec;
import binder.TaskCallback;

import buffers.Base64Table;
import buffers.Errors;
import buffers.ImmutableBytes;
import buffers.ProjectCleaner;
import buffers.RangeChecks;
import buffers.SegmentBuffer;

import collections.ArrayCopies;

import com.google.android.gms.common.api.internal.q_2;
import com.google.android.gms.common.api.m_2;
import com.google.android.gms.internal.auth.s3_2;
import com.google.android.gms.internal.measurement.c7_2;
import com.google.android.gms.internal.measurement.e7_2;
import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.o8_2;
import com.google.android.gms.internal.measurement.t6_2;
import com.google.android.gms.internal.measurement.u6_2;
import com.google.android.gms.internal.measurement.v6_2;
import com.google.android.gms.internal.measurement.w6_2;

import helper.Helper;
import helper.HelperConfiguration;
import helper.HelperFactory;

import helperimpl.DefaultHelper;

import internal.HexDigits;
import internal.Lifecycle;
import internal.PathParsing;

import java.io.File;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Objects;
import java.util.UUID;

import navigation.Destination;
import navigation.NavBackStackEntry;
import navigation.StoreProvider;

import remote.BaseRemoteProxy;
import remote.RemoteCallback;
import remote.RemoteClient;
import remote.RemoteCodec;
import remote.RemoteServiceProxy;
import remote.ResultCallback;

import text.TextCharsets;
import text.TextChecks;
import text.TextUtils2;

import time.Clock;

public final class MultiFunction implements Function2, ClassListNestedScroll, q_2, HelperFactory, Clock, FetchClassesContinuation, FlagValueSupplier {

	public MultiFunction(m_2 api, int i) {
    x = i;
  }

  public MultiFunction(int i) {
    x = i;
  }

  /**
   * Fixed behaviour code read by every switch in the instance methods; a value that a switch does
   * not name falls to that method's default branch.
   */
  public final int x;

  /**
   * Returns true for any path whose name does not end with .class, so Foo.java gives true and
   * Foo.class gives false.
   */
  public static final boolean isNotClassFile(ProjectCleaner path) {
        ProjectCleaner root = Lifecycle.ROOT;
      return ! TextChecks.endsWith(path.name(), ".class", true);
    }

    /**
     * Each call builds a fresh back-stack entry whose id is a new random UUID string, so separate
     * calls get distinct ids; the final constructor argument is passed as null.
     */
    public static NavBackStackEntry newSession(Context context, Destination navGraph, Bundle arguments, s hostLifecycleState, StoreProvider navViewModel) {
      String id = UUID.randomUUID().toString();
      return new NavBackStackEntry(context, navGraph, arguments, hostLifecycleState, navViewModel, id, null);
    }

    /**
     * Decodes base64 text, accepting both the standard alphabet and the URL-safe one with - and _,
     * and returns null for any character outside those alphabets and whitespace, or for a lone
     * trailing character.
     */
    public static ImmutableBytes decodeBase64(String str) {
        byte[] alphabet = Base64Table.STANDARD;
        int limit;
        // Trailing padding and whitespace are ignored.
        for (limit = str.length(); limit > 0; limit--) {
            char last = str.charAt(limit - 1);
            if (last != '=' && last != '\n' && last != '\r' && last != ' ' && last != '\t') {
                break;
            }
        }
        // Upper bound of six bits per retained character, rounded down: 8 characters give 8*6/8 =
        // 6 bytes and 7 give 42/8 = 5. The long arithmetic keeps the product from overflowing int
        // for very long input.
        int capacity = (int) (limit * 6L / 8L);
        byte[] out = new byte[capacity];
        int outCount = 0;
        int inCount = 0;
        int word = 0;
        for (int pos = 0; pos < limit; pos++) {
            int c = str.charAt(pos);
            int bits;
            // 'A' is 65, so A..Z map to 0..25; 'a' is 97 and 97-71 = 26; '0' is 48 and 48+4 = 52,
            // so the three ranges together cover 0..61.
            if (c >= 'A' && c <= 'Z') {
                bits = c - 65;
            } else if (c >= 'a' && c <= 'z') {
                bits = c - 71;
            } else if (c >= '0' && c <= '9') {
                bits = c + 4;
            } else if (c == '+' || c == '-') {
                bits = 62;
            } else if (c == '/' || c == '_') {
                bits = 63;
            } else if (c == '\n' || c == '\r' || c == ' ' || c == '\t') {
                continue;
            } else {
                // Any other character, including an = before the trimmed end, aborts the whole
                // decode.
                return null;
            }
            // word is never masked; when a group of four completes only bits 0..23 are read, and
            // the byte casts ignore any higher bits shifted up from earlier groups.
            word = word << 6 | bits;
            inCount++;
            if (inCount % 4 == 0) {
                out[outCount] = (byte) (word >> 16);
                out[outCount + 1] = (byte) (word >> 8);
                out[outCount + 2] = (byte) word;
                outCount += 3;
            }
        }
        int remainder = inCount % 4;
        // A single leftover character cannot form a byte.
        if (remainder == 1) {
            return null;
        }
        // Two leftover characters hold 12 bits: shifting left 12 puts them at bits 12..23, and
        // shifting right 16 leaves their top 8 bits as one byte, dropping the low 4 bits.
        if (remainder == 2) {
            out[outCount] = (byte) (word << 12 >> 16);
            outCount++;
        } else if (remainder == 3) {
            int shifted = word << 6;
            out[outCount] = (byte) (shifted >> 16);
            out[outCount + 1] = (byte) (shifted >> 8);
            outCount += 2;
        }
        // Without interior whitespace the count equals capacity (for example 7 characters give 3 +
        // 2 = 5 bytes), so this copy only trims space reserved for skipped whitespace.
        if (outCount != capacity) {
            out = Arrays.copyOf(out, outCount);
        }
        return new ImmutableBytes(out);
    }

    /**
     * Decodes pairs of hex digits, high nibble first: the characters at 2i and 2i+1 become byte i
     * as (high << 4) + low, so digits worth 1 and 15 give (1 << 4) + 15 = 31. Empty text yields an
     * empty result.
     */
    public static ImmutableBytes decodeHex(String str) {
        if (str.length() % 2 == 0) {
            byte[] bArr = new byte[(str.length() / 2)];
            int length = bArr.length;
            for (int i = 0; i < length; i++) {
                bArr[i] = (byte) ((HexDigits.decode(str.charAt(i * 2)) << 4) + HexDigits.decode(str.charAt((i * 2) + 1)));
            }
            return new ImmutableBytes(bArr);
        }
        // Odd-length text is passed to Errors.illegalArgument with the offending string; null is
        // returned only if that call returns normally.
        Errors.illegalArgument("Unexpected hex string: ".concat(str));
        return null;
    }

    /**
     * Encodes the string as UTF-8 and keeps the original string in cachedText next to the bytes;
     * the getClass call throws NullPointerException on null input before any encoding.
     */
    public static ImmutableBytes fromString(String str) {
        str.getClass();
        ImmutableBytes bytes = new ImmutableBytes(Objects.requireNonNull(str.getBytes(TextCharsets.UTF_8)));
        bytes.cachedText = str;
        return bytes;
    }

    /**
     * Copies the text into a fresh SegmentBuffer and hands it to PathParsing.toPath with normalize
     * forwarded unchanged; a null text fails at the getClass call.
     */
    public static ProjectCleaner parse(String text, boolean normalize) {
        text.getClass();
        ImmutableBytes slash = PathParsing.SLASH;
        SegmentBuffer buffer = new SegmentBuffer();
        buffer.writeText(text);
        return PathParsing.toPath(buffer, normalize);
    }

    /**
     * Both toPath overloads go through the string form of their argument and parse it with
     * normalize false, so no normalization is requested.
     */
    public static ProjectCleaner toPath(File file) {
        String str = ProjectCleaner.SEPARATOR;
        file.getClass();
        String pathString = file.toString();
        pathString.getClass();
        return parse(pathString, false);
    }

    public static ProjectCleaner toPath(Path path) {
        String str = ProjectCleaner.SEPARATOR;
        String pathString = path.toString();
        return parse(pathString, false);
    }

    /**
     * Range-checks the whole array as offset 0 and count equal to its length, then builds the
     * result from ArrayCopies.copyRange over that range; a null array throws NullPointerException
     * at bArr.length.
     */
    public static ImmutableBytes wrap(byte[] bArr) {
        ImmutableBytes empty = ImmutableBytes.EMPTY;
        int length = bArr.length;
        RangeChecks.checkOffsetAndCount(bArr.length, 0, length);
        return new ImmutableBytes(ArrayCopies.copyRange(0, length, bArr));
    }

	/**
	 * Passes path's UTF-8 text and child's text to TextUtils2.removePrefix, turns every backslash
	 * in the result into a forward slash, and resolves that against Lifecycle.ROOT; null arguments
	 * fail at getClass.
	 */
	public static ProjectCleaner resolve(ProjectCleaner path, ProjectCleaner child) {
        path.getClass();
        child.getClass();
        String childStr = child.bytes.utf8();
        ProjectCleaner root = Lifecycle.ROOT;
		return root.resolve(TextUtils2.removePrefix(path.bytes.utf8(), childStr).replace('\\', '/'));
    }

	/**
	 * Compares this thread's Looper to the main Looper; a thread with no Looper gets null from
	 * myLooper and so returns false.
	 */
	public static boolean isMainThread() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Null throws NullPointerException; a CharSequence is returned as the same object, and
	 * anything else as its toString result.
	 */
	public static final CharSequence toCharSequence(Object value) {
        Objects.requireNonNull(value);
        if (value instanceof CharSequence) {
            return (CharSequence) value;
        }
        return value.toString();
    }

    /**
     * Code 18 returns milliseconds since boot from SystemClock.elapsedRealtime, which does not
     * jump when the wall clock is changed; every other code returns System.currentTimeMillis.
     */
    @Override
    public long now() {
        switch (x) {
            case 18:
                return SystemClock.elapsedRealtime();
            default:
                return System.currentTimeMillis();
        }
    }

    /**
     * Sends one binder request per code: the first argument is cast to the client and the second
     * to the TaskCompletionSource that a new callback object wraps, then the callback is written
     * into a parcel as a strong binder and sent with a per-code transaction number. Codes 10
     * through 13 use CredentialClient and send 4, 3, 6 and 1; code 14 and the default use
     * RemoteClient and send 11 and 2. Arguments of the wrong type throw ClassCastException.
     */
    @Override
    public void accept(Object first, Object second) {
        switch (x) {
            case 10:
                {
                    com.google.android.gms.common.internal.f_2 client = (CredentialClient) first;
                    TaskCompletionSource completion = (TaskCompletionSource) second;
                    CompletionCallback callback = new CompletionCallback(0, completion);
                    CredentialServiceProxy service = (CredentialServiceProxy) client.getService();
                    Parcel parcel = service.obtainParcel();
                    int marker = ParcelCodec.MARKER;
                    parcel.writeStrongBinder(callback);
                    service.send(4, parcel);
                    return;
                }
            case 11:
                {
                    com.google.android.gms.common.internal.f_2 client = (CredentialClient) first;
                    TaskCompletionSource completion = (TaskCompletionSource) second;
                    s3_2 callback = new s3_2(2, completion);
                    CredentialServiceProxy service = (CredentialServiceProxy) client.getService();
                    Parcel parcel = service.obtainParcel();
                    int marker = ParcelCodec.MARKER;
                    parcel.writeStrongBinder(callback);
                    service.send(3, parcel);
                    return;
                }
            case 12:
                {
                    com.google.android.gms.common.internal.f_2 client = (CredentialClient) first;
                    TaskCompletionSource completion = (TaskCompletionSource) second;
                    s3_2 callback = new s3_2(3, completion);
                    CredentialServiceProxy service = (CredentialServiceProxy) client.getService();
                    Parcel parcel = service.obtainParcel();
                    int marker = ParcelCodec.MARKER;
                    parcel.writeStrongBinder(callback);
                    service.send(6, parcel);
                    return;
                }
            case 13:
                {
                    com.google.android.gms.common.internal.f_2 client = (CredentialClient) first;
                    TaskCompletionSource completion = (TaskCompletionSource) second;
                    CredentialServiceProxy service = (CredentialServiceProxy) client.getService();
                    TaskCallback callback = new TaskCallback(1, completion);
                    Parcel parcel = service.obtainParcel();
                    int marker = ParcelCodec.MARKER;
                    parcel.writeStrongBinder(callback);
                    service.send(1, parcel);
                    return;
                }
            case 14:
                {
                    // These two branches obtain the parcel through obtainAndWriteInterfaceToken
                    // and send through transactAndReadExceptionReturnVoid, unlike the send calls
                    // above.
                    com.google.android.gms.common.internal.f_2 client = (RemoteClient) first;
                    TaskCompletionSource completion = (TaskCompletionSource) second;
                    IInterface callback = new RemoteCallback(2, completion);
                    BaseRemoteProxy service = (RemoteServiceProxy) client.getService();
                    Parcel parcel = service.obtainAndWriteInterfaceToken();
                    int marker = RemoteCodec.MARKER;
                    parcel.writeStrongBinder(callback.asBinder());
                    service.transactAndReadExceptionReturnVoid(11, parcel);
                    return;
                }
            default:
                {
                    com.google.android.gms.common.internal.f_2 client = (RemoteClient) first;
                    TaskCompletionSource completion = (TaskCompletionSource) second;
                    IInterface callback = new ResultCallback(1, completion);
                    BaseRemoteProxy service = (RemoteServiceProxy) client.getService();
                    Parcel parcel = service.obtainAndWriteInterfaceToken();
                    int marker = RemoteCodec.MARKER;
                    parcel.writeStrongBinder(callback.asBinder());
                    service.transactAndReadExceptionReturnVoid(2, parcel);
                    return;
                }
        }
    }

    @Override
    public void onClose(MenuModel menu, boolean closeAll) {}

    /**
     * Builds a DefaultHelper from the configuration's context, name, callback, noBackupDirectory
     * and allowDataLoss fields, whatever x is.
     */
    @Override
    public Helper create(HelperConfiguration configuration) {
        return new DefaultHelper(configuration.context, configuration.name, configuration.callback, configuration.noBackupDirectory, configuration.allowDataLoss);
    }

    /**
     * Code 0 adds x[0] through x[count - 1], giving 0.0 when count is 0; code 1 is tan of x[0] in
     * radians; any other code computes tanh of x[0] as (e^(2x) - 1) / (e^(2x) + 1), so x[0] = 0
     * gives (1 - 1) / (1 + 1) = 0. count must not exceed the array length, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    @Override
    public double evaluate(double[] x, int count) {
        switch (this.x) {
            case 0:
                {
                    double sum = 0.0;
                    for (int i = 0; i < count; i++) {
                        sum += x[i];
                    }
                    return sum;
                }
            case 1:
                return Math.tan(x[0]);
            default:
                {
                    double pow = Math.pow(2.718281828459045, x[0] * 2.0);
                    return (pow - 1.0) / (pow + 1.0);
                }
        }
    }

    @Override
    public String lookup(String first, String second) {
        return null;
    }

    @Override
    public boolean onOpen(MenuModel menu) {
        return false;
    }

    /**
     * Code 0 accepts any count of at least one, while all other codes require exactly one,
     * matching the single x[0] that tan and tanh read.
     */
    @Override
    public boolean isValidArgCount(int count) {
        switch (x) {
            case 0:
                return count > 0;
            case 1:
                return count == 1;
            default:
                return count == 1;
        }
    }

    /**
     * Codes 0, 1 and 2 describe their call form; any other code falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (x) {
            case 0:
                return "sum(x1, x2, ..., xn)";
            case 1:
                return "tan(x)";
            case 2:
                return "tanh(x)";
            default:
                return super.toString();
        }
    }

    /**
     * Each branch first calls get on one class's static i field, then reads the value from its
     * paired class and returns it; the getClass calls make a null value throw NullPointerException
     * instead of being returned.
     */
    @Override
    public Object supply() {
        switch (this.x) {
            case 25:
                {
                    t6_2.i.get();
                    // The Long is narrowed to int, keeping only its low 32 bits, so 4294967301
                    // (2^32 + 5) comes back as 5.
                    return (int) ((Long) v6_2.P.a()).longValue();
                }
            case 26:
                {
                    t6_2.i.get();
                    Long value = (Long) v6_2.a.a();
                    value.getClass();
                    return value;
                }
            case 27:
                {
                    m8_2.i.get();
                    Boolean enabled = (Boolean) o8_2.a.a();
                    enabled.getClass();
                    return enabled;
                }
            case 28:
                {
                    c7_2.i.get();
                    Boolean enabled = (Boolean) e7_2.a.a();
                    enabled.getClass();
                    return enabled;
                }
            default:
                {
                    u6_2.i.get();
                    Boolean enabled = (Boolean) w6_2.b.a();
                    enabled.getClass();
                    return enabled;
                }
        }
    }
}
