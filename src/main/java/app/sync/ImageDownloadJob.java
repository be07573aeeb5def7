/*
 * Downloads one image by name from the server's uploads/images path into a target file, sending
 * the auth token as a Bearer header. invokeSuspend builds the request, runs it synchronously on
 * the repository's HTTP client and streams the body into the file, returning the image name on
 * success and null on an HTTP error or any caught exception. create copies the captured name,
 * token, repository and file into a fresh instance bound to a new continuation, and invoke runs
 * that instance directly.
 */
package app.sync;

import com.braribex.idstudio.di.NetworkModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ImageDownloadJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $authToken;
    public final String $imageName;
    public final File $target;
    public final SchoolSyncRepository this$0;

    public ImageDownloadJob(String imageName, String authToken, SchoolSyncRepository schoolSyncRepository, File target, Continuation continuation) {
        super(2, continuation);
        this.$imageName = imageName;
        this.$authToken = authToken;
        this.this$0 = schoolSyncRepository;
        this.$target = target;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SchoolSyncRepository schoolSyncRepository = this.this$0;
        File target = this.$target;
        return new ImageDownloadJob(this.$imageName, this.$authToken, schoolSyncRepository, target, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before any network work starts.
        ResultKt.throwOnFailure(obj);
        try {
            String encode = URLEncoder.encode(this.$imageName, "UTF-8");
            // URLEncoder uses form encoding, so a space becomes a plus sign; the replace turns it
            // into %20 for a URL path, e.g. "id card.png" becomes "id+card.png" and then
            // "id%20card.png".
            Request build = new Request.Builder().url(NetworkModule.INSTANCE.getBaseUrl() + "uploads/images/" + encode.replace("+", "%20")).header("Authorization", "Bearer " + this.$authToken).build();
            Response execute = this.this$0.getHttpClient().newCall(build).execute();
            // A response outside the 2xx range returns null before the target file is opened, so
            // whatever is already at that path is left untouched.
            if (!execute.isSuccessful()) {
                return null;
            }
            ResponseBody body = execute.body();
            if (body == null) {
                return this.$imageName;
            }
            InputStream byteStream = body.byteStream();
            if (byteStream == null) {
                return this.$imageName;
            }
            File target = this.$target;
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(target);
                long copied;
                try {
                    // Copies in 8192-byte chunks; the returned byte count is boxed but not
                    // otherwise used.
                    copied = ByteStreamsKt.copyTo(byteStream, fileOutputStream, 8192);
                } catch (Throwable th) {
                    // Closes the stream with the failure attached, then rethrows it.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th2;
                    }
                }
                fileOutputStream.close();
                Boxing.boxLong(copied);
            } catch (Throwable th) {
                // Any failure while opening or writing the file also closes the response stream,
                // with the failure attached, before it is rethrown to the outer handler.
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(byteStream, th);
                    throw th2;
                }
            }
            try {
                byteStream.close();
                return this.$imageName;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        } catch (Exception e) {
            // Exceptions from building the request, the call or the copy land here; deleting the
            // target drops a partly written file.
            e.printStackTrace();
            this.$target.delete();
            return null;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImageDownloadJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
