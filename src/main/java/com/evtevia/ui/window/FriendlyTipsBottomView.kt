/*
 * Shows a bottom sheet listing tips parsed from resultJsonStr, a JSON array of objects with title,
 * message and createTime fields. resultJsonStr must be set before R runs. R wires the acknowledge
 * button to C and passes the RecyclerView to populateTips, which builds TipsItem rows and installs
 * a TipsAdapter.
 */
package com.evtevia.ui.window

import android.content.Context
import android.text.TextUtils
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ext.getStringWithDefault
import app.json.parseArrayOrNull
import com.lxj.xpopup.core.BottomPopupView
import com.evtevia.ui.R

class FriendlyTipsBottomView(context: Context) : BottomPopupView(context) {

    var resultJsonStr: String = ""

    override fun onCreate() {
        val knowView = findViewById<TextView>(R.id.window_bottom_tips_know_view)
        val contentView = findViewById<RecyclerView>(R.id.widow_bottom_tips_content_view)
        knowView.setOnClickListener {
            dismiss()
        }
        populateTips(contentView)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_bottom_friendly_tips
    }

    private fun populateTips(view: RecyclerView) {
        // An empty string leaves the list without an adapter, and so does a string for which
        // parseArrayOrNull returns null.
        if (TextUtils.isEmpty(resultJsonStr)) {
            return
        }
        parseArrayOrNull(resultJsonStr)
            ?.let { resultArray ->
                val itemList = mutableListOf<TipsItem>()
                (0 until resultArray.length())
                    .map {
                        // getJSONObject throws JSONException if any element is not an object,
                        // which aborts the whole list.
                        resultArray.getJSONObject(it)
                    }
                    .forEach { itemJsonObject ->
                        val title = itemJsonObject.getStringWithDefault("title")
                        val message = itemJsonObject.getStringWithDefault("message")
                        val createTime = itemJsonObject.getStringWithDefault("createTime")
                        itemList.add(
                            TipsItem(
                                title = title,
                                message = message,
                                createTime = createTime
                            )
                        )
                    }
                // The adapter is set once, after all rows are built; for example, a three-element
                // array yields three rows in array order.
                view.adapter = TipsAdapter(R.layout.item_friendly_tips, itemList)
            }
    }
}
