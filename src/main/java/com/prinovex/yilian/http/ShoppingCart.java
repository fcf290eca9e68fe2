/*
 * Keeps one process-wide cart, reached through getInstance, holding two lists: items of
 * Mode_item_f_b_c and entries of ItemDetail. The add, remove and clear methods change the lists in
 * place. The index getters throw when no element is found, while the remove methods ignore bad
 * indexes. getItems and getEntries hand out the live lists, so outside changes alter the cart
 * itself. The class also exposes a fixed server base URL.
 */
package com.prinovex.yilian.http;

import com.prinovex.yilian.mode.ItemDetail;
import com.prinovex.yilian.mode.Mode_item_f_b_c;

import java.util.ArrayList;

public class ShoppingCart {

    private static ShoppingCart instance = null;
    final String baseUrl="http://www.shop-server.example:8080/";


    public static ShoppingCart getInstance()
    {
        //线程安全的
        synchronized(ShoppingCart.class)
        {
            //单例原则
            if( instance == null )
            {
                instance = new ShoppingCart();
            }
        }

        return instance;
    }

    public String getBaseUrl() {
        return baseUrl;
    }


    /**
     * Raw lists: getItem and getEntry cast on read, so an element of another type added through
     * getItems fails there with ClassCastException.
     */
    ArrayList items;
    ArrayList entries;

    /* Singleton - 私有构造函数*/
    private ShoppingCart() {
        items = new ArrayList();
        entries = new ArrayList();
    }



    public void addItem(Mode_item_f_b_c item) {
        if (items != null) {
            items.add(item);
        }
    }


    public void clearItems() {
        if (items != null) {
            if (items.size() != 0) {
                items.clear();
            }
        }
    }

    public Mode_item_f_b_c getItem(int i) {
        // An index at or past the size, or a stored null, raises a checked Exception with the
        // message "shopping_list i_item is null" through sneakyThrow, without a throws clause. A
        // negative index fails inside ArrayList.get with IndexOutOfBoundsException, which is
        // rethrown unchanged.
        try {
            Mode_item_f_b_c i_item = null;
            if (items != null) {
                if (i < items.size()) {
                    i_item = (Mode_item_f_b_c) items.get(i);
                }
            }
            if(i_item == null)
            {
                throw new Exception("shopping_list i_item is null");
            }
            return i_item;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }




    /**
     * Indexes outside 0..size-1 are ignored without any error.
     */
    public void removeItem(int i) {
        if (items != null) {
            if (i >= 0) {
                if (i < items.size()) {
                    items.remove(i);
                }
            }
        }
    }

    public int itemCount() {
        if (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    public void addEntry(ItemDetail entry) {
        if (entries != null) {
            entries.add(entry);
        }
    }

    public void clearEntries() {
        if (entries != null) {
            if (entries.size() != 0) {
                entries.clear();
            }
        }
    }

    public ItemDetail getEntry(int i) {
        // Follows the same rules as getItem, applied to the entries list.
        try {
            ItemDetail i_item = null;
            if (entries != null) {
                if (i < entries.size()) {
                    i_item = (ItemDetail) entries.get(i);
                }
            }
            if(i_item == null)
            {
                throw new Exception("shopping_list i_item is null");
            }
            return i_item;
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }



    public void removeEntry(int i) {
        if (entries != null) {
            if (i >= 0) {
                if (i < entries.size()) {
                    entries.remove(i);
                }
            }
        }
    }

    public int entryCount() {
        if (entries == null) {
            return 0;
        } else {
            return entries.size();
        }
    }

    public ArrayList getItems() {
        return items;
    }



    public ArrayList getEntries() {
        return entries;
    }

    /* 不声明受检异常而直接抛出 */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


}
