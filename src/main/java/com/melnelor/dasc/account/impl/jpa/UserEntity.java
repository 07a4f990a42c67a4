/*
 * JPA account row whose Lombok getters satisfy User; guid is the primary key, and the all-args
 * constructor takes guid, loginname, userName in that order.
 */
package com.melnelor.dasc.account.impl.jpa;

import com.melnelor.dcc.security.api.account.User;

import javax.persistence.Entity;
import javax.persistence.Id;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;

@Entity
@Getter
@NoArgsConstructor
@AllArgsConstructor
public class UserEntity implements User {
    @Id
    private String guid;
    private String loginname;
    private String userName;
}
