/*
 * Builds three fixed option lists once, in a static block, and hands one back by an integer filter
 * type, so every caller shares the same list instances.
 */
package com.prinovex.yilian.filter;

import java.util.ArrayList;
import java.util.List;

public class FilterOptions {

    private static List periods = new ArrayList();
    private static List fullGroups = new ArrayList();
    private static List partialGroups = new ArrayList();
    static {
        fullGroups.add(new Category("", "按客户", 0, "", "", "客户"));
        fullGroups.add(new Category("", "按业务员", 0, "", "", "业务员"));
        fullGroups.add(new Category("", "按材料", 0, "", "", "材料"));
        partialGroups.add(new Category("", "按客户", 0, "", "", "客户"));
        partialGroups.add(new Category("", "按材料", 0, "", "", "材料"));
        periods.add(new Category("", "当日", 0, "", ""));
        periods.add(new Category("", "本周", 0, "", ""));
        periods.add(new Category("", "本月", 0, "", ""));
        periods.add(new Category("", "本年", 0, "", ""));
    }

    /**
     * Type 4 gives the four period options, 3 the three-group list and 2 the two-group list. Any
     * other value returns null. Returned lists are shared ArrayLists, so changing one changes it
     * for all callers.
     */
    public static List getOptions(int filterType) {
        return filterType == 4 ? periods : (filterType == 3 ? fullGroups : (filterType == 2 ? partialGroups : null));
    }

}
