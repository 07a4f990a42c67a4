/*
 * Wraps PageRequest.of: pageIndex is zero-based, and a negative index or a page size below one
 * throws IllegalArgumentException.
 */
package com.melnelor.dasc.util;

import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;

public class PageUtil {
    public static Pageable getPageable(int pageIndex, int pageSize, Sort sort) {
        return PageRequest.of(pageIndex, pageSize, sort);
    }
}
