/*
 * Keeps a single shared WebView reference behind a lazily created singleton. getInstance uses
 * double-checked locking on a volatile field, so concurrent first calls get one instance.
 */
package app.purchase

import android.webkit.WebView

class WebViewHolder private constructor(){

    private var webView : WebView? = null

    fun getWebView() : WebView?{

        return webView
    }

    fun setWebView(webView: WebView?){

        this.webView = webView
    }

    companion object {

        @Volatile
        private var instance : WebViewHolder? = null

        fun getInstance() :WebViewHolder {

            return instance ?: synchronized(this) {

                instance ?: WebViewHolder().also { instance = it }
            }
        }

    }
}
