/*
 * Records, ends and forcibly ends user login sessions; forceLogout takes the target's account guid
 * and reports its outcome through the given CurrentAction.
 */
package com.melnelor.dasc.authentication.api;

import com.melnelor.dcc.security.auth.api.CurrentAction;

public interface LoginUserSvc {
    void login(String loginname, String agentUserLoginname, String remoteHost, String remoteIp, String ticket);
    void logout(String loginname);
    void forceLogout(CurrentAction currentAction, String loginUserGuid);
}
