/*
 * Reports whether a collection holds no elements, treating a null reference the same as an empty
 * one.
 */
package com.evladex.ruixiang.Utils.statusbarutil;

import java.util.Collection;

public class ListUtil {
    /**
     * 判断collection是否为空
     *
     * @param collection
     */
    public static boolean isCollectionEmpty(Collection<?> collection) {
        boolean result = true;
        if (collection != null && !collection.isEmpty()) {
            result = false;
        }
        return result;
    }
}
