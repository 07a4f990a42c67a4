// Stand-in for the dcc security API's user account.
package com.melnelor.dcc.security.api.account;

public interface User {
    String getGuid();
    String getUserName();
}
