/*
 * Bundles a LocaleList with a selector so one class can act as four three-argument functions;
 * invoke unpacks a string and two ints and forwards them, with the captured locales, to one of
 * four AnnotatedStringKt helpers.
 */
package androidx.compose.ui.text;

import androidx.compose.ui.text.intl.LocaleList;

import h7.ComposableFunction3;

public final class a_2 implements ComposableFunction3 {
    public final int c;
    public final LocaleList i;

    public a_2(int selector, LocaleList localeList) {
        this.c = selector;
        this.i = localeList;
    }

    @Override // h7.ComposableFunction3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The casts and unboxing run before the switch, so every selector needs a String and two
        // Integers; a null Integer throws NullPointerException.
        String str = (String) obj;
        int iIntValue = ((Integer) obj2).intValue();
        int iIntValue2 = ((Integer) obj3).intValue();
        switch (this.c) {
            case 0:
                return AnnotatedStringKt.d(this.i, str, iIntValue, iIntValue2);
            case 1:
                return AnnotatedStringKt.a(this.i, str, iIntValue, iIntValue2);
            case 2:
                return AnnotatedStringKt.b(this.i, str, iIntValue, iIntValue2);
            default:
                return AnnotatedStringKt.c(this.i, str, iIntValue, iIntValue2);
        }
    }
}
