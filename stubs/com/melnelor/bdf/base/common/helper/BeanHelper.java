// Stand-in for the bdf framework's bean helper.
package com.melnelor.bdf.base.common.helper;

import org.springframework.beans.BeanUtils;

public class BeanHelper {

    public static <T> T copyProperties(Object source, Class<T> target) {
        T copy = BeanUtils.instantiateClass(target);
        BeanUtils.copyProperties(source, copy);
        return copy;
    }
}
