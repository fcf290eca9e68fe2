/*
 * Holds an id and a name; only the name has a getter.
 */
package com.prinovex.yilian.mode;

public class NamedId{
    String name;
    int id;

    public NamedId(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
