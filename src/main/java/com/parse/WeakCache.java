/*
 * Cache that holds its values weakly. get returns null once a value has been garbage-collected and
 * drops that entry, and put replaces any earlier value for the key.
 */
package com.parse;

import java.lang.ref.WeakReference;
import java.util.HashMap;

class WeakCache {

  private HashMap map = new HashMap();

  public WeakCache() {

  }

  public Object get(Object key) {
    WeakReference reference = (WeakReference)this.map.get(key);
    if(reference == null) {
      return null;
    } else {
      Object value = reference.get();
      if(value == null) {
        this.map.remove(key);
      }

      return value;
    }
  }

  public void put(Object key, Object value) {
    this.map.put(key, new WeakReference(value));
  }

  public void remove(Object key) {
    this.map.remove(key);
  }
}
