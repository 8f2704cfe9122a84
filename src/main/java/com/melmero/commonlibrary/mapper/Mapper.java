/*
 * Converts both ways between an entity type E and a model type D.
 */
package com.melmero.commonlibrary.mapper;

public interface Mapper<E,D> {

	E mapToEntity(D model);
	D mapFromEntity(E entity);
}
