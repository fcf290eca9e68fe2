/*
 * Declares an empty class with no fields or methods.
 */
package com.prinovex.yilian.adapter2;

class EmptyMarker {

}
