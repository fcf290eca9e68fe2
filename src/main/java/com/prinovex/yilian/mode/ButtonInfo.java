/*
 * Gives a button's label and its status string; implementers supply both.
 */
package com.prinovex.yilian.mode;

/**
 * The label and colour of an action button from an order reply.
 */
public interface ButtonInfo {
    String getLabel();

    String getStatus();
}
