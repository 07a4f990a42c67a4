/*
 * Spring Boot configuration class; component scanning covers all of com.melnelor, not only dasc.
 */
package com.melnelor.dasc;

import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication(scanBasePackages = "com.melnelor")
public class DascApplication {
}
