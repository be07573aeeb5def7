/*
 * Holds a count in value and a payload in data, and each constructor fills them in its own way: a
 * copied double array with a size, alert parameters with a resolved theme, or an empty or
 * single-entry element store. The create method reads data as alert parameters and builds an alert
 * dialog from them. The getElement and insertElement methods treat data as an Object array and
 * value as the number of elements in use.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import dialog.AlertController;
import dialog.AlertDialog;
import dialog.AlertParams;
import dialog.ItemArrayAdapter;
import dialog.ItemClickListener;

import math.MatrixConstants;

import text.StringFormatter;

import java.util.Collections;

public final class DialogBuilder {
    /**
     * Depending on the constructor, this is the given size, the resolved theme value, or the count
     * of stored elements.
     */
    public int value;
    /**
     * Must be an Object array for getElement and insertElement, and alert parameters for create.
     */
    public Object data;

    public DialogBuilder(final double[] array, final int size) {
        final double[] j = new double[array.length];
        // Reading the table makes sure its class is initialized.
        final double[][] table = MatrixConstants.values;
        // Both branches of the conditional give array.length, so the whole array is copied.
        System.arraycopy(array, 0, j, 0, (array.length > array.length) ? array.length : array.length);
        this.data = j;
        this.value = size;
    }

    public DialogBuilder(final Context context) {
        // The resolved value is stored in value and also passed back in to pick the theme for the
        // wrapped context.
        final int e = AlertDialog.e(context, 0);
        this.data = new AlertParams(new ContextThemeWrapper(context, AlertDialog.e(context, e)));
        this.value = e;
    }

    public DialogBuilder(final int i) {
        switch (i) {
            case 3:
                this.value = 1;
                // Code 3 starts with one null entry; any other code starts empty with room for two
                // elements.
                this.data = Collections.singletonList((Object)null);
                return;
            default:
                this.value = 0;
                this.data = new Object[2];
                return;
        }
    }

    public DialogBuilder() {}

    public final AlertDialog create() {
        final AlertParams j = (AlertParams)this.data;
        final AlertDialog alertDialog = new AlertDialog(j.a, this.value);
        final View e = j.e;
        final AlertController r = alertDialog.r;
        // A custom title view replaces both the title text and the icon, so neither is applied
        // when it is set.
        if (e != null) {
            r.n = e;
        }
        else {
            final CharSequence d = j.d;
            if (d != null) {
                r.d = d;
                final TextView l = r.l;
                if (l != null) {
                    l.setText(d);
                }
            }
            final Drawable c = j.c;
            if (c != null) {
                r.j = c;
                final ImageView k = r.k;
                if (k != null) {
                    // Zero is View.VISIBLE, so the icon view is shown once a drawable is set.
                    k.setVisibility(0);
                    r.k.setImageDrawable(c);
                }
            }
        }
        // A list is built when either item data or an adapter is present, and a given adapter
        // takes priority over the items.
        if (j.h != null || j.i != null) {
            final AlertController$RecycleListView alertController$RecycleListView = (AlertController$RecycleListView)j.b.inflate(r.r, null);
            // Single-choice mode uses a different item layout.
            final int n = j.k ? r.s : r.t;
            final Object i = j.i;
            ListAdapter o;
            if (i == null) {
                o = new ItemArrayAdapter(j.a, n, android.R.id.text1, j.h);
            }
            else {
                o = (ListAdapter)i;
            }
            r.o = o;
            r.p = j.l;
            if (j.j != null) {
                alertController$RecycleListView.setOnItemClickListener(new ItemClickListener(j, r));
            }
            if (j.k) {
                // One is ListView.CHOICE_MODE_SINGLE.
                alertController$RecycleListView.setChoiceMode(1);
            }
            r.e = alertController$RecycleListView;
        }
        alertDialog.setCancelable(j.f);
        // A cancelable dialog can also be cancelled by touching outside it.
        if (j.f) {
            alertDialog.setCanceledOnTouchOutside(true);
        }
        alertDialog.setOnCancelListener(null);
        alertDialog.setOnDismissListener(null);
        final DialogInterface.OnKeyListener g = j.g;
        if (g != null) {
            alertDialog.setOnKeyListener(g);
        }
        return alertDialog;
    }

    public final Object getElement(final int n) {
        // Valid indexes are 0 to size-1; otherwise a message with the index and size is built and
        // null is returned.
        if (n >= 0 && n < this.value) {
            return ((Object[])this.data)[n];
        }
        coil.a_2.t(androidx.camera.camera2.internal.c_2.m(StringFormatter.concat(n, "required: (index >= 0 && index < size) but: (index = ", ", size = "), ")", this.value));
        return null;
    }

    public final void insertElement(final int n, final Object o) {
        // An index equal to size is allowed and appends. For example, inserting o at 1 into [a, b]
        // gives [a, o, b] and a size of 3.
        if (n >= 0 && n <= this.value) {
            final int newSize = this.value + 1;
            // Grow the backing array to at least double its length when full.
            if (newSize > ((Object[])this.data).length) {
                final int n2 = 2 * ((Object[])this.data).length;
                // For example, a full array of length 2 grows to 4 when a third element is added.
                // An empty array grows to the new size of 1, since doubling zero gives zero.
                final Object[] j = new Object[n2 >= newSize ? n2 : newSize];
                for (int n3 = 0; n3 < this.value; ++n3) {
                    j[n3] = ((Object[])this.data)[n3];
                }
                this.data = j;
            }
            // Elements shift right from the end down to the index, so that none are overwritten
            // before they move.
            for (int n4 = this.value; n4 > n; --n4) {
                ((Object[])this.data)[n4] = ((Object[])this.data)[n4 - 1];
            }
            ((Object[])this.data)[n] = o;
            ++this.value;
            return;
        }
        coil.a_2.t(androidx.camera.camera2.internal.c_2.m(StringFormatter.concat(n, "required: (index >= 0 && index <= size) but: (index = ", ", size = "), ")", this.value));
    }
}
