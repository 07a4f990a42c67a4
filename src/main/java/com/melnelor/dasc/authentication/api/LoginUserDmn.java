/*
 * Contract for storing logged-in user records keyed by Integer ids: insert or refresh one record,
 * and page through records with or without a search condition.
 */
package com.melnelor.dasc.authentication.api;

import com.melnelor.bdf.springboot.domain.springdata.GenericDmn;
import com.melnelor.dasc.authentication.impl.jpa.LoginUserEntity;
import com.melnelor.dcc.security.api.authentication.LoginUser;

import org.springframework.data.domain.Page;

public interface LoginUserDmn  extends GenericDmn<LoginUserEntity, Integer> {
     LoginUser addOrUpdate(LoginUser loginUser);
     Page page(Integer pageIndex, Integer pageSize);
     Page pageSearch(int pageIndex, int pageSize, String condition);
}
