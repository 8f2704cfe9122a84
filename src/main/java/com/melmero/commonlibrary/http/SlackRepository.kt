/*
 * Prefixes a message with a local timestamp, wraps it in a single markdown section block, and
 * posts it to the remote Slack source in the background without returning anything.
 */
package com.melmero.commonlibrary.http

import com.melmero.commonlibrary.http.entity.SlackEntity
import com.melmero.commonlibrary.http.slack.SlackRemoteRepository
import com.melmero.log.SLog
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date

class SlackRepository {
    companion object {
        @Volatile
        private var mInstance: SlackRepository? = null
        private var slackRepository = SlackRemoteRepository

        fun getInstance(): SlackRepository {
            return synchronized(SlackRepository::class.java) {
                mInstance ?: SlackRepository().also { mInstance = it }
            }
        }
    }

    fun sendReport(message : String) {
        val date = Date()
        // The pattern follows the device's default time zone and locale, and the formatted time is
        // put in square brackets ahead of the message.
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val dateStr = sdf.format(date)

        val textContent = "[$dateStr] $message"

        val slackEntity = SlackEntity().apply {
            blocks.add(SlackEntity.Block().apply {
                text = SlackEntity.Text().apply {
                    text = textContent
                    type = "mrkdwn"
                }
                type = "section"
            })
        }
        SLog.e("slackEntity : $slackEntity")
        // The response body and any error are only logged. The caller gets no result and holds no
        // handle to cancel the request.
        slackRepository.sendSlack(slackEntity)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ response ->
                SLog.e(response.body()?.string().toString())
            }, { e ->
                e.printStackTrace()
                SLog.e(e.message.toString())
            })
    }
}
