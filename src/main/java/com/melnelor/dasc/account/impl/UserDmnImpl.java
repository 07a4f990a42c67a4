/*
 * Spring component that answers UserDmn lookups by delegating to UserRepo's derived query on the
 * loginname column.
 */
package com.melnelor.dasc.account.impl;

import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.account.impl.jpa.UserRepo;
import com.melnelor.dcc.security.api.account.User;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

@Component
public class UserDmnImpl implements UserDmn {

    @Autowired
    UserRepo userRepo;

    @Override
    public User loadUserByLoginName(String loginname) {
        // Spring Data returns null for a single-entity query when no row matches, and throws when
        // more than one row does.
        return userRepo.findByLoginname(loginname);
    }
}
