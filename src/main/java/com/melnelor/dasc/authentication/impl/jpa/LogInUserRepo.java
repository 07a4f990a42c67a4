/*
 * Repository for logged-in user records that adds unfiltered paging and a paged search.
 */
package com.melnelor.dasc.authentication.impl.jpa;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.Query;

public interface LogInUserRepo extends GuidCrudRepository<LoginUserEntity, Integer> {
    Page findAllBy(Pageable pageable);
    /**
     * One pattern is tested against login name, name, agent login name and agent name; wildcards
     * come from the caller.
     */
    @Query("select u from   #{#entityName} u where u.loginname like ?1 or u.name like ?1 or u.agentLoginname like ?1 or u.agentName like ?1")
    Page search(String condition, Pageable pageable);
}
