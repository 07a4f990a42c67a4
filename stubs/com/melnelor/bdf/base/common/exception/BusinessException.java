// Stand-in for the bdf framework's business exception.
package com.melnelor.bdf.base.common.exception;

import java.text.MessageFormat;

public class BusinessException extends RuntimeException {

    public BusinessException(String pattern, Object... args) {
        super(MessageFormat.format(pattern, args));
    }

    public BusinessException(Throwable cause, String pattern, Object... args) {
        super(MessageFormat.format(pattern, args), cause);
    }
}
