/*
 * Named group holding an untyped list of items, empty at first.
 */
package com.draribex.tvfit.model;

import java.util.ArrayList;

public class Group {
    public String name;
    public ArrayList items = new ArrayList();

}
