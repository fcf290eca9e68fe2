/*
 * Package-private class with no fields, constructors beyond the default, or methods.
 */
package com.prinovex.yilian.all_Fragment;

class EmptyHolder {}
