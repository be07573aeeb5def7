/*
 * A no-argument callback that starts one of three external activities chosen by kind. Kind 0 and
 * any unrecognized value open web pages, and kind 1 opens an email draft.
 */
package app.settings;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ExternalLinkLambda implements Function0 {
    public final int kind;
    public final Context context;

    public ExternalLinkLambda(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/example_dev"));
                this.context.startActivity(intent);
                return Unit.INSTANCE;
            case 1:
                // SENDTO with a mailto URI restricts handlers to email apps. Only this branch
                // catches ActivityNotFoundException, so a device with no email app simply does
                // nothing here.
                Intent intent2 = new Intent(Intent.ACTION_SENDTO);
                intent2.setData(Uri.parse("mailto:developer@mail.example"));
                try {
                    this.context.startActivity(intent2);
                } catch (ActivityNotFoundException e) {
                    // No installed app handles email.
                }
                return Unit.INSTANCE;
            default:
                Intent intent3 = new Intent(Intent.ACTION_VIEW, Uri.parse("https://github.com/example-dev"));
                this.context.startActivity(intent3);
                return Unit.INSTANCE;
        }
    }
}
