/*
 * Spring Boot integration tests of login-session handling, with the stub CAS server answering
 * forceLogout. Each test starts from setUp: login records cleared, accounts g1 zhang and g2 li
 * saved, and zhang logged in with li as agent under ticket T1. The record helper inserts further
 * records straight through addOrUpdate with a chosen guid and login time, which the paging and
 * replacement tests rely on.
 */
package com.melnelor.dasc.authentication;

import cas.CasServer;
import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.dasc.account.impl.jpa.UserEntity;
import com.melnelor.dasc.account.impl.jpa.UserRepo;
import com.melnelor.dasc.authentication.api.LoginUserDmn;
import com.melnelor.dasc.authentication.api.LoginUserSvc;
import com.melnelor.dasc.authentication.impl.jpa.LogInUserRepo;
import com.melnelor.dasc.authentication.impl.jpa.LoginUserEntity;
import com.melnelor.dcc.security.api.authentication.LoginUser;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.Date;

import lombok.Data;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.domain.Page;
import org.springframework.test.context.junit4.SpringRunner;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

@RunWith(SpringRunner.class)
@SpringBootTest
public class LoginUserTest {
    @Autowired
    LoginUserSvc loginUserSvc;
    @Autowired
    LoginUserDmn loginUserDmn;
    @Autowired
    LogInUserRepo logInUserRepo;
    @Autowired
    UserRepo userRepo;
    /**
     * The stub listens on the host, port and path taken from this URL.
     */
    @Value("${dist.dasc.cas.serverUrlPrefix}")
    String serverUrlPrefix;

    /**
     * A LoginUser that is not an entity, used as addOrUpdate's input.
     */
    @Data
    static class PlainLoginUser implements LoginUser {
        private Integer id;
        private String guid, loginname, name, ticket;
        private Date loginTime;
    }

    @Before
    public void setUp() {
        // Only login records are cleared; the account saves overwrite the same guid keys each run.
        logInUserRepo.deleteAll();
        userRepo.save(new UserEntity("g1", "zhang", "张三"));
        userRepo.save(new UserEntity("g2", "li", "李四"));
        loginUserSvc.login("zhang", "li", "host", "ip", "T1");
    }

    /**
     * The guid doubles as loginname so results can be read by login name; loginTime is epoch
     * milliseconds, so 1 and 2 are far older than setUp's login.
     */
    void record(String guid, long loginTime) {
        PlainLoginUser record = new PlainLoginUser();
        record.setGuid(guid);
        record.setLoginname(guid);
        record.setLoginTime(new Date(loginTime));
        loginUserDmn.addOrUpdate(record);
    }

    /**
     * Login names of the page's content, in page order.
     */
    Object loginnames(Page<LoginUserEntity> page) {
        return page.map(LoginUserEntity::getLoginname).getContent();
    }

    @Test
    public void login() {
        LoginUserEntity u = loginUserDmn.getByGuid("g1");
        // Agent guid and name come from the account whose login name is li.
        assertEquals(asList("zhang", "张三", "li", "g2", "李四", "host", "ip", "T1"), asList(u.getLoginname(), u.getName(),
                u.getAgentLoginname(), u.getAgentGuid(), u.getAgentName(), u.getRemoteHost(), u.getRemoteIp(), u.getTicket()));
        assertNotNull(u.getLoginTime());
        // A second login with an empty agent name replaces zhang's record instead of adding one
        // and clears its agent fields.
        loginUserSvc.login("zhang", "", "host", "ip", "T2");
        u = loginUserDmn.getByGuid("g1");
        assertEquals(asList(1L, "T2", null, null, null), asList(logInUserRepo.count(), u.getTicket(),
                u.getAgentLoginname(), u.getAgentGuid(), u.getAgentName()));
    }

    @Test
    public void logout() {
        // A second record shows logout removes only zhang's.
        record("g2", 1);
        loginUserSvc.logout("zhang");
        assertNull(loginUserDmn.getByGuid("g1"));
        assertNotNull(loginUserDmn.getByGuid("g2"));
    }

    @Test
    public void forceLogout() throws Exception {
        record("g2", 1);
        CurrentAction action = new CurrentAction();
        CasServer cas = new CasServer(serverUrlPrefix);
        try {
            // g2's record has no ticket, so the stub answers 400 and forceLogout throws with that
            // status.
            loginUserSvc.forceLogout(action, "g2");
            fail();
        } catch (BusinessException e) {
            assertEquals("强制用户退出出错：sso服务器响应状态[400]不正确", e.getMessage());
        }
        // A failed call leaves the result unset and the record in place.
        assertNull(action.getResult());
        assertNotNull(loginUserDmn.getByGuid("g2"));

        loginUserSvc.forceLogout(action, "g1");
        // An unknown guid throws nothing and leaves zhang's result unchanged.
        loginUserSvc.forceLogout(action, "unknown");
        // Stopping before the asserts frees the stub's port even if one of them fails.
        cas.stop();
        assertNull(loginUserDmn.getByGuid("g1"));
        assertEquals("用户姓名:张三, 登录名:zhang", action.getResult());
        assertEquals(asList("T1"), cas.endedTickets);
    }

    @Test
    public void page() {
        record("old", 1);
        record("mid", 2);
        // Newest first: setUp's login, at the current time, precedes mid (2) and old (1), two per
        // page.
        assertEquals(asList("zhang", "mid"), loginnames(loginUserDmn.page(0, 2)));
        assertEquals(asList("old"), loginnames(loginUserDmn.page(1, 2)));
    }

    @Test
    public void pageSearchMatchesEachNameField() {
        record("other", 1);
        // The parts hit zhang's login name, name, agent login name and agent name in turn; record
        // other, with no name or agent, matches none.
        for (String part : asList("zh", "张", "li", "李")) {
            assertEquals(asList("zhang"), loginnames(loginUserDmn.pageSearch(0, 9, part)));
        }
    }

    @Test
    public void addOrUpdateKeepsOneRecordPerGuid() {
        // Re-adding guid g1 replaces zhang's record, so its login name becomes g1.
        record("g1", 1);
        assertEquals(1, logInUserRepo.count());
        assertEquals("g1", loginUserDmn.getByGuid("g1").getLoginname());
    }
}
