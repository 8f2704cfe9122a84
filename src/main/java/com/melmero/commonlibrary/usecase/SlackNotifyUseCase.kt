/*
 * Passes a report message unchanged to SlackRepository.sendReport and returns nothing.
 */
package com.melmero.commonlibrary.usecase

import com.melmero.commonlibrary.http.SlackRepository

class SlackNotifyUseCase(private val slackRepository: SlackRepository) {
    fun sendReport(message: String) {
        slackRepository.sendReport(message)
    }
}
