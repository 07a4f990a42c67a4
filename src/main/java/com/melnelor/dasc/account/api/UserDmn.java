/*
 * Looks up an account User by login name; UserDmnImpl implements it over the UserEntity
 * repository.
 */
package com.melnelor.dasc.account.api;

import com.melnelor.dcc.security.api.account.User;

public interface UserDmn {
    User loadUserByLoginName(String loginname);
}
