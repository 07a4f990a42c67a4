// Stand-in for the dcc security API's action under way.
package com.melnelor.dcc.security.auth.api;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class CurrentAction {
    private String result;
}
