// Stand-in for the bdf framework's guid repository.
package com.melnelor.bdf.springboot.dao.springdata;

import org.springframework.data.repository.CrudRepository;
import org.springframework.data.repository.NoRepositoryBean;

@NoRepositoryBean
public interface GuidCrudRepository<E, ID> extends CrudRepository<E, ID> {
    E findByGuid(String guid);
    void deleteByGuid(String guid);
}
