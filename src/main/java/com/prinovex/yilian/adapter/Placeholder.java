/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prinovex.yilian.adapter;

class Placeholder {
}
