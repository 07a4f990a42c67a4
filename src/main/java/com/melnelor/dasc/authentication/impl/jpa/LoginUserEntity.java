/*
 * JPA row for one logged-in user: the account's guid, login name and name, the agent who logged in
 * for them, client host and IP, login time and CAS ticket.
 */
package com.melnelor.dasc.authentication.impl.jpa;

import com.melnelor.dcc.security.api.authentication.LoginUser;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Entity
@Getter
@Setter
@ToString
public class LoginUserEntity implements LoginUser {
    /**
     * Generated surrogate key; guid is not the key but the account guid, which lookups such as
     * getByGuid go by.
     */
    @Id
    @GeneratedValue
    private Integer id;
    private String guid;
    private String loginname;
    private String name;
    private String agentLoginname;
    private String agentGuid;
    private String agentName;
    private String remoteHost;
    private String remoteIp;
    private Date loginTime;
    private String ticket;
}
