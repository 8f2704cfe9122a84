/*
 * Uploads image files through ShoppingDiaryDataRepository, either one at a time or as a batch that
 * yields one string per file in input order.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.shopping.data.ShoppingDiaryDataRepository
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.File

class UpLoadImageUseCase(val hamaRepository: ShoppingDiaryDataRepository) {

    operator fun invoke(file: File): Single<String> {

        // Throws NullPointerException if the repository returns null instead of a Single.
        return hamaRepository.uploadImage(file)!!
    }

    operator fun invoke(fileList: ArrayList<File>): Single<List<String>> {

        if (fileList.isEmpty()) {
            // Returns early so Single.zip is never given zero sources.
            return Single.just(emptyList())
        }

        // 1. 요청 리스트 생성
        val singles = fileList.map { file ->
            hamaRepository.uploadImage(file)?.onErrorReturn { e ->
                "Error: " + e.message
            } ?: Single.just("Error: Upload function returned null")
        }

        // 2. 리스트 합치기
        return Single.zip(
            singles,
            object : Function<Array<Any>, List<String>> {
                @Throws(Exception::class)
                override fun apply(results: Array<Any>): List<String> {
                    // Every source emits a String, either the upload result or an error text, so
                    // the cast holds and one failed upload does not fail the batch.
                    return results.map { result -> result as String }
                }
            }
        )
    }
}
