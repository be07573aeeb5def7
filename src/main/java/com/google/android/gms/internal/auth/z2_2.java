/*
 * Read-only list iterator over the list held in a b3_2's c field, starting at the given index.
 * Navigation calls pass through to the inner iterator, each element is cast to String, and add,
 * remove and set always throw UnsupportedOperationException.
 */
package com.google.android.gms.internal.auth;

import java.util.ListIterator;

public final class z2_2 implements java.util.ListIterator {
  public final ListIterator c;
  
  public z2_2(b3_2 list, int index) {
    this.c = list.c.listIterator(index);
  }
  
  public final void add(Object paramObject) {
    throw new UnsupportedOperationException();
  }
  
  public final boolean hasNext() {
    return this.c.hasNext();
  }
  
  public final boolean hasPrevious() {
    return this.c.hasPrevious();
  }
  
  public final Object next() {
    // An element that is not a String fails here with ClassCastException.
    return (String)this.c.next();
  }
  
  public final int nextIndex() {
    return this.c.nextIndex();
  }
  
  public final Object previous() {
    return (String)this.c.previous();
  }
  
  public final int previousIndex() {
    return this.c.previousIndex();
  }
  
  public final void remove() {
    throw new UnsupportedOperationException();
  }
  
  public final void set(Object paramObject) {
    throw new UnsupportedOperationException();
  }
}
