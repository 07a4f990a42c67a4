/*
 * Records, removes and forcibly ends user logins, keeping one stored record per user GUID. login
 * looks up the user, and any agent account, by login name and stores a fresh snapshot through
 * addOrUpdate. logout removes the record by the user's GUID. forceLogout deletes the record and
 * then asks the CAS server to end the session identified by the stored ticket. Every method runs
 * inside the class-level transaction.
 */
package com.melnelor.dasc.authentication.impl;

import com.melnelor.bdf.base.common.exception.BusinessException;
import com.melnelor.bdf.util.base.StringUtil;
import com.melnelor.dasc.account.api.UserDmn;
import com.melnelor.dasc.authentication.api.LoginUserDmn;
import com.melnelor.dasc.authentication.api.LoginUserSvc;
import com.melnelor.dasc.authentication.impl.jpa.LoginUserEntity;
import com.melnelor.dasc.helper.authentication.cas.httpcomponent.HttpClientUtil;
import com.melnelor.dcc.security.api.account.User;
import com.melnelor.dcc.security.api.authentication.LoginUser;
import com.melnelor.dcc.security.auth.api.CurrentAction;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;
import javax.transaction.Transactional;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("loginUserSvc")
@Transactional
public class LoginUserSvcImpl implements LoginUserSvc {
	private static final Logger log = LoggerFactory.getLogger(LoginUserSvcImpl.class);
	private String FORCE_LOGOUT_REQUEST_PARAM="ticket";
	/**
	 * Resolved from the CAS server prefix property with /forceLogout appended.
	 */
	@Value("${dist.dasc.cas.serverUrlPrefix}/forceLogout")
	private String forceLogoutUrl;


	@Autowired
	LoginUserDmn loginUserDmn;
	@Autowired
	UserDmn userDmn;


	public void login(String loginname,String agentUserLoginname,String remoteHost,String remoteIp,String ticket){
		log.debug("user [{}] has logged in",loginname);
		User user= userDmn.loadUserByLoginName(loginname);
		LoginUserEntity loginUser=new LoginUserEntity();
		loginUser.setLoginname(loginname);
		// The record takes the user's own GUID, which is how addOrUpdate finds an earlier login to
		// overwrite and how logout finds the record to delete.
		loginUser.setGuid(user.getGuid());
		loginUser.setName(user.getUserName());
		// Agent fields stay unset unless an agent login name is given.
		if(!StringUtil.isEmpty(agentUserLoginname)){ //代理账号
			User agentUser=userDmn.loadUserByLoginName(agentUserLoginname);
			loginUser.setAgentLoginname(agentUserLoginname);
			loginUser.setAgentGuid(agentUser.getGuid());
			loginUser.setAgentName(agentUser.getUserName());
		}
		loginUser.setRemoteHost(remoteHost);
		loginUser.setRemoteIp(remoteIp);
		loginUser.setLoginTime(new Date());
		loginUser.setTicket(ticket);
		loginUserDmn.addOrUpdate(loginUser);
	}

	@Override
	public void logout(String loginname){
		log.debug("user [{}] has logged out",loginname);
		User user=userDmn.loadUserByLoginName(loginname);
		loginUserDmn.deleteByGuid(user.getGuid());
	}

	@Override
	public void forceLogout(CurrentAction currentAction,String loginUserGuid) {
		LoginUser loginUser=loginUserDmn.getByGuid(loginUserGuid);
		// An unknown GUID does nothing: no deletion and no request to the server.
		if(loginUser!=null) {
			loginUserDmn.deleteByGuid(loginUserGuid); // 将用户在登录信息表中删除相应记录
			log.debug("sending request to force user to logout: {}",forceLogoutUrl);
			Map<String,String> params=new HashMap<>(1);
			params.put(FORCE_LOGOUT_REQUEST_PARAM,loginUser.getTicket());
            // The stored ticket is posted under the ticket parameter; try-with-resources closes
            // the response.
            try(CloseableHttpResponse response= HttpClientUtil.post(forceLogoutUrl,params)) { //向CAS服务器请求强制用户退出
				int statusCode=response.getStatusLine().getStatusCode();
				if(statusCode!=HttpServletResponse.SC_OK){
					throw  new BusinessException("强制用户退出出错：sso服务器响应状态[{0}]不正确",statusCode);
				}
				currentAction.setResult("用户姓名:"+loginUser.getName()+", 登录名:"+loginUser.getLoginname());
			} catch (BusinessException e){
				throw e;
			} catch (Exception e){
				throw new BusinessException(e,"强制用户退出出错：{0}",e.getMessage());
			}
		}
	}
}
