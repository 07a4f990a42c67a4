// Stand-in for the bdf framework's domain interface.
package com.melnelor.bdf.springboot.domain.springdata;

public interface GenericDmn<E, ID> {
    E getByGuid(String guid);
    void deleteByGuid(String guid);
}
