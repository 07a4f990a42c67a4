/*
 * Implements the logged-in user domain on top of the generic GUID-keyed repository base. A save
 * reuses the id of any existing record with the same GUID, and both listing methods return pages
 * with the newest login first.
 */
package com.melnelor.dasc.authentication.impl;

import com.melnelor.bdf.base.common.helper.BeanHelper;
import com.melnelor.bdf.springboot.dao.springdata.GenericDao;
import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;
import com.melnelor.bdf.springboot.domain.springdata.GenericDmnImpl;
import com.melnelor.dasc.authentication.api.LoginUserDmn;
import com.melnelor.dasc.authentication.impl.jpa.LogInUserRepo;
import com.melnelor.dasc.authentication.impl.jpa.LoginUserEntity;
import com.melnelor.dasc.util.PageUtil;
import com.melnelor.dcc.security.api.authentication.LoginUser;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.domain.Sort;
import org.springframework.stereotype.Component;

@Component
public class LoginUserDmnImpl extends GenericDmnImpl<LoginUserEntity, Integer> implements LoginUserDmn {

    @Autowired
    LogInUserRepo logInUserRepo;
    @Autowired
    GenericDao genericDao;


    /**
     * Shared by both paging methods so results are ordered by most recent login first.
     */
    Sort defaultSort=new Sort(Sort.Direction.DESC,"loginTime");


    @Override
    public String getEntityName() {
        return "已登录用户";
    }

    @Override
    public GuidCrudRepository<LoginUserEntity, Integer> getRepository() {
        return logInUserRepo;
    }

    @Override
    public LoginUser addOrUpdate(LoginUser loginUser) {
        // An existing record with this GUID lends its id, so the later save updates that row
        // rather than inserting another.
        LoginUserEntity loginUserEntity=getByGuid( loginUser.getGuid());
        if(loginUserEntity!=null){
            loginUser.setId(loginUserEntity.getId());
            loginUser.setGuid(loginUserEntity.getGuid());
        }
        // save needs the entity type, so other LoginUser implementations are copied into a new
        // entity, and that copy is what gets returned.
        if(!(loginUser instanceof LoginUserEntity)){
            loginUser=BeanHelper.copyProperties(loginUser, LoginUserEntity.class);
        }
        save((LoginUserEntity) loginUser);
        return loginUser;
    }

    @Override
    public Page page(Integer pageIndex, Integer pageSize) {
        return logInUserRepo.findAllBy(PageUtil.getPageable(pageIndex,pageSize,defaultSort));
    }

    @Override
    public Page pageSearch(int pageIndex, int pageSize, String condition) {
        Pageable pageable=PageUtil.getPageable(pageIndex,pageSize,defaultSort);
        // The condition is wrapped in % wildcards, so a term such as abc matches any field
        // containing it, as %abc%.
        return logInUserRepo.search("%"+condition+"%",pageable);
    }
}
