/*
 * Spring Data repository of UserEntity keyed by guid; findByLoginname is derived from the
 * loginname field.
 */
package com.melnelor.dasc.account.impl.jpa;

import org.springframework.data.repository.CrudRepository;

public interface UserRepo extends CrudRepository<UserEntity, String> {
    UserEntity findByLoginname(String loginname);
}
