/*
 * Declares the Room reads and writes for the Product table; ProductDAO_Impl in this package
 * implements each method with bound SQL and row-to-entity mapping.
 */
package com.melmero.smartparcel.db.product;

import static androidx.room.OnConflictStrategy.REPLACE;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

@Dao
public interface ProductDAO {
    /**
     * Returns one entity even if several rows share productNo; the implementation keeps only the
     * first row and returns null when none match.
     */
    @Query("SELECT * FROM Product WHERE productNo = :productNo")
    ProductEntity getProductEntity(String productNo);

    @Query("SELECT * FROM Product WHERE parcelIndex = :parcelIndex AND parcelCompany = :parcelCompany AND invoice = :invoice AND shoppingCompany = :shoppingCompany")
    List<ProductEntity> getProductEntity(long parcelIndex, String parcelCompany, String invoice, String shoppingCompany);

    @Insert(onConflict = REPLACE)
    List<Long> insertProduct(ProductEntity... entities);

    @Update
    int updateProduct(ProductEntity... entity);

    @Delete
    int deleteProduct(ProductEntity... entity);

    @Query("DELETE FROM Product")
    void deleteALL();
}
