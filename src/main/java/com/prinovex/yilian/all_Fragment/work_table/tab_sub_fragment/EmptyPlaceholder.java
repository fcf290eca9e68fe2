/*
 * Declares a package-private class with no fields or methods.
 */
package com.prinovex.yilian.all_Fragment.work_table.tab_sub_fragment;

class EmptyPlaceholder {
}
