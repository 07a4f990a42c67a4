// Stand-in for the bdf framework's domain base class.
package com.melnelor.bdf.springboot.domain.springdata;

import com.melnelor.bdf.springboot.dao.springdata.GuidCrudRepository;

public abstract class GenericDmnImpl<E, ID> implements GenericDmn<E, ID> {

    public abstract String getEntityName();

    public abstract GuidCrudRepository<E, ID> getRepository();

    @Override
    public E getByGuid(String guid) {
        return getRepository().findByGuid(guid);
    }

    @Override
    public void deleteByGuid(String guid) {
        getRepository().deleteByGuid(guid);
    }

    public E save(E entity) {
        return getRepository().save(entity);
    }
}
