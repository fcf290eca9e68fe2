/*
 * Orders objects cast to Article by getAuthor, placing the author "#" after all others and the
 * rest in natural String order.
 */
package com.prinovex.yilian.util;

import com.prinovex.yilian.entity.Article;

import java.util.Comparator;

public class ItemComparator implements Comparator{

    @Override
    public int compare(Object arg0, Object arg1) {
        return this.compareItems((Article)arg0, (Article)arg1);
    }
    public int compareItems(Article item1, Article item2) {  
        // item2 is checked first, so two "#" authors give -1 whichever way round they are passed.
        if (item2.getAuthor().equals("#"))  
            return -1;  
        else if (item1.getAuthor().equals("#"))  
            return 1;  
        else  
            return item1.getAuthor().compareTo(item2.getAuthor());  
    }
}
