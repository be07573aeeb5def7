/*
 * Pairs an untyped target with a selector. On each get(), it casts the target to the type that
 * selector expects and returns one value read from it. Selectors 0 to 11 each name a type and an
 * accessor, and any other value falls to the UnionImpl branch. The constructor does no type check.
 * A target whose class does not match its selector only fails, with a ClassCastException, when
 * get() runs.
 */
package org.apache.poi.hssf.eventusermodel.dummyrecord;

import java.util.function.Supplier;

import javax.crypto.SecretKey;

import org.apache.poi.hssf.record.cf.ColorGradientThreshold;
import org.apache.poi.hssf.record.common.FeatFormulaErr2;
import org.apache.poi.hssf.record.common.FeatSmartTag;
import org.apache.poi.ss.formula.Formula;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestCaseImpl;
import org.apache.xmlbeans.impl.xb.ltgfmt.impl.TestsDocumentImpl;
import org.apache.xmlbeans.impl.xb.xmlconfig.impl.ExtensionconfigImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemaEntryImpl;
import org.apache.xmlbeans.impl.xb.xsdownload.impl.DownloadedSchemasDocumentImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.KeybaseImpl;
import org.apache.xmlbeans.impl.xb.xsdschema.impl.UnionDocumentImpl;

public final class c_2 implements Supplier<Object> {

	// selects the value returned by get()
	public final int a;
	/**
	 * Held as Object because the thirteen branches cast it to unrelated types. Its runtime class
	 * must match the branch chosen by a.
	 */
	public final Object b;

	public c_2(Object target, int selector) {
		this.a = selector;
		this.b = target;
	}

	public Object get() {
		switch (a) {
			case 0:
				return ((MissingRowDummyRecord) b).getRowNumber();
			case 1:
				return ((FeatFormulaErr2) b)._getRawErrorCheckValue();
			case 2:
				return FeatSmartTag.a((FeatSmartTag) b);
			case 3:
				return ((SecretKey) b).getEncoded();
			case 4:
				return ((Formula) b).getExpReference();
			case 5:
				return ((ColorGradientThreshold) b).getPosition();
			case 6:
				return ((TestCaseImpl.FilesImpl) b).sizeOfFileArray();
			case 7:
				return ((TestsDocumentImpl.TestsImpl) b).sizeOfTestArray();
			case 8:
				return ((ExtensionconfigImpl) b).sizeOfInterfaceArray();
			case 9:
				return ((DownloadedSchemaEntryImpl) b).sizeOfSchemaLocationArray();
			case 10:
				return ((DownloadedSchemasDocumentImpl.DownloadedSchemasImpl) b).sizeOfEntryArray();
			case 11:
				return ((KeybaseImpl) b).sizeOfFieldArray();
			default:
				return ((UnionDocumentImpl.UnionImpl) b).sizeOfSimpleTypeArray();
		}
	}
}
