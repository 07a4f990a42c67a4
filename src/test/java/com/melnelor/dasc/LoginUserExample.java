/*
 * Runs the application outside the test runner against the stub CAS server at the configured
 * prefix. It seeds accounts g1 zhang and g2 li, logs zhang in directly and li with zhang as agent,
 * prints a page and a search for li, force-logs out g1 and prints the result with the tickets the
 * stub ended, then logs li out and prints the remaining records.
 */
package com.melnelor.dasc;

import cas.CasServer;
import com.melnelor.dasc.account.impl.jpa.UserEntity;
import com.melnelor.dasc.account.impl.jpa.UserRepo;
import com.melnelor.dasc.authentication.api.LoginUserDmn;
import com.melnelor.dasc.authentication.api.LoginUserSvc;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import org.springframework.boot.SpringApplication;
import org.springframework.context.ConfigurableApplicationContext;

// The host application: calls each job and prints its result.
public class LoginUserExample {
    public static void main(String[] args) throws Exception {
        // Warn-level logging and no banner keep the output to the printed lines.
        ConfigurableApplicationContext context = SpringApplication.run(DascApplication.class,
                "--logging.level.root=warn", "--spring.main.banner-mode=off");
        // The stub must be listening before forceLogout posts to it.
        CasServer cas = new CasServer(context.getEnvironment().getProperty("dist.dasc.cas.serverUrlPrefix"));
        UserRepo userRepo = context.getBean(UserRepo.class);
        // Saves are keyed by guid, so rerunning overwrites these two accounts rather than
        // duplicating them.
        userRepo.save(new UserEntity("g1", "zhang", "张三"));
        userRepo.save(new UserEntity("g2", "li", "李四"));
        LoginUserSvc loginUserSvc = context.getBean(LoginUserSvc.class);
        LoginUserDmn loginUserDmn = context.getBean(LoginUserDmn.class);
        loginUserSvc.login("zhang", null, "host-a", "127.0.0.1", "ST-1");
        loginUserSvc.login("li", "zhang", "host-b", "127.0.0.2", "ST-2");
        System.out.println("page: " + loginUserDmn.page(0, 10).getContent());
        System.out.println("search li: " + loginUserDmn.pageSearch(0, 10, "li").getContent());
        CurrentAction action = new CurrentAction();
        // The target is named by account guid, so g1 means zhang's record, whose ticket is ST-1.
        loginUserSvc.forceLogout(action, "g1");
        System.out.println("forceLogout: " + action.getResult() + ", CAS ended " + cas.endedTickets);
        loginUserSvc.logout("li");
        System.out.println("page after logout: " + loginUserDmn.page(0, 10).getContent());
        // The stub's HTTP server runs until stopped.
        cas.stop();
        context.close();
    }
}
