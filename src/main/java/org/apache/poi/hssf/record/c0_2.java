/*
 * Adapts two-argument static callbacks to a Consumer. The owner b and the extra state c are
 * captured at construction, and each accept() passes both, with the incoming element, to the
 * routine chosen by a. Selector 0 goes to EscherAggregate, which needs an Iterator of Record as
 * state and a Record element. Selector 1 and any other value go to SlideShowExtractor with a Slide
 * element; mismatched types throw ClassCastException.
 */
package org.apache.poi.hssf.record;

import java.util.BitSet;
import java.util.Iterator;
import java.util.function.Consumer;

import org.apache.poi.sl.extractor.SlideShowExtractor;
import org.apache.poi.sl.usermodel.Slide;

import slides.SlideVisitor;

public final class c0_2 implements Consumer<Object> {

	// selects the action performed by accept()
	public final int a;
	public final Object b;
	public final Object c;

	public c0_2(int selector, Object owner, Object state) {
		this.a = selector;
		this.b = owner;
		this.c = state;
	}

	public void accept(Object record) {
		switch (a) {
			case 0:
				EscherAggregate.a((EscherAggregate) b, (Iterator<Record>) c, (Record) record);
				return;
			case 1:
				SlideShowExtractor.m((SlideShowExtractor) b, (BitSet) c, (Slide<?, ?>) record);
				return;
			default:
				SlideShowExtractor.g((SlideShowExtractor) b, (SlideVisitor) c, (Slide<?, ?>) record);
				return;
		}
	}
}
