// Stand-in for the bdf framework's generic DAO bean.
package com.melnelor.bdf.springboot.dao.springdata;

import org.springframework.stereotype.Component;

@Component
public class GenericDao {
}
