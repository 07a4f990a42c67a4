// Stand-in for the dcc security API's logged-in user.
package com.melnelor.dcc.security.api.authentication;

public interface LoginUser {
    String getGuid();
    void setGuid(String guid);
    void setId(Integer id);
    String getLoginname();
    String getName();
    String getTicket();
}
